/*
 * Holds one language's fixed data and the layout set currently chosen for it. LanguageManager
 * builds every item and is the only caller of the package-private constructor and setter, so the
 * choice changes only through it.
 */
package com.zennobex.lang;

import java.util.List;

/**
 * One language of the languages data file, with the layout sets it offers and the one chosen.
 */
public class LanguageItem {
    private final String id;
    private final String title;
    private final String displayName;
    private final List<String> layoutSets;
    private String selectedLocale;

    LanguageItem(String id, String title, String displayName, List<String> layoutSets) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.layoutSets = layoutSets;
        // layoutSets must hold at least one entry. The first becomes the choice until a saved one
        // replaces it, and an empty list makes get(0) throw.
        this.selectedLocale = layoutSets.get(0);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getDisplayName() {
        return displayName;
    }

    /** The layout sets this language can be typed with, e.g. qwerty, azerty. */
    public List<String> getLayoutSets() {
        return layoutSets;
    }

    /** The chosen layout set name, e.g. qwerty or pinyin. */
    public String getSelectedLocale() {
        return selectedLocale;
    }

    void setSelectedLocale(String selectedLocale) {
        this.selectedLocale = selectedLocale;
    }

    public CharSequence getLayoutSetName() {
        return LocaleNameResolver.getInstance().getDisplayName(selectedLocale);
    }
}
