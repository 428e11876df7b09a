/*
 * Dialog button handler for First that opens the app's store listing page with an ACTION_VIEW
 * intent. When no activity can take the intent, the ActivityNotFoundException is caught and a long
 * toast is shown, so the press never ends the activity.
 */
package com.zennobex;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class FirstRateListener implements DialogInterface.OnClickListener {
    final First first;

    FirstRateListener(First first) {
        this.first = first;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = "https://play.google.com/store/apps/details?id=com.all.language.keyboard";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            first.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(first, " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }
}
