/*
 * Shows the Chinese composing text in a child TextView found after inflation, instead of using the
 * base view's own rendering. setComposingText only writes into that child.
 */
package com.zennobex.function.suggestionStrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.all.language.keyboard.R;
import com.zennobex.keyboardview.keyboard.chinese.ChineseComposingTextView;

public class CustomizedChineseComposingTextView extends ChineseComposingTextView {

    private TextView composingTextView;

    public CustomizedChineseComposingTextView(Context context) {
        super(context);
    }

    public CustomizedChineseComposingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizedChineseComposingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // composing_tv has to be a descendant in this view's inflated layout, because findViewById
        // searches only this view's children.
        composingTextView = findViewById(R.id.composing_tv);
    }

    @Override
    public void setComposingText(String text) {
        // This may only be called after onFinishInflate, since composingTextView is assigned
        // there. An earlier call finds the field still null.
        composingTextView.setText(text);
    }
}
