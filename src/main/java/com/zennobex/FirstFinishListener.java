/*
 * Dialog button handler that ends the First activity with finish(), whatever button index the
 * dialog passes in.
 */
package com.zennobex;

import android.content.DialogInterface;

class FirstFinishListener implements DialogInterface.OnClickListener {
    final First first;

    FirstFinishListener(First first) {
        this.first = first;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        first.finish();
    }
}
