/*
 * Dialog button handler for First that does nothing on click, leaving the dialog's own behaviour
 * as the only effect.
 */
package com.zennobex;

import android.content.DialogInterface;

class FirstNoOpListener implements DialogInterface.OnClickListener {
    final First first;

    FirstNoOpListener(First first) {
        this.first = first;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
