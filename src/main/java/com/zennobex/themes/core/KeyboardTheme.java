/*
 * An immutable theme record. As a KeyboardPreview it hands styleId to code that wraps a context
 * with the keyboard style, such as ThemeManager.getKeyboardPreview.
 */
package com.zennobex.themes.core;

import com.zennobex.ui.theme.KeyboardPreview;

/**
 * One keyboard theme: its id (kept in the preferences), its name and the style that sets the
 * keyboard colours.
 */
public class KeyboardTheme extends KeyboardPreview {
    public final int id;
    public final String name;
    public final int styleId;

    public KeyboardTheme(int id, String name, int styleId) {
        this.id = id;
        this.name = name;
        this.styleId = styleId;
    }

    @Override
    public int getThemeResId() {
        return styleId;
    }
}
