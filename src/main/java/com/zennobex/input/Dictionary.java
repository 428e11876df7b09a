/*
 * Loads one language's word list once in the constructor. Lines are trimmed, and blanks and
 * repeats are dropped; the words go into an ordered list for ranked lookups and a set for
 * membership checks. Completions and corrections both walk the list from the top and stop at max,
 * so results keep file order, most frequent first. isOneEditAway is the test behind corrections. A
 * missing file leaves both collections empty, and any other read error fails construction.
 */
package com.zennobex.input;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The words of one language (assets/dicts/&lt;language&gt;.txt, one per line, most frequent
 * first) that suggestions complete and correct to. A language with no list has no words.
 */
final class Dictionary {
    private final String language;
    private final List<String> words = new ArrayList<>();
    private final Set<String> wordSet = new HashSet<>();

    Dictionary(Context context, String language) {
        this.language = language;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("dicts/" + language + ".txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String word = line.trim();
                // The set's add returns false for a repeat, so only the first, highest-ranked copy
                // goes into the list.
                if (!word.isEmpty() && wordSet.add(word)) {
                    words.add(word);
                }
            }
        } catch (FileNotFoundException e) {
            // No word list for this language: no completions or corrections.
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the word list of " + language, e);
        }
    }

    String getLanguage() {
        return language;
    }

    boolean isValidWord(String word) {
        return wordSet.contains(word);
    }

    /** Words that start with prefix and are longer than it, most frequent first. */
    List<String> getCompletions(String prefix, int max) {
        List<String> result = new ArrayList<>();
        for (String word : words) {
            // A max of 0 or less returns an empty list, because the check runs before the first
            // match.
            if (result.size() >= max) {
                break;
            }
            // The length test leaves out the prefix itself. An empty prefix returns the first max
            // words.
            if (word.length() > prefix.length() && word.startsWith(prefix)) {
                result.add(word);
            }
        }
        return result;
    }

    /** Words one edit (insert, delete, replace, swap of neighbours) away from typed. */
    List<String> getCorrections(String typed, int max) {
        List<String> result = new ArrayList<>();
        for (String word : words) {
            if (result.size() >= max) {
                break;
            }
            // An exact match is not one edit away, so a correctly typed word is never offered as
            // its own correction.
            if (isOneEditAway(typed, word)) {
                result.add(word);
            }
        }
        return result;
    }

    static boolean isOneEditAway(String a, String b) {
        // Words whose lengths differ by more than one need at least two edits.
        if (a.equals(b) || Math.abs(a.length() - b.length()) > 1) {
            return false;
        }
        if (a.length() == b.length()) {
            int first = -1;
            int diffs = 0;
            for (int i = 0; i < a.length(); i++) {
                if (a.charAt(i) != b.charAt(i)) {
                    // Records only the index of the first mismatch while still counting all of
                    // them.
                    if (diffs++ == 0) {
                        first = i;
                    }
                }
            }
            if (diffs == 1) {
                return true;
            }
            // Two mismatches count only as a swap of neighbours. For example, "form" against
            // "from" differs at 1 and 2, a[1]='o' equals b[2] and a[2]='r' equals b[1], and the
            // rest "m" matches, so the result is true.
            return diffs == 2 && first + 1 < a.length() && a.charAt(first) == b.charAt(first + 1)
                    && a.charAt(first + 1) == b.charAt(first) && a.substring(first + 2).equals(b.substring(first + 2));
        }
        String longer = a.length() > b.length() ? a : b;
        String shorter = longer == a ? b : a;
        // Skips the common start, then needs the rest of the shorter word to equal the longer word
        // past one extra character. For example, "cat" against "cart" stops at i=2, and "t" equals
        // "rt" without its first character. A full match leaves both remainders empty.
        int i = 0;
        while (i < shorter.length() && shorter.charAt(i) == longer.charAt(i)) {
            i++;
        }
        return shorter.substring(i).equals(longer.substring(i + 1));
    }
}
