/*
 * Answers layout questions by reading the keyboard's own preference for floating mode.
 */
package com.zennobex.base.utils;

import android.content.Context;

import com.zennobex.inputmethod.latin.state.LatinImeLogic;

/**
 * Facts about how the keyboard is laid out on this device.
 */
public class DeviceUtils
{

    /** Whether the keyboard floats over the app (the floating preference) instead of sitting at the bottom. */
    public static boolean isFloatingLayout(Context context)
    {
        // Delegates to LatinImeLogic, so both places read the same preference.
        return LatinImeLogic.isFloatingKeyboardEnabled(context);
    }
}
