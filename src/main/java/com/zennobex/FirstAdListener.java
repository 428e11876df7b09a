package com.zennobex;

/**
 * Video callback that adds nothing to the parent's onVideoEnd() behaviour.
 */
class FirstAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final First first;

    FirstAdListener(First first) {
        this.first = first;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
