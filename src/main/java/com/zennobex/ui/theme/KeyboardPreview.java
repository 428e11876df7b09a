/*
 * A single abstract accessor; KeyboardTheme supplies the style it was built with.
 */
package com.zennobex.ui.theme;

/**
 * A keyboard style as the keyboard sees it: the style resource that wraps its context.
 */
public abstract class KeyboardPreview {

    public abstract int getThemeResId();
}
