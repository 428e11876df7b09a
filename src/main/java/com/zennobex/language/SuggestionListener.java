/*
 * A single-method callback, so it can be given as a lambda or method reference.
 */
package com.zennobex.language;

import com.zennobex.inputmethod.latin.SuggestedWords;

/**
 * Told each time the input logic has new suggestions for the strip.
 */
public interface SuggestionListener {
    void showSuggestions(SuggestedWords suggestedWords);
}
