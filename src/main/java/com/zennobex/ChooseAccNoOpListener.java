/*
 * Dialog button handler for ChooseAccc whose onClick does nothing, so the dialog's own handling is
 * the only effect of a press.
 */
package com.zennobex;

import android.content.DialogInterface;

class ChooseAccNoOpListener implements DialogInterface.OnClickListener {
    final ChooseAccc activity;

    ChooseAccNoOpListener(ChooseAccc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
