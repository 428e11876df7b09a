/*
 * Wraps a KeyboardTheme with a selected flag fixed at construction. It turns them into values the
 * card layout binds: the theme's name and View visibility constants. A change of selection means
 * building new items, as loadThemes does.
 */
package com.zennobex.function.theme.theme_manage;

import android.view.View;

import com.zennobex.themes.core.KeyboardTheme;

/**
 * One card of the theme list: a keyboard theme and whether it is the current one.
 */
public class ThemeItem {
    private final KeyboardTheme theme;
    private final boolean selected;

    public ThemeItem(KeyboardTheme theme, boolean selected) {
        this.theme = theme;
        this.selected = selected;
    }

    public KeyboardTheme getTheme() {
        return theme;
    }

    public String getName() {
        return theme.name;
    }

    public int getSelectedVisibility() {
        return selected ? View.VISIBLE : View.GONE;
    }

    /**
     * Every listed theme is built in or registered by its package, so none is to be downloaded.
     */
    public int getDownloadVisibility() {
        return View.GONE;
    }
}
