/*
 * Click handler for a view in First that opens the activity's privacy dialog through
 * showPrivacyDialog() on every press.
 */
package com.zennobex;

import android.view.View;

class FirstButtonListener implements View.OnClickListener {
    final First first;

    FirstButtonListener(First first) {
        this.first = first;
    }

    @Override
    public void onClick(View view) {
        // handle button press
        first.showPrivacyDialog();

    }
}
