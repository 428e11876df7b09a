/*
 * Loads the language list once from the asset file, registers each layout set's display name with
 * LocaleNameResolver and restores each language's saved layout set. Every later question is
 * answered by reading the preferences afresh. The added languages are kept as one comma-joined
 * string of ids, so every list method splits it, works on a fresh copy and writes the whole string
 * back. init must run before getInstance, which returns null until then.
 */
package com.zennobex.lang;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zennobex.base.utils.AssetUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The languages the app ships (assets/languages.json) and the user's choices: the added languages
 * in order, the multilingual switch, the current language and each language's layout set. The
 * choices live in the default SharedPreferences, where the keyboard reads them.
 */
public class LanguageManager {
    private static final String DATA_FILE = "languages.json";
    private static final String KEY_ENABLED = "enabled_languages";
    private static final String KEY_MULTILINGUAL = "multilingual_typing";
    private static final String KEY_CURRENT = "current_language";
    private static final String KEY_LAYOUT_SET = "layout_set_";
    private static final String SYNC_KEY = "synced_languages";

    private static LanguageManager sInstance;

    private final Context context;
    private final SharedPreferences prefs;
    /** Every language of the data file; the first one is the language a new user starts with. */
    private final List<LanguageItem> languages = new ArrayList<>();

    /**
     * Keeps one manager per application context; a call with a different application context
     * builds a new manager and reloads the data file.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.context != app) {
            sInstance = new LanguageManager(app);
        }
    }

    public static LanguageManager getInstance() {
        return sInstance;
    }

    private LanguageManager(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            JSONObject data = new JSONObject(AssetUtils.readAsset(context, DATA_FILE));
            // The "layouts" object maps each layout-set code to the name shown for it.
            JSONObject layouts = data.getJSONObject("layouts");
            Iterator<String> names = layouts.keys();
            while (names.hasNext()) {
                String name = names.next();
                LocaleNameResolver.getInstance().putName(name, layouts.getString(name));
            }
            JSONArray list = data.getJSONArray("languages");
            for (int i = 0; i < list.length(); i++) {
                JSONObject language = list.getJSONObject(i);
                JSONArray sets = language.getJSONArray("layouts");
                List<String> layoutSets = new ArrayList<>();
                for (int j = 0; j < sets.length(); j++) {
                    layoutSets.add(sets.getString(j));
                }
                LanguageItem item = new LanguageItem(language.getString("id"),
                        language.getString("title"), language.getString("name"), layoutSets);
                // A layout set saved under "layout_set_" plus the id, e.g. "layout_set_zh_CN",
                // replaces the first-listed default.
                String chosen = prefs.getString(KEY_LAYOUT_SET + item.getId(), null);
                if (chosen != null) {
                    item.setSelectedLocale(chosen);
                }
                languages.add(item);
            }
        } catch (IOException | JSONException e) {
            // A missing asset, malformed JSON or a missing field all end here, so a failed load
            // throws instead of leaving a partial list.
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    /** The added languages, in the user's order. */
    public List<LanguageItem> getEnabledLanguages() {
        // Maps each stored id back to its item and keeps the stored order, e.g. "zh_CN,en_US"
        // gives Chinese, then English.
        List<LanguageItem> enabled = new ArrayList<>();
        for (String id : getEnabledIds()) {
            enabled.add(find(id));
        }
        return enabled;
    }

    /** The languages that are not added yet, in the data file's order. */
    public List<LanguageItem> getAvailableLanguages() {
        List<String> enabled = getEnabledIds();
        List<LanguageItem> available = new ArrayList<>();
        for (LanguageItem item : languages) {
            if (!enabled.contains(item.getId())) {
                available.add(item);
            }
        }
        return available;
    }

    public boolean isEnabled(LanguageItem item) {
        return getEnabledIds().contains(item.getId());
    }

    /** Adds the language at the end of the list, unless it is there already. */
    public void addLanguage(LanguageItem item) {
        // The list from getEnabledIds is a mutable copy, so the id is appended and the whole
        // joined string saved. A duplicate id is skipped, so each language appears once.
        List<String> ids = getEnabledIds();
        if (!ids.contains(item.getId())) {
            ids.add(item.getId());
            saveEnabledIds(ids);
        }
    }

    public void removeLanguage(LanguageItem item) {
        List<String> ids = getEnabledIds();
        // Removing the last id stores an empty string, which splits to no ids, so
        // getCurrentLanguage then falls back to the data file's first language.
        ids.remove(item.getId());
        saveEnabledIds(ids);
    }

    /** Stores the added languages in the given order. */
    public void setEnabledLanguages(List<LanguageItem> items) {
        List<String> ids = new ArrayList<>();
        for (LanguageItem item : items) {
            ids.add(item.getId());
        }
        saveEnabledIds(ids);
    }

    public boolean isMultilingual() {
        return prefs.getBoolean(KEY_MULTILINGUAL, false);
    }

    public void setMultilingual(boolean multilingual) {
        prefs.edit().putBoolean(KEY_MULTILINGUAL, multilingual).apply();
    }

    /**
     * The language to type in: the chosen one while it is added, else the first added one; with
     * none added, the language a new user starts with.
     */
    public LanguageItem getCurrentLanguage() {
        List<LanguageItem> enabled = getEnabledLanguages();
        if (enabled.isEmpty()) {
            return languages.get(0);
        }
        // A stored id that names a removed language matches nothing in the loop, so the first
        // added language takes over while the stored value stays as it was.
        String id = prefs.getString(KEY_CURRENT, null);
        for (LanguageItem item : enabled) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return enabled.get(0);
    }

    public void setCurrentLanguage(String id) {
        // Stores the id as given; getCurrentLanguage ignores an id that is not in the added list.
        prefs.edit().putString(KEY_CURRENT, id).apply();
    }

    /** Keeps the layout set chosen for the language in the layout-set dialog. */
    public void setSelectedLocale(LanguageItem item, String layoutSet) {
        // Updates the manager's own item with the same id, so every list this manager returns sees
        // the new choice at once. It also persists the choice under the per-language key that the
        // constructor reads back on the next load.
        find(item.getId()).setSelectedLocale(layoutSet);
        prefs.edit().putString(KEY_LAYOUT_SET + item.getId(), layoutSet).apply();
    }

    /** The preference key under which LanguageSyncManager keeps the pushed language ids. */
    public String getSyncKey() {
        return SYNC_KEY;
    }

    /**
     * A linear search over the data-file list; returns null when no language has the id.
     */
    private LanguageItem find(String id) {
        for (LanguageItem item : languages) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private List<String> getEnabledIds() {
        // With nothing stored yet, the default is the first language's id, so a new user starts
        // with exactly that language added.
        String stored = prefs.getString(KEY_ENABLED, languages.get(0).getId());
        // Wrapped in a new ArrayList because Arrays.asList is fixed-size, and callers add to and
        // remove from the result.
        return new ArrayList<>(Arrays.asList(TextUtils.split(stored, ",")));
    }

    private void saveEnabledIds(List<String> ids) {
        // apply writes to disk later, but the in-memory preferences change at once, so the next
        // getEnabledIds already sees the new list.
        prefs.edit().putString(KEY_ENABLED, TextUtils.join(",", ids)).apply();
    }
}
