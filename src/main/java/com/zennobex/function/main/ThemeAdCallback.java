package com.zennobex.function.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Installed after a Theme tap. When onAdClosed() fires it opens theme management, then loads another
 * interstitial.
 */
class ThemeAdCallback extends AdListener {
    final MainActivity activity;

    ThemeAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.openThemeManage();
        // Setup a new request
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
