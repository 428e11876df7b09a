/*
 * Parses index.json once, inside the lazily created singleton, into two parallel lists: items, and
 * at the same index that item's keywords. search walks the pairs in order and keeps the items
 * whose keyword list holds the normalized word. getKeywordsStartingWith gathers matching keywords
 * from every item into one sorted list without duplicates. If the index can't be read or parsed,
 * getInstance throws IllegalStateException and sInstance stays null, so the next call tries again.
 */
package com.zennobex.function.gifsending.search;

import android.content.Context;

import com.zennobex.base.utils.AssetUtils;
import com.zennobex.function.gifsending.dataclass.GifItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The GIFs bundled in assets/gif/: index.json lists each file with its size and keywords.
 */
public class GifCatalogue {
    public static final String ASSET_DIR = "gif/";
    private static GifCatalogue sInstance;

    private final List<GifItem> items = new ArrayList<>();
    private final List<List<String>> keywords = new ArrayList<>();

    /**
     * Synchronized so that two first callers build only one catalogue. The application context is
     * used so the singleton holds no activity.
     */
    public static synchronized GifCatalogue getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GifCatalogue(context.getApplicationContext());
        }
        return sInstance;
    }

    private GifCatalogue(Context context) {
        try {
            // A missing file, width, height or keywords field in any entry throws JSONException,
            // and the whole catalogue then fails to load.
            JSONArray index = new JSONArray(AssetUtils.readAsset(context, ASSET_DIR + "index.json"));
            for (int i = 0; i < index.length(); i++) {
                JSONObject entry = index.getJSONObject(i);
                items.add(new GifItem(entry.getString("file"), entry.getInt("width"), entry.getInt("height")));
                JSONArray words = entry.getJSONArray("keywords");
                List<String> list = new ArrayList<>();
                for (int j = 0; j < words.length(); j++) {
                    list.add(words.getString(j));
                }
                keywords.add(list);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("GIF catalogue unreadable", e);
        }
    }

    /** The GIFs that have the keyword (trimmed, any case), in catalogue order. */
    public List<GifItem> search(String keyword) {
        // Only the query is normalized, and keywords are compared as stored, so a keyword matches
        // only if index.json holds it in lower case.
        String word = keyword.trim().toLowerCase(Locale.ROOT);
        List<GifItem> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // The match is exact on the whole keyword, so "cat" does not find a GIF tagged only
            // "cats".
            if (keywords.get(i).contains(word)) {
                result.add(items.get(i));
            }
        }
        return result;
    }

    /** The catalogue's keywords that start with the query, sorted; none for an empty query. */
    public List<String> getKeywordsStartingWith(String query) {
        String prefix = query.trim().toLowerCase(Locale.ROOT);
        // The TreeSet both sorts and removes duplicates across entries. For example, the prefix
        // "ha" over [haha, happy] and [happy] gives [haha, happy].
        TreeSet<String> result = new TreeSet<>();
        for (List<String> words : keywords) {
            for (String word : words) {
                // Without the empty check, the prefix "" would match every keyword.
                if (!prefix.isEmpty() && word.startsWith(prefix)) {
                    result.add(word);
                }
            }
        }
        return new ArrayList<>(result);
    }
}
