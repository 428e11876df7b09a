/*
 * Shows or hides an AdPreference's adContainer according to whether its ad loaded.
 */
package com.zennobex;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Hides adContainer when loading fails; onAdLoaded() makes it visible again.
 */
class AdVisibilityListener extends AdListener {
    final AdPreference preference;

    AdVisibilityListener(AdPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE, so the container gives up its layout space.
        this.preference.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.preference.adContainer.setVisibility(View.VISIBLE);
    }
}
