package com.zennobex;

/**
 * Ad callback that adds nothing to the parent's a() behaviour.
 */
class FirstAdListener extends com.google.android.gms.ads.q.a_2 {
    final First first;

    FirstAdListener(First first) {
        this.first = first;
    }

    @Override
    public void a() {
        super.a();
    }
}
