/*
 * Produces the key list for one keyboard id at a time from static character tables. A singleton
 * holds the selected layout set name and the number-row flag. getKeyboardId bakes both into each
 * id, and getKeyboard reads them back from the id to choose letter rows, a pad or a symbol page.
 * Positions and widths are fractions of the keyboard width, and rows are counted from the toolbar
 * at 0. Alphabet keyboards of the same set and bottom row reuse one comma key object across calls.
 */
package com.zennobex.keyboardview.keyboard.internal;

import com.zennobex.keyboardview.keyboard.KeyboardActionListener;
import com.zennobex.keyboardview.keyboard.KeyboardId;
import com.zennobex.keyboardview.keyboard.KeyboardLayout;
import com.zennobex.keyboardview.keyboard.KeyboardLayout.Key;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the layouts of the current layout set: the alphabet in its shift states, the two symbol
 * keyboards and the extra keyboards, each under a toolbar row of function keys.
 */
public final class KeyboardLayoutSet {
    /**
     * Built eagerly; because the instance holds mutable state, every caller shares the chosen
     * layout set and number row.
     */
    private static final KeyboardLayoutSet INSTANCE = new KeyboardLayoutSet();

    /**
     * Three letter rows per layout set name, top to bottom; setLayoutSet accepts only names
     * present here.
     */
    private static final Map<String, String[]> LETTER_ROWS = new HashMap<>();
    /**
     * Long-press characters keyed by lower-case base character; they are looked up for every
     * character key and upper-cased for shifted layouts.
     */
    private static final Map<Character, String> MORE_KEYS = new HashMap<>();
    /**
     * Pad keyboards by element id: three rows of four keys, plus a fourth string whose single
     * character sits between the ABC key and delete.
     */
    private static final Map<Integer, String[]> PADS = new HashMap<>();

    static {
        LETTER_ROWS.put("qwerty", new String[]{"qwertyuiop", "asdfghjkl", "zxcvbnm"});
        LETTER_ROWS.put("azerty", new String[]{"azertyuiop", "qsdfghjklm", "wxcvbn'"});
        LETTER_ROWS.put("qwertz", new String[]{"qwertzuiop", "asdfghjkl", "yxcvbnm"});
        // Pinyin shares the qwerty array object itself rather than a copy.
        LETTER_ROWS.put("pinyin", LETTER_ROWS.get("qwerty"));
        MORE_KEYS.put('a', "àáâäã");
        MORE_KEYS.put('e', "èéêë");
        MORE_KEYS.put('i', "ìíîï");
        MORE_KEYS.put('o', "òóôöõ");
        MORE_KEYS.put('u', "ùúûü");
        MORE_KEYS.put('c', "ç");
        MORE_KEYS.put('n', "ñ");
        MORE_KEYS.put('s', "ß");
        MORE_KEYS.put('.', ",?!:;'");
        PADS.put(KeyboardId.ELEMENT_NUMBER_PAD, new String[]{"123-", "456,", "789.", "0"});
        PADS.put(KeyboardId.ELEMENT_PHONE_PAD, new String[]{"123+", "456*", "789#", "0"});
        PADS.put(KeyboardId.ELEMENT_MATH_PAD, new String[]{"+−×÷", "=%()", "<>^√", "π"});
        PADS.put(KeyboardId.ELEMENT_NUMBER_FIELD_PAD, new String[]{"123/", "456:", "789-", "0"});
    }

    /** The alphabet layouts of one layout set share their deformable key, so a change shows on all. */
    private final Map<String, Key> deformableKeys = new HashMap<>();
    private String layoutSetName = "qwerty";
    private boolean numberRow;

    private KeyboardLayoutSet() {
    }

    public static KeyboardLayoutSet getInstance() {
        return INSTANCE;
    }

    /** Unknown names fall back to qwerty. */
    public void setLayoutSet(String name) {
        layoutSetName = LETTER_ROWS.containsKey(name) ? name : "qwerty";
    }

    public String getLayoutSetName() {
        return layoutSetName;
    }

    public void setNumberRow(boolean numberRow) {
        this.numberRow = numberRow;
    }

    /**
     * Builds a new id on every call from the current layout set and number-row flag.
     */
    public KeyboardId getKeyboardId(int elementId) {
        return new KeyboardId(elementId, layoutSetName, numberRow);
    }

