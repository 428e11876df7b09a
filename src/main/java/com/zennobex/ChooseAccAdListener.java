package com.zennobex;

/**
 * Ad callback that adds nothing to the parent's a() behaviour.
 */
class ChooseAccAdListener extends com.google.android.gms.ads.q.a_2 {
    final ChooseAccc activity;

    ChooseAccAdListener(ChooseAccc activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
