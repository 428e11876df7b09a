/*
 * Reads and writes single boolean values in the default SharedPreferences, the same store that
 * PreferenceActivity screens use.
 */
package com.zennobex.base.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's preferences in the default SharedPreferences, where the keyboard
 * reads them.
 */
public class Prefs
{

    public static boolean getBoolean(Context context, String key, boolean defValue)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this call already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
