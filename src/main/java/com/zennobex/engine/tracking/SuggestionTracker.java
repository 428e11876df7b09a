/*
 * A process-wide singleton whose two counters only ever grow. Each call adds one list and that
 * list's size, then logs both running totals. The counts live in memory only.
 */
package com.zennobex.engine.tracking;

import com.zennobex.base.log.DebugLog;
import com.zennobex.inputmethod.latin.SuggestedWords;

/**
 * Counts the suggestion lists handed to the strip and how many words they offered.
 */
public final class SuggestionTracker {
    private static final SuggestionTracker INSTANCE = new SuggestionTracker();

    private int listCount;
    private int wordCount;

    private SuggestionTracker() {
    }

    public static SuggestionTracker getInstance() {
        return INSTANCE;
    }

    public void trackSuggestions(SuggestedWords suggestedWords) {
        listCount++;
        // For example, after lists of 3 and 5 words the log shows lists=2 words=8.
        wordCount += suggestedWords.size();
        DebugLog.log("SuggestionTracker", "lists=" + listCount + " words=" + wordCount);
    }
}
