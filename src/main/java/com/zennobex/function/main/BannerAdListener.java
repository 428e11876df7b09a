package com.zennobex.function.main;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Makes the main banner visible when onAdLoaded() fires. Until then the layout's visibility applies.
 */
class BannerAdListener extends AdListener {
    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}