    /**
     * Every layout starts with a toolbar row of five function keys, each 0.2 wide; the row count
     * passed to KeyboardLayout is the last row index plus one.
     */
    public KeyboardLayout getKeyboard(KeyboardId id) {
        final List<Key> keys = new ArrayList<>();
        int row = 0;
        addFunction(keys, KeyboardActionListener.CODE_MENU, "MENU", 0f, row, 0.2f);
        addFunction(keys, KeyboardActionListener.CODE_GIF, "GIF", 0.2f, row, 0.2f);
        addFunction(keys, KeyboardActionListener.CODE_EMOJI, "☺", 0.4f, row, 0.2f);
        addFunction(keys, KeyboardActionListener.CODE_LANGUAGE_SWITCH, "LANG", 0.6f, row, 0.2f);
        addFunction(keys, KeyboardActionListener.CODE_EXTRA_KEYBOARD, "NUM", 0.8f, row, 0.2f);
        row++;
        // A pad id returns early with four rows under the toolbar, e.g. the number pad uses rows 1
        // to 4 and gets a row count of 5.
        String[] pad = PADS.get(id.elementId);
        if (pad != null) {
            for (int r = 0; r < 3; r++) {
                // Four characters at width 0.25 fill the row exactly, so the centring offset works
                // out to 0.
                addChars(keys, pad[r], row++, 0.25f, false);
            }
            addFunction(keys, KeyboardActionListener.CODE_SWITCH_ALPHA_SYMBOL, "ABC", 0f, row, 0.25f);
            addChars(keys, pad[3], 0.25f, row, 0.25f, false);
            addFunction(keys, KeyboardActionListener.CODE_DELETE, "⌫", 0.5f, row, 0.25f);
            addFunction(keys, KeyboardActionListener.CODE_ENTER, "↵", 0.75f, row, 0.25f);
            return new KeyboardLayout(id, keys, row + 1);
        }
        final String[] rows;
        final String shiftLabel;
        final String switchLabel;
        if (id.isAlphabetKeyboard()) {
            // The number row is added only on alphabet keyboards and pushes the letter rows down
            // by one.
            if (id.numberRow) {
                addChars(keys, "1234567890", row++, 0.1f, false);
            }
            // The set name is taken from the id, not from the instance field.
            rows = LETTER_ROWS.get(id.layoutSetName);
            shiftLabel = "⇧";
            switchLabel = "?123";
        } else if (id.elementId == KeyboardId.ELEMENT_SYMBOLS) {
            rows = new String[]{"1234567890", "@#$%&-+()", "*\"':;!?"};
            shiftLabel = "=\\<";
            switchLabel = "ABC";
        } else {
            rows = new String[]{"~`|•√π÷×¶∆", "£¢€¥^°={}", "\\©®™✓[]"};
            shiftLabel = "?123";
            switchLabel = "ABC";
        }
        // Symbol pages also pass the shift state to addChars; upper-casing leaves characters
        // without case unchanged.
        boolean upper = id.isShifted();
        addChars(keys, rows[0], row++, 0.1f, upper);
        addChars(keys, rows[1], row++, 0.1f, upper);
        addFunction(keys, KeyboardActionListener.CODE_SHIFT, shiftLabel, 0f, row, 0.15f);
        // The third row is centred in the 0.7 between shift and delete; seven keys of width 0.1
        // fill it exactly at x 0.15, and a six-key row would start at 0.2.
        addChars(keys, rows[2], 0.15f + (0.7f - rows[2].length() * 0.1f) / 2, row, 0.1f, upper);
        addFunction(keys, KeyboardActionListener.CODE_DELETE, "⌫", 0.85f, row, 0.15f);
        row++;
        addFunction(keys, KeyboardActionListener.CODE_SWITCH_ALPHA_SYMBOL, switchLabel, 0f, row, 0.15f);
        if (id.isAlphabetKeyboard()) {
            // The cache key is the set name plus the bottom-row index, so a set keeps separate
            // comma keys with and without the number row, e.g. qwerty4 and qwerty5.
            String deformableKeyName = id.layoutSetName + row;
            if (!deformableKeys.containsKey(deformableKeyName)) {
                // This is the only key built with the last argument true, and the same object then
                // appears in every later alphabet layout of that set and row.
                deformableKeys.put(deformableKeyName, new Key(',', ",", ",", "/@", 0.15f, row, 0.1f, 1f, false, true));
            }
            keys.add(deformableKeys.get(deformableKeyName));
        } else {
            keys.add(new Key(',', ",", null, null, 0.15f, row, 0.1f, 1f, false, false));
        }
        // Space spans 0.25 to 0.75, between the comma and the period.
        keys.add(new Key(KeyboardActionListener.CODE_SPACE, "space", null, null, 0.25f, row, 0.5f, 1f, false, false));
        keys.add(new Key('.', ".", null, MORE_KEYS.get('.'), 0.75f, row, 0.1f, 1f, false, false));
        addFunction(keys, KeyboardActionListener.CODE_ENTER, "↵", 0.85f, row, 0.15f);
        return new KeyboardLayout(id, keys, row + 1);
    }

    private static void addFunction(List<Key> keys, int code, String label, float x, int row, float width) {
        keys.add(new Key(code, label, null, null, x, row, width, 1f, true, false));
    }

    /** A row of one key per character, centred. */
    private static void addChars(List<Key> keys, String chars, int row, float width, boolean upper) {
        // The start x is half the width left over, e.g. ten keys of 0.1 start at 0 and nine start
        // at 0.05.
        addChars(keys, chars, (1f - chars.length() * width) / 2, row, width, upper);
    }

    private static void addChars(List<Key> keys, String chars, float x, int row, float width, boolean upper) {
        for (int i = 0; i < chars.length(); i++) {
            char c = chars.charAt(i);
            // The lookup happens before upper-casing, so shifted keys still find their accents.
            String more = MORE_KEYS.get(c);
            String label = String.valueOf(c);
            if (upper) {
                label = label.toUpperCase(Locale.ROOT);
                more = more == null ? null : more.toUpperCase(Locale.ROOT);
            }
            // The key code is the label's first character, so a shifted key sends the upper-case
            // code.
            keys.add(new Key(label.charAt(0), label, null, more, x + i * width, row, width, 1f, false, false));
        }
    }
}
