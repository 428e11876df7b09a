/*
 * Holds the one shared InputTextState and the preference keys, and reads each keyboard preference
 * from the shared preferences passed in. Defaults come from resources where the platform decides
 * them, and are fixed otherwise. The input logic reads state through getInstance, and
 * SettingsValues and LayoutUtils use the static readers.
 */
package com.zennobex.inputmethod.latin.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.all.language.keyboard.R;

/**
 * Holds the current input text state, and reads the keyboard preferences from the default
 * shared preferences.
 */
public final class LatinImeLogic {
    /**
     * Keys in the default shared preferences; a settings screen must write under these same names
     * for the reads to see its values.
     */
    public static final String PREF_SHOW_SUGGESTIONS = "show_suggestions";
    public static final String PREF_AUTO_CORRECTION = "pref_key_auto_correction";
    public static final String PREF_GESTURE_INPUT = "gesture_input";
    public static final String PREF_SOUND_ON = "sound_on";
    public static final String PREF_VIBRATE_ON = "vibrate_on";
    public static final String PREF_SHOW_NUMBER_ROW = "additional_number_row_shown";
    public static final String PREF_FLOATING_KEYBOARD = "floating_keyboard";
    public static final String PREF_KEYBOARD_HEIGHT_SCALE = "keyboard_height_scale";

    private static final LatinImeLogic INSTANCE = new LatinImeLogic();

    /**
     * Final and created once, so every getCurrentState call returns the same object, and changes
     * made through it are seen everywhere.
     */
    private final InputTextState currentState = new InputTextState();

    private LatinImeLogic() {
    }

    public static LatinImeLogic getInstance() {
        return INSTANCE;
    }

    public InputTextState getCurrentState() {
        return currentState;
    }

    public static boolean readShowSuggestions(SharedPreferences prefs) {
        return prefs.getBoolean(PREF_SHOW_SUGGESTIONS, true);
    }

    /**
     * Reads the default preferences directly rather than a passed-in snapshot, so it always sees
     * the current value.
     */
    public static boolean isFloatingKeyboardEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_FLOATING_KEYBOARD, false);
    }

    public static boolean readAutoCorrectEnabled(SharedPreferences prefs, Resources res) {
        // A missing preference falls back to the resource default, not a fixed value, so the
        // default can differ by resource configuration.
        return prefs.getBoolean(PREF_AUTO_CORRECTION, res.getBoolean(R.bool.config_default_auto_correction));
    }

    public static boolean readGestureInputEnabled(SharedPreferences prefs) {
        // Gesture input is off unless the user turned it on.
        return prefs.getBoolean(PREF_GESTURE_INPUT, false);
    }

    public static boolean readVibrationEnabled(SharedPreferences prefs, Resources res) {
        return prefs.getBoolean(PREF_VIBRATE_ON, res.getBoolean(R.bool.config_default_vibrate_on));
    }

    public static boolean readKeypressSoundEnabled(SharedPreferences prefs, Resources res) {
        return prefs.getBoolean(PREF_SOUND_ON, res.getBoolean(R.bool.config_default_sound_on));
    }

    public static boolean readShowNumberRow(SharedPreferences prefs) {
        // Without a stored value no number row is shown, and LayoutUtils then counts five rows.
        return prefs.getBoolean(PREF_SHOW_NUMBER_ROW, false);
    }
}
