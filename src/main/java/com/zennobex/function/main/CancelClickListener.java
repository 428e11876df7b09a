/*
 * Backs the exit dialog's No button. onClick is empty, so the tap only dismisses the dialog and
 * leaves the menu open.
 */
package com.zennobex.function.main;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
