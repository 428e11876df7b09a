/*
 * A single process-wide map from layout-set code to display name. LanguageManager fills it while
 * loading the data file, and it is read whenever a layout-set name is shown.
 */
package com.zennobex.lang;

import java.util.HashMap;
import java.util.Map;

/**
 * Display names of the layout sets, as the languages data file gives them.
 */
public class LocaleNameResolver {
    private static final LocaleNameResolver INSTANCE = new LocaleNameResolver();

    private final Map<String, String> names = new HashMap<>();

    public static LocaleNameResolver getInstance() {
        return INSTANCE;
    }

    void putName(String locale, String name) {
        // A code listed twice keeps the later name.
        names.put(locale, name);
    }

    /** The name to show for a layout set; a code the data file does not name shows as is. */
    public CharSequence getDisplayName(String locale) {
        String name = names.get(locale);
        return name == null ? locale : name;
    }
}
