package com.zennobex;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.all.language.keyboard.R;

/**
 * Opens input-method settings, routing through the interstitial first when isLoaded() reports true.
 */
class FirstInputSettingsClickListener implements DialogInterface.OnClickListener {
    final First first;

    FirstInputSettingsClickListener(First first) {
        this.first = first;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (first.mAd.isLoaded()) {
            // Here settings are not opened directly; FirstInputSettingsAdListener opens them from
            // its onAdClosed() callback.
            first.mAd.show();
        } else {
            Toast.makeText(first, R.string.selections, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            first.startActivity(intent);
        }
        // A new listener is installed on every click, replacing the previous one.
        first.mAd.setAdListener(
                new FirstInputSettingsAdListener(this)

        );


    }
}
