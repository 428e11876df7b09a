/*
 * Adds no behaviour of its own. The three constructors forward to ComposingView, so the view can
 * be made from code, from XML, or with a default style.
 */
package com.zennobex.keyboardview.keyboard.chinese;

import android.content.Context;
import android.util.AttributeSet;

import com.zennobex.keyboardview.keyboard.panel.ComposingView;

/**
 * Composing view of the pinyin keyboard; subclasses say which child shows the pinyin.
 */
public abstract class ChineseComposingTextView extends ComposingView {

    public ChineseComposingTextView(Context context) {
        super(context);
    }

    public ChineseComposingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChineseComposingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
