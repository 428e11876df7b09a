/*
 * Holds the settings that input logic reads through getSettingsValues, swapped for a new snapshot
 * on each loadSettings call. The words shown in the strip are written into the shared
 * InputTextState, not kept here.
 */
package com.zennobex.inputmethod.latin.settings;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zennobex.inputmethod.latin.SuggestedWords;
import com.zennobex.inputmethod.latin.state.LatinImeLogic;

/**
 * The settings the input logic runs with, reloaded from the preferences on demand, and the words
 * the strip currently shows.
 */
public class RuntimeSettings {
    private SettingsValues settingsValues;

    public RuntimeSettings(Context context) {
        loadSettings(context);
    }

    /**
     * Builds a new immutable snapshot each time. Callers holding the old SettingsValues keep the
     * old values until they call getSettingsValues again.
     */
    public void loadSettings(Context context) {
        settingsValues = new SettingsValues(PreferenceManager.getDefaultSharedPreferences(context),
                context.getResources());
    }

    public SettingsValues getSettingsValues() {
        return settingsValues;
    }

    /** Keeps the words handed to the strip in the current text state. */
    public void updateSuggestions(SuggestedWords suggestedWords) {
        LatinImeLogic.getInstance().getCurrentState().suggestedWords = suggestedWords;
    }
}
