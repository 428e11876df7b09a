/*
 * Loads the pinyin asset once into an ordered map from pinyin to candidates. It answers prefix
 * lookups for the composing buffer, putting exact matches first and then candidates of longer
 * pinyin in file order, with no duplicates.
 */
package com.zennobex.keyboardview.keyboard.chinese;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pinyin table shipped in assets/pinyin.txt: one line per pinyin, "pinyin candidate candidate …".
 */
class PinyinTable {

    static final String FILE = "pinyin.txt";

    /**
     * Insertion order keeps the file's line order, which sets the order of the prefix matches.
     */
    private final Map<String, List<String>> table = new LinkedHashMap<>();

    PinyinTable(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming and splitting on runs of whitespace makes a blank line give a single
                // empty part, so it is skipped like a line that has only a pinyin.
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 2) continue;
                List<String> candidates = new ArrayList<>();
                for (int i = 1; i < parts.length; i++) candidates.add(parts[i]);
                // If the same pinyin appears on two lines, the later line replaces the earlier
                // one.
                table.put(parts[0], candidates);
            }
        } catch (IOException e) {
            // The failure is unchecked, so it also aborts the PinyinKeyboardActionListener
            // constructor that builds this table.
            throw new IllegalStateException("cannot read " + FILE, e);
        }
    }

    /**
     * The candidates of pinyin itself first, then those of the longer pinyin it begins.
     */
    List<String> lookup(String pinyin) {
        List<String> result = new ArrayList<>();
        // Empty input returns an empty list, which is how a commit or the last delete clears the
        // candidates.
        if (pinyin.isEmpty()) return result;
        List<String> exact = table.get(pinyin);
        if (exact != null) result.addAll(exact);
        // Every keystroke scans the whole table, so the cost grows with the number of lines.
        for (Map.Entry<String, List<String>> entry : table.entrySet()) {
            // Only strictly longer keys count, so exact matches are not added twice. With "ni" →
            // [A] and "nin" → [B, A], lookup("ni") gives [A, B].
            if (entry.getKey().length() > pinyin.length() && entry.getKey().startsWith(pinyin)) {
                for (String candidate : entry.getValue()) {
                    if (!result.contains(candidate)) result.add(candidate);
                }
            }
        }
        return result;
    }
}
