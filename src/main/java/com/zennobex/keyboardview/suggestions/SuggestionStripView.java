/*
 * Builds two horizontal rows in code. The upper row holds up to three suggestions plus a more
 * button, and the lower row, hidden by default, lists the rest on demand. setSuggestions stores
 * the words and rebuilds the upper row. Both rows create their views from the stored words, and
 * each tap passes the word's index and text to the listener. Theme colours are read once in the
 * constructor, so word views made later use that text colour.
 */
package com.zennobex.keyboardview.suggestions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.all.language.keyboard.R;
import com.zennobex.inputmethod.latin.SuggestedWords;

import java.util.List;

/**
 * The strip above the keys: the first suggestions in a row, a "more" button that opens a second
 * row with the rest. Tapping a word hands it to the listener.
 */
public class SuggestionStripView extends LinearLayout {

    /** The service side of the strip. */
    public interface SuggestionStripViewListener {
        void dismissMoreSuggestions();

        void showSuggestions(SuggestedWords suggestedWords);

        void refreshStripVisibility(boolean suggest, boolean forceReset);

        void clearSuggestions();

        void pickSuggestionManually(int index, String word);
    }

    /**
     * Words at index 0 to 2 go in the upper row; words from index 3 on are listed in the lower
     * row.
     */
    private static final int STRIP_SLOTS = 3;

    private final LinearLayout stripRow;
    private final LinearLayout moreRow;
    private final TextView moreButton;
    /**
     * Assigned before the more button is built, because wordView reads it.
     */
    private final int textColor;
    private SuggestionStripViewListener listener;
    /**
     * Starts as the empty instance so the rows have something to read before the first
     * setSuggestions.
     */
    private SuggestedWords suggestedWords = SuggestedWords.getEmptyInstance();

    public SuggestionStripView(Context context) {
        this(context, null);
    }

    public SuggestionStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.kbStripBackgroundColor, R.attr.kbStripTextColor});
        setBackgroundColor(a.getColor(0, 0xFF37474F));
        textColor = a.getColor(1, 0xFFFFFFFF);
        a.recycle();
        int height = getResources().getDimensionPixelSize(R.dimen.config_suggestions_strip_height);
        stripRow = new LinearLayout(context);
        moreRow = new LinearLayout(context);
        // Stays hidden until the more button is tapped; isShowingMoreSuggestionPanel reads this
        // visibility.
        moreRow.setVisibility(GONE);
        // Created once and re-added on each update that has more words than slots, since
        // removeAllViews detaches it every time.
        moreButton = wordView("…");
        moreButton.setOnClickListener(v -> showMoreSuggestions());
        // Both rows share the strip height dimension; the lower row takes no space while it is
        // GONE.
        addView(stripRow, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        addView(moreRow, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void setSuggestionStripViewListener(SuggestionStripViewListener listener, View inputView) {
        this.listener = listener;
    }

    private TextView wordView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.config_suggestion_text_size));
        return view;
    }

    private void addWords(LinearLayout row, int from, int to) {
        for (int i = from; i < to; i++) {
            // Index and word are captured per view, so a tap reports the position in the full
            // list, e.g. the fifth word reports 4 even though it is second in the lower row.
            final int index = i;
            final String word = suggestedWords.getWord(i);
            TextView view = wordView(word);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.pickSuggestionManually(index, word);
                }
            });
            // Zero width with weight 1 splits the row evenly among the words.
            row.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /** Shows the words; the strip shows words only, whatever the layout sets of the current language. */
    public void setSuggestions(SuggestedWords suggestedWords, List<String> layoutSets) {
        this.suggestedWords = suggestedWords;
        // Any open lower row is closed first, because it lists words from the old list.
        dismissMoreSuggestionsPanel();
        stripRow.removeAllViews();
        // With five words, three are shown and the more button follows; with three or fewer there
        // is no button.
        int shown = Math.min(STRIP_SLOTS, suggestedWords.size());
        addWords(stripRow, 0, shown);
        if (suggestedWords.size() > shown) {
            stripRow.addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void showMoreSuggestions() {
        // Rebuilt on every tap so it reflects the current words.
        moreRow.removeAllViews();
        addWords(moreRow, STRIP_SLOTS, suggestedWords.size());
        moreRow.setVisibility(VISIBLE);
    }

    public boolean isShowingMoreSuggestionPanel() {
        return moreRow.getVisibility() == VISIBLE;
    }

    public void dismissMoreSuggestionsPanel() {
        moreRow.setVisibility(GONE);
        moreRow.removeAllViews();
    }

    /** A strip that should not show keeps its space unless the window is fullscreen. */
    public void updateVisibility(boolean shouldShow, boolean isFullscreen) {
        setVisibility(shouldShow ? VISIBLE : (isFullscreen ? GONE : INVISIBLE));
    }
}
