/*
 * Collects language ids enabled and disabled since the last push, then merges them into a string
 * set stored under a caller-given key. Each id is pending in at most one of the two sets, and the
 * latest call wins. pushSyncState applies the changes and clears them.
 */
package com.zennobex.core.sync;

import android.content.SharedPreferences;

import com.zennobex.lang.LanguageItem;
import com.zennobex.lang.LanguageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects the languages enabled and disabled since the last push, and pushes them into the set
 * of language ids kept under a sync key in the default SharedPreferences.
 */
public class LanguageSyncManager {
    private static final LanguageSyncManager INSTANCE = new LanguageSyncManager();

    /**
     * enableLanguage and disableLanguage each move an id out of the other set. Example: enabling
     * "de" and then disabling it leaves "de" pending only as disabled.
     */
    private final Set<String> enabled = new HashSet<>();
    private final Set<String> disabled = new HashSet<>();

    public static LanguageSyncManager getInstance() {
        return INSTANCE;
    }

    public void enableLanguages(Set<String> ids) {
        for (String id : ids) {
            enableLanguage(id);
        }
    }

    public void enableLanguage(String id) {
        disabled.remove(id);
        enabled.add(id);
    }

    public void disableLanguage(String id) {
        enabled.remove(id);
        disabled.add(id);
    }

    /**
     * Applies the collected changes to the set stored under key and clears them. Before the first
     * push the stored set starts as the added languages.
     */
    public void pushSyncState(String key) {
        LanguageManager manager = LanguageManager.getInstance();
        Set<String> added = new HashSet<>();
        for (LanguageItem item : manager.getEnabledLanguages()) {
            added.add(item.getId());
        }
        SharedPreferences prefs = manager.getPreferences();
        // The stored set is copied, because a set returned by getStringSet must not be changed;
        // with nothing stored yet, the current languages are the starting point.
        Set<String> synced = new HashSet<>(prefs.getStringSet(key, added));
        synced.addAll(enabled);
        // Removals run after additions, but no id is ever in both sets. Example: stored {en, fr}
        // with enabled {de} and disabled {fr} gives {en, de}.
        synced.removeAll(disabled);
        prefs.edit().putStringSet(key, synced).apply();
        // Cleared only after the write, so the next push starts from a clean slate.
        enabled.clear();
        disabled.clear();
    }
}
