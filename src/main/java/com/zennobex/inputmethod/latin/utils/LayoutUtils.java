/*
 * Computes keyboard sizes from a resource row height. Where resizing is supported, that height is
 * multiplied by the user's stored scale. The full keyboard height is a whole number of rows, with
 * one added when the number row is on.
 */
package com.zennobex.inputmethod.latin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.all.language.keyboard.R;
import com.zennobex.inputmethod.latin.state.LatinImeLogic;

/**
 * Keyboard sizes: a row of keys, and the keys area (toolbar, optional number row, letter rows,
 * bottom row), scaled by the user's size when resizing is supported.
 */
public final class LayoutUtils {
    /**
     * Counts the toolbar, three letter rows and the bottom row.
     */
    private static final int BASE_ROWS = 5;

    private LayoutUtils() {
    }

    public static int getKeyRowHeight(Context context, boolean resizeSupported) {
        float height = context.getResources().getDimension(R.dimen.config_key_row_height);
        if (resizeSupported) {
            // A missing scale defaults to 1, leaving the resource height as it is.
            height *= PreferenceManager.getDefaultSharedPreferences(context)
                    .getFloat(LatinImeLogic.PREF_KEYBOARD_HEIGHT_SCALE, 1f);
        }
        // Rounded once per row. For example, a 48.4 px row rounds to 48, so five rows give 240
        // rather than 242.
        return Math.round(height);
    }

    public static int getKeyboardHeight(Context context, boolean resizeSupported) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int rows = BASE_ROWS + (LatinImeLogic.readShowNumberRow(prefs) ? 1 : 0);
        // With the number row on, six rows of 48 px give 288 px.
        return rows * getKeyRowHeight(context, resizeSupported);
    }
}
