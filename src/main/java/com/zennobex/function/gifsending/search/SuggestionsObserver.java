/*
 * Every emitted list decides the background: an empty list hides it and a non-empty list shows it.
 * The emitted values come from getKeywordsStartingWith, which always returns a list and never
 * null.
 */
package com.zennobex.function.gifsending.search;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Shows the suggestions background while the typed query has keyword suggestions.
 */
public class SuggestionsObserver implements Observer<List<String>> {
    private final GifSearchFragment fragment;

    public SuggestionsObserver(GifSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<String> suggestions) {
        if (suggestions.isEmpty()) {
            fragment.hideSuggestionsBackground();
        } else {
            fragment.showSuggestionsBackground();
        }
    }
}
