/*
 * Shows each newly loaded unified native ad inside the First activity. First's nativeAd field
 * holds the one live ad: the old ad is destroyed before the field is overwritten. A new
 * ad_unified_larg view is then inflated without a parent, filled through First.populateNativeAd,
 * and made the only child of nativeAdPlaceHolder before that frame is made visible. Repeated loads
 * therefore swap the ad in place instead of adding views.
 */
package com.zennobex;

import android.view.View;
import android.widget.FrameLayout;

import com.all.language.keyboard.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class FirstNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final First first;

    FirstNativeAdLoader(First first) {
        this.first = first;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

        // Show the ad.
        UnifiedNativeAd unifiedNativeAd = first.nativeAd;
        // The previous ad gets destroy() before its only reference is overwritten; it is null on the
        // first load.
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }

        first.nativeAd = nativeAd;
        FrameLayout frameLayout = first.findViewById(R.id.nativeAdPlaceHolder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) first.getLayoutInflater()
                .inflate(R.layout.ad_unified_larg, null);
        first.populateNativeAd(nativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        frameLayout.setVisibility(View.VISIBLE);
    }
}
