/*
 * Reaches the First activity only through the FirstInputSettingsClickListener it was built from,
 * using listener.first for the toast, the settings launch and the interstitial mAd. The reload at
 * the end gives mAd a new request after each close, so that a later click can find isLoaded() true
 * again.
 */
package com.zennobex;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.all.language.keyboard.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Opens input-method settings when the interstitial's onAdClosed() callback fires, then requests
 * the next interstitial.
 */
class FirstInputSettingsAdListener extends AdListener {
    final FirstInputSettingsClickListener listener;

    FirstInputSettingsAdListener(FirstInputSettingsClickListener listener) {
        this.listener = listener;

    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Toast.makeText(listener.first, R.string.selections, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        listener.first.startActivity(intent);
        loadAd();
    }

    public void loadAd() {
        AdRequest adRequest1 = new AdRequest.Builder().build();
        listener.first.mAd.loadAd(adRequest1);
    }

}
