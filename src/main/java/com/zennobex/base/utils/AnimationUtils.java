/*
 * Gives a short press effect by scaling a view down and back up.
 */
package com.zennobex.base.utils;

import android.view.View;

/**
 * Small view animations.
 */
public class AnimationUtils {
    private static final long CLICK_DURATION_MS = 100;

    /** Shrinks the view a little and lets it spring back, to show a tap. */
    public static void playClickAnimation(View view) {
        // Scales to 90% over 100 ms, then back to full size over another 100 ms, for about 200 ms
        // in all, around the view's pivot.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(CLICK_DURATION_MS)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(CLICK_DURATION_MS));
    }
}
