/*
 * Holds the dialog it was created for. Any click on the view it is attached to dismisses that
 * dialog and does nothing else.
 */
package com.zennobex.function.languagesetting.langadded;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes the multilingual-typing tip dialog.
 */
class MultiTypeDialogClickListener implements View.OnClickListener {
    final LanguageAddedActivity activity;
    final AlertDialog dialog;

    MultiTypeDialogClickListener(LanguageAddedActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
