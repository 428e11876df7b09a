/*
 * Ad listener that only logs a debug line when the native ad fails to load.
 */
package com.zennobex.function.languagesetting.langadded;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class NativeAdFailListener extends AdListener {
    final LanguageAddedActivity activity;

    NativeAdFailListener(LanguageAddedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.d("failNativeAd", "Failed to load native ad:: ");
    }
}
