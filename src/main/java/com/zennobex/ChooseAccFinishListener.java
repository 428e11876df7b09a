/*
 * Dialog button handler that closes the ChooseAccc activity it was built with by calling finish(),
 * whichever button index the dialog passes.
 */
package com.zennobex;

import android.content.DialogInterface;

class ChooseAccFinishListener implements DialogInterface.OnClickListener {
    final ChooseAccc activity;

    ChooseAccFinishListener(ChooseAccc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
