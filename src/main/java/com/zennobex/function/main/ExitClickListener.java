/*
 * Ends MainActivity when the exit dialog's Yes button is tapped, because a back press on the menu
 * only opens that dialog.
 */
package com.zennobex.function.main;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
