/*
 * Native ad load callback that hands each loaded ad straight to Splash_pro.populateAd and keeps no
 * reference to the ad itself.
 */
package com.zennobex;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class SplashNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Splash_pro splash;

    SplashNativeAdLoader(Splash_pro splash) {
        this.splash = splash;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Show the ad.
        splash.populateAd(nativeAd);

    }
}
