/*
 * Handles a loaded native ad for LanguageAddedActivity by replacing any ad it already holds,
 * inflating the small ad layout, filling it through the activity's populateNativeAd, and putting
 * it into the placeholder frame.
 */
package com.zennobex.function.languagesetting.langadded;

import android.view.View;
import android.widget.FrameLayout;

import com.all.language.keyboard.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final LanguageAddedActivity activity;

    NativeAdLoadListener(LanguageAddedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Show the ad.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.nativeAdPlaceHolder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified_small, null);
        activity.populateNativeAd(unifiedNativeAd, adView);
        // Clearing first leaves exactly one ad view in the frame after repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        frameLayout.setVisibility(View.VISIBLE);
    }
}
