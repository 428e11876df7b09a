/*
 * Converts dp to whole pixels using the screen density, rounding to the nearest; for example, 3 dp
 * at density 1.5 gives 4.5, which rounds to 5.
 */
package com.zennobex.base.utils;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels.
 */
public class DimensionUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
