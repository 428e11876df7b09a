/*
 * Constant aliases of generated layout resource ids; the private constructor keeps the class from
 * being instantiated.
 */
package com.zennobex.ui;

import com.all.language.keyboard.R;

/**
 * The keyboard engine's layouts, under the names its code uses.
 */
public final class LayoutIds {
    public static final int main_keyboard_container_zengine = R.layout.main_keyboard_container_zengine;
    public static final int chinese_default_composing_view = R.layout.chinese_default_composing_view;
    public static final int chinese_default_suggest_view = R.layout.chinese_default_suggest_view;

    private LayoutIds() {
    }
}
