/*
 * Holds an immutable set of words and flags for the suggestion strip. The words keep their order,
 * so index 0 is the typed word and index 1 is the auto-correction candidate. One shared empty
 * instance stands for "nothing to show", and callers compare against it or reuse it rather than
 * building new empty lists.
 */
package com.zennobex.inputmethod.latin;

import com.zennobex.inputmethod.latin.suggestions.model.SuggestionInfo;

import java.util.Collections;
import java.util.List;

/**
 * The words offered for what is being typed: the typed word first when there is one, then
 * completions and corrections.
 */
public class SuggestedWords {
    /**
     * Shared empty list. It is built on an immutable empty list, so any attempt to add to it
     * fails.
     */
    private static final SuggestedWords EMPTY = new SuggestedWords(Collections.emptyList(), false, false, false, false);

    private final List<SuggestionInfo> words;
    /**
     * Whether index 0 holds the word as typed, rather than an editor or punctuation entry.
     */
    private final boolean typedWord;
    private final boolean prediction;
    /** The typed word is a known word. */
    public final boolean typedWordValid;
    /** The second word replaces the typed one when a separator is typed. */
    public final boolean autoCorrect;

    public SuggestedWords(List<SuggestionInfo> words, boolean typedWord, boolean typedWordValid, boolean autoCorrect,
                          boolean prediction) {
        this.words = words;
        this.typedWord = typedWord;
        this.typedWordValid = typedWordValid;
        this.autoCorrect = autoCorrect;
        this.prediction = prediction;
    }

    public static SuggestedWords getEmptyInstance() {
        return EMPTY;
    }

    public int size() {
        return words.size();
    }

    public String getWord(int index) {
        return words.get(index).word;
    }

    public SuggestionInfo getInfo(int index) {
        return words.get(index);
    }

    public boolean hasTypedWord() {
        return typedWord;
    }

    public boolean isPrediction() {
        return prediction;
    }

    /** The word auto-correction puts in place of the typed one, or null. */
    public String getAutoCorrection() {
        // Both conditions are needed: the flag alone does not ensure a second entry. A list of
        // only the typed word gives null even with autoCorrect set.
        return autoCorrect && words.size() > 1 ? words.get(1).word : null;
    }
}
