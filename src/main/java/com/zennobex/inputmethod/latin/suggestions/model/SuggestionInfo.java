/*
 * Describes one strip entry by its text, how it was found and its rank. Entries are immutable once
 * built.
 */
package com.zennobex.inputmethod.latin.suggestions.model;

/**
 * One suggested word, how it was found, and its rank (lower is more likely).
 */
public final class SuggestionInfo {
    /**
     * Kinds tell how a word was found. Code checks PUNCTUATION to commit a word without a trailing
     * space.
     */
    public static final int KIND_TYPED = 0;
    public static final int KIND_COMPLETION = 1;
    public static final int KIND_CORRECTION = 2;
    public static final int KIND_PUNCTUATION = 3;
    public static final int KIND_APP_DEFINED = 4;

    public final String word;
    public final int kind;
    /**
     * Lists built here set rank to the entry's index, so 0 comes first.
     */
    public final int rank;

    public SuggestionInfo(String word, int kind, int rank) {
        this.word = word;
        this.kind = kind;
        this.rank = rank;
    }
}
