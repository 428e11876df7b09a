package com.zennobex;

/**
 * Video callback that adds nothing to the parent's onVideoEnd() behaviour.
 */
class ChooseAccAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final ChooseAccc activity;

    ChooseAccAdListener(ChooseAccc activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
