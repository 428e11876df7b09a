/*
 * Animation listener for Splash_pro that acts only when the animation ends. It then starts First
 * from the application context and finishes the splash, so going back does not return to it; start
 * and repeat are ignored.
 */
package com.zennobex;

import android.content.Intent;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final Splash_pro splash;

    SplashAnimationListener(Splash_pro splash) {
        this.splash = splash;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent mainIntent = new Intent(splash.getApplicationContext(), First.class);
        splash.startActivity(mainIntent);
        splash.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
