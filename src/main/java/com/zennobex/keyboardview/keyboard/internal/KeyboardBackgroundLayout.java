/*
 * Fills a frame layout with the keyboard background colour read from the current theme when the
 * view is inflated.
 */
package com.zennobex.keyboardview.keyboard.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.all.language.keyboard.R;

/**
 * The frame behind the keyboard; painted in the theme's keyboard background colour.
 */
public class KeyboardBackgroundLayout extends FrameLayout {

    public KeyboardBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.kbBackgroundColor});
        // Index 0 is the only attribute requested, so a theme without it gets the opaque fallback
        // colour.
        setBackgroundColor(a.getColor(0, 0xFF263238));
        a.recycle();
    }
}
