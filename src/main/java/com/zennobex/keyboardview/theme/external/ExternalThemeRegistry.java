/*
 * Keeps one shared, growing list of external themes and appends each registered resource with the
 * next id.
 */
package com.zennobex.keyboardview.theme.external;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of the themes other packages registered, in registration order. Their ids
 * start at FIRST_ID, above the built-in themes.
 */
public class ExternalThemeRegistry {
    public static final int FIRST_ID = 1000;

    private static final ExternalThemeRegistry INSTANCE = new ExternalThemeRegistry();

    private final List<ExternalTheme> themes = new ArrayList<>();

    private ExternalThemeRegistry() {
    }

    public static ExternalThemeRegistry getInstance() {
        return INSTANCE;
    }

    public List<ExternalTheme> getThemes(Context context) {
        // Returns the live list itself, so callers also see later registrations.
        return themes;
    }

    public void register(Context context, ThemeResource... themeResources) {
        for (ThemeResource resource : themeResources) {
            // Ids follow the list size, so the first three registrations get 1000, 1001 and 1002;
            // registering the same resource twice gives it a second entry with a new id.
            themes.add(new ExternalTheme(FIRST_ID + themes.size(), resource));
        }
    }
}
