package com.zennobex.function.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Installed after a Language tap. When onAdClosed() fires it opens the language list, then loads another
 * interstitial.
 */
class LanguageAdCallback extends AdListener {
    final MainActivity activity;

    LanguageAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.openLanguageAdded();
        // Setup a new request
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
