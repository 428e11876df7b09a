/*
 * Hosts a single EditText as the whole content view, set to multi-line text with sentence
 * capitals, and focuses it so an input method can be started on it.
 */
package com.all.language.keyboard;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

/** A screen with one focused, multi-line editor that starts sentences in capitals. */
public class EditorActivity extends Activity {
    /**
     * Public so the harness reads it straight from the built activity.
     */
    public EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setContentView(editText);
        editText.requestFocus();
    }
}
