/*
 * Extends the suggestion strip so that closing the expanded row notifies a single dismiss
 * listener.
 */
package com.zennobex.keyboardview.suggestions;

import android.content.Context;

/**
 * The strip the service builds for its input view; tells its dismiss listener when an open
 * more-suggestions row is closed.
 */
public class MoreSuggestionsStripView extends SuggestionStripView {

    /** Told after the more-suggestions row was closed. */
    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener dismissListener;

    public MoreSuggestionsStripView(Context context) {
        super(context);
    }

    public void setDefaultSuggestStripViewListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void dismissMoreSuggestionsPanel() {
        // Visibility is read before the parent hides the row, so the listener hears only a real
        // close and not the dismiss that setSuggestions performs on every update.
        boolean wasShowing = isShowingMoreSuggestionPanel();
        super.dismissMoreSuggestionsPanel();
        if (wasShowing && dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
