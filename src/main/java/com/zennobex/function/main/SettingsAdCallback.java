package com.zennobex.function.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Installed after a Settings tap. When onAdClosed() fires it opens settings, then loads another
 * interstitial.
 */
class SettingsAdCallback extends AdListener {
    final MainActivity activity;

    SettingsAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.openSettings();
        // Setup a new request
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
