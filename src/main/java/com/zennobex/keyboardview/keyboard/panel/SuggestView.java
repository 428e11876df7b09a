/*
 * Abstract base for a candidate panel: subclasses keep the list passed to updateSuggestions, lay
 * it out in setSuggestions and report taps to a ChineseSuggestStripViewListener. Only the three
 * LinearLayout constructors are implemented here, so subclasses can be created both from code and
 * from inflated layouts.
 */
package com.zennobex.keyboardview.keyboard.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zennobex.keyboardview.keyboard.chinese.ChineseSuggestStripViewListener;

import java.util.List;

/**
 * Panel over the keyboard that shows the candidates for the composing text.
 */
public abstract class SuggestView extends LinearLayout {

    public SuggestView(Context context) {
        super(context);
    }

    public SuggestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuggestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps list as the candidates, then shows them through setSuggestions.
     */
    public abstract void updateSuggestions(List<String> list);

    /**
     * Lays out the kept candidates.
     */
    public abstract void setSuggestions(List<String> list, boolean willRequestRightNow);

    /**
     * The listener hears the index of a tapped candidate.
     */
    public abstract void setChineseSuggestStripViewListener(ChineseSuggestStripViewListener listener);
}
