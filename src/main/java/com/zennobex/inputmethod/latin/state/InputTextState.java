/*
 * Holds the mutable text state that input logic writes and the strip and keyboard read. One
 * instance is shared through LatinImeLogic. Its fields are public, with no locking, so writers and
 * readers must agree on when they run.
 */
package com.zennobex.inputmethod.latin.state;

import com.zennobex.inputmethod.latin.SuggestedWords;

/**
 * What the input logic knows of the text being typed, as the strip and the keyboard read it.
 */
public class InputTextState {
    /** The input view is hidden (window hidden or input finished). */
    public boolean hideInputView;
    /** The suggestions last handed to the strip. */
    public SuggestedWords suggestedWords = SuggestedWords.getEmptyInstance();
    /** A word is being composed in the editor. */
    public boolean composing;
    /** The editor or the settings want no suggestions, so not even the default ones show. */
    public boolean useEmptySuggestions;
    /** Suggestions are being looked up for the composed word. */
    public boolean predicting;
    /** The character before the cursor is a letter and none follows. */
    public boolean cursorAtWordEnd;

    /**
     * Set while composing, or from the text around the cursor by onUpdateCursor.
     */
    public boolean isCursorAtWordEnd() {
        return cursorAtWordEnd;
    }

    /**
     * True only while a word is composed in a field that allows suggestions.
     */
    public boolean isPredicting() {
        return predicting;
    }
}
