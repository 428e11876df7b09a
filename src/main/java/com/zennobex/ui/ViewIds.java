/*
 * Constant aliases of generated view ids, so engine code can refer to them by these names; the
 * private constructor keeps the class from being instantiated.
 */
package com.zennobex.ui;

import com.all.language.keyboard.R;

/**
 * The keyboard engine's view ids, under the names its code uses.
 */
public final class ViewIds {
    public static final int keyboard_background_layout = R.id.keyboard_background_layout;
    public static final int main_keyboard_frame = R.id.main_keyboard_frame;
    public static final int emoji_palettes_view = R.id.emoji_palettes_view;
    public static final int keyboard_view = R.id.keyboard_view;
    public static final int suggestion_strip_view_zegine = R.id.suggestion_strip_view_zegine;

    private ViewIds() {
    }
}
