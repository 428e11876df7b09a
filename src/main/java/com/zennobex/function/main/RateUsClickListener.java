/*
 * Sends the user to the app's store page through an ACTION_VIEW intent for a Play Store web link.
 * If no activity can handle that intent, a toast is shown instead of a crash.
 */
package com.zennobex.function.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class RateUsClickListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    RateUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.all.language.keyboard");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // ActivityNotFoundException is the only failure caught here; other exceptions from
            // startActivity still propagate.
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
