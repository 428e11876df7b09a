/*
 * Adds no behaviour to NestedScrollView. The three constructors pass straight through, so it can
 * be built in code, inflated from XML, or inflated with a default style attribute.
 */
package com.zennobex.function.keyboardmenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling part of the keyboard menu; the menu listens to its scroll changes.
 */
public class KeyboardMenuScrollView extends NestedScrollView
{

    public KeyboardMenuScrollView(Context context)
    {
        super(context);
    }

    public KeyboardMenuScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public KeyboardMenuScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
