/*
 * Abstract base for the composing-text panel; it adds only pass-through constructors for creation
 * from code and from XML inflation, leaving subclasses to decide how setComposingText displays or
 * clears the text.
 */
package com.zennobex.keyboardview.keyboard.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Panel over the keyboard that shows the text being composed, e.g. the pinyin typed so far.
 */
public abstract class ComposingView extends LinearLayout {

    public ComposingView(Context context) {
        super(context);
    }

    public ComposingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComposingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text as the composing text; "" clears it.
     */
    public abstract void setComposingText(String text);
}
