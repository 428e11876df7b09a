/*
 * Keeps its own copy of the latest candidates and passes it to the subclass's setSuggestions.
 * Subclasses and listeners read that same list, so positions in it match what was shown.
 */
package com.zennobex.keyboardview.keyboard.chinese;

import android.content.Context;
import android.util.AttributeSet;

import com.zennobex.base.utils.DimensionUtils;
import com.zennobex.keyboardview.keyboard.panel.SuggestView;

import java.util.ArrayList;
import java.util.List;

/**
 * Candidate strip of the pinyin keyboard. It keeps the candidate list; subclasses lay it out in
 * setSuggestions, reading it from getSuggestionsList().
 */
public abstract class ChineseSuggestStripView extends SuggestView {

    /**
     * Owned by the view and only ever refilled in place, so references from getSuggestionsList
     * stay current.
     */
    private final List<String> suggestions = new ArrayList<>();

    public ChineseSuggestStripView(Context context) {
        super(context);
    }

    public ChineseSuggestStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChineseSuggestStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateSuggestions(List<String> list) {
        // Copying means later changes to the caller's list do not alter what the strip shows.
        suggestions.clear();
        suggestions.addAll(list);
        // The subclass always receives this internal list, not the caller's, with true as the
        // second argument.
        setSuggestions(suggestions, true);
    }

    /**
     * The candidates last given to updateSuggestions.
     */
    public List<String> getSuggestionsList() {
        // Returns the live list, not a copy, so changes made through it change the strip's data.
        return suggestions;
    }

    /**
     * Sets the strip's minimum width, in dp.
     */
    public void setStripWidth(int widthDp) {
        // Converting from dp keeps the width the same physical size on screens of different
        // density.
        setMinimumWidth(DimensionUtils.dpToPx(getContext(), widthDp));
    }
}
