/*
 * Redirects the keyboard's own key output into this field, and back again.
 */
package com.zennobex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.inputmethod.latin.LatinIME;

/**
 * An edit text inside the keyboard's own window: the keyboard types into it while it has the input.
 */
public class VtImeEditText extends EditText {

    public VtImeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the keyboard's keys type into this field and shows the keys. */
    public void showSoftInput() {
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills info with this field's editor settings, so the keyboard
        // gets the input type and options that an app's editor would report.
        LatinIME.getInstance().setInputTarget(onCreateInputConnection(info), info);
        LatinIME.getInstance().setKeyboardAreaVisible(true);
    }

    /** Gives the keys back to the app's editor. */
    public void hideSoftInput() {
        // Passing null clears the connection and the editor info together.
        LatinIME.getInstance().setInputTarget(null, null);
    }
}
