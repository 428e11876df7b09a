package com.zennobex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Button handler on ChooseAccc. When mAd.isLoaded() holds, it calls show() and leaves opening the
 * picker to PickerAdListener; otherwise it opens the picker at once.
 */
class ChooseClickListener implements View.OnClickListener {
    final ChooseAccc activity;

    ChooseClickListener(ChooseAccc chooseAccc) {
        this.activity = chooseAccc;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.mAd.isLoaded()) {
            this.activity.mAd.show();
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showInputMethodPicker();
            }
        }
        // Set on every click, after either branch, so mAd always ends up with a listener tied to
        // this activity.
        this.activity.mAd.setAdListener(new PickerAdListener(this));
    }
}
