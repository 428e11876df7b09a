/*
 * Answers the layout-set choices for a language, either a given one or the current one, straight
 * from the LanguageItem lists that LanguageManager built.
 */
package com.zennobex.language;

import com.zennobex.lang.LanguageItem;
import com.zennobex.lang.LanguageManager;

import java.util.List;

/**
 * The layout sets a language can be typed with, offered in the layout-set dialog.
 */
public class SuggestionProvider {
    private static final SuggestionProvider INSTANCE = new SuggestionProvider();

    public static SuggestionProvider getInstance() {
        return INSTANCE;
    }

    public List<String> getSuggestions(LanguageItem languageItem) {
        return languageItem.getLayoutSets();
    }

    /** The layout sets of the language being typed. */
    public List<String> getSuggestions() {
        // Needs LanguageManager.init to have run, since its getInstance is null before that.
        return getSuggestions(LanguageManager.getInstance().getCurrentLanguage());
    }
}
