/*
 * Video lifecycle callback registered for ads with video; only the end-of-video event is
 * overridden, and it does nothing beyond the base call.
 */
package com.zennobex.function.languagesetting.langadded;

import com.google.android.gms.ads.VideoController;

class NativeAdStateListener extends VideoController.VideoLifecycleCallbacks {
    final LanguageAddedActivity activity;

    NativeAdStateListener(LanguageAddedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
