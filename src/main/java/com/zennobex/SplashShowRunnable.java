/*
 * Runnable for Splash_pro that, when run, starts the splash exit animations and then makes the
 * progress bar visible.
 */
package com.zennobex;

import android.view.View;

class SplashShowRunnable implements Runnable {
    final Splash_pro splash;

    SplashShowRunnable(Splash_pro splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startExitAnimations();
        splash.progressBar.setVisibility(View.VISIBLE);
    }
}
