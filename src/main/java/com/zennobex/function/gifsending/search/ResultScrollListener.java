/*
 * Reacts only to the start of a user drag. Flings, settling and programmatic scrolls don't call
 * the fragment.
 */
package com.zennobex.function.gifsending.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the suggestions background once the user drags the results.
 */
public class ResultScrollListener extends RecyclerView.OnScrollListener {
    private final GifSearchFragment fragment;

    public ResultScrollListener(GifSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.hideSuggestionsBackground();
        }
    }
}
