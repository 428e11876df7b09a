/*
 * Reads each keyboard preference once into final fields, through the readers in LatinImeLogic,
 * giving one consistent snapshot. Every snapshot shares the same punctuation list, built once when
 * the class loads. That list is what the strip shows when no word is typed.
 */
package com.zennobex.inputmethod.latin.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.zennobex.inputmethod.latin.SuggestedWords;
import com.zennobex.inputmethod.latin.state.LatinImeLogic;
import com.zennobex.inputmethod.latin.suggestions.model.SuggestionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard preferences as read at one moment, and the suggestions offered when nothing is
 * typed (punctuation).
 */
public final class SettingsValues {
    private static final String DEFAULT_SUGGESTIONS = "! ? , : ; \" ( ) ' - / @ _";
    private static final SuggestedWords PUNCTUATION;

    static {
        List<SuggestionInfo> punctuation = new ArrayList<>();
        // Splitting on single spaces gives thirteen marks, each ranked by its position and marked
        // as punctuation. pickSuggestion uses that kind to commit the mark without a trailing
        // space.
        for (String mark : DEFAULT_SUGGESTIONS.split(" ")) {
            punctuation.add(new SuggestionInfo(mark, SuggestionInfo.KIND_PUNCTUATION, punctuation.size()));
        }
        PUNCTUATION = new SuggestedWords(punctuation, false, false, false, false);
    }

    public final boolean showSuggestions;
    public final boolean autoCorrectEnabled;
    public final boolean slideInputEnabled;
    public final boolean vibrateOn;
    public final boolean soundOn;
    public final boolean showNumberRow;
    public final SuggestedWords defaultSuggestions;

    public SettingsValues(SharedPreferences prefs, Resources res) {
        showSuggestions = LatinImeLogic.readShowSuggestions(prefs);
        autoCorrectEnabled = LatinImeLogic.readAutoCorrectEnabled(prefs, res);
        slideInputEnabled = LatinImeLogic.readGestureInputEnabled(prefs);
        vibrateOn = LatinImeLogic.readVibrationEnabled(prefs, res);
        soundOn = LatinImeLogic.readKeypressSoundEnabled(prefs, res);
        showNumberRow = LatinImeLogic.readShowNumberRow(prefs);
        // The same instance for every snapshot, so comparing by reference tells whether the
        // defaults are showing.
        defaultSuggestions = PUNCTUATION;
    }
}
