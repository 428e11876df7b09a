/*
 * Starts loading one interstitial ad as soon as the process starts, and keeps it in a static field
 * so other code can show it once it has loaded.
 */
package com.android.inputmethod;

import android.app.Application;

import com.all.language.keyboard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's Application: holds the process-wide interstitial that First shows when it has loaded.
 */
public class TestApplication extends Application {

    /**
     * Null until onCreate runs, then set once for the life of the process.
     */
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this);
        // The ad unit id is read from a string resource before the first load.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
