/*
 * Writes each attribute change to the Android log at info level, under one fixed tag, with the
 * attribute number and its new value.
 */
package com.zennobex.keyboardtrace;

import android.util.Log;

/**
 * Records keyboard events in the log.
 */
public class KeyboardTrace
{

    private static final String TAG = "KeyboardTrace";

    /** Records that the keyboard attribute {@code attr} was set to {@code value}. */
    public static void onAttributeChangeEvent(int attr, boolean value)
    {
        // For example, attribute 3 set to true logs "attribute 3 = true".
        Log.i(TAG, "attribute " + attr + " = " + value);
    }
}
