package com.zennobex;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * When onAdClosed() fires on the interstitial, it opens the input method picker and starts loading the next
 * ad into mAd, so a later click can use it again.
 */
class PickerAdListener extends AdListener {
    final ChooseClickListener owner;

    PickerAdListener(ChooseClickListener chooseClickListener) {
        this.owner = chooseClickListener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        InputMethodManager inputMethodManager = (InputMethodManager) this.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the picker is then skipped, but the reload still
        // happens.
        if (inputMethodManager != null) {
            inputMethodManager.showInputMethodPicker();
        }
        this.owner.activity.mAd.loadAd(new AdRequest.Builder().build());
    }
}
