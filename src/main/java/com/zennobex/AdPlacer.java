/*
 * Puts each newly loaded native ad into an AdPreference's placeholder. It releases the ad the
 * preference held before and stores the new one on the preference. It then inflates ad_unified,
 * has the preference fill it, and puts it in the fl_adplaceholder frame found inside view.
 */
package com.zennobex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.all.language.keyboard.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Replaces the ad shown in preference's placeholder with each newly loaded one, calling destroy() on the
 * previous ad before dropping it.
 */
class AdPlacer implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdPreference preference;
    final View view;

    AdPlacer(AdPreference preference, View view) {
        this.preference = preference;
        this.view = view;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAd previousAd = preference.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        preference.nativeAd = nativeAd;
        FrameLayout frameLayout = this.view.findViewById(R.id.fl_adplaceholder);
        // The layout is inflated with a null parent so that addView below attaches it. The cast
        // requires the root of ad_unified to be a UnifiedNativeAdView.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)LayoutInflater.from(preference.getContext()).inflate(R.layout.ad_unified, null);
        preference.populateNativeAdView(nativeAd, unifiedNativeAdView);
        // The frame is emptied first so that it holds only the latest ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}
