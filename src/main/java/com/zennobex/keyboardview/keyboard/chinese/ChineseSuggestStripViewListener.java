package com.zennobex.keyboardview.keyboard.chinese;

/**
 * Hears taps on the candidates of a ChineseSuggestStripView.
 */
public interface ChineseSuggestStripViewListener {

    /**
     * index is the candidate's position in the whole list, not in its page.
     */
    void onSuggestionClick(int index);
}
