/*
 * Ad listener for the ChooseAccc activity that answers a failed native ad load with a debug log
 * entry only, leaving every view as it was.
 */
package com.zennobex;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class ChooseAccAdFailedListener extends AdListener {
    final ChooseAccc activity;

    ChooseAccAdFailedListener(ChooseAccc activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The failure is only logged.
        Log.d("failNativeAd", "Failed to load native ad:: ");
    }
}
