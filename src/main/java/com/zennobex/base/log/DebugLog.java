/*
 * Writes a debug message only when Log.isLoggable reports DEBUG enabled for the tag.
 */
package com.zennobex.base.log;

import android.util.Log;

/**
 * Debug logging that stays silent unless the tag is loggable at DEBUG.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
