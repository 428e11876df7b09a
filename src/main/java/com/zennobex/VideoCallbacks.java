package com.zennobex;

import com.google.android.gms.ads.VideoController;

/**
 * Only defers to the default onVideoEnd(). It keeps no state beyond preference.
 */
class VideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final AdPreference preference;

    VideoCallbacks(AdPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
