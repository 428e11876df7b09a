/*
 * Gives a value type for one layout, made of an element number, a layout set name and a number-row
 * flag. The range checks depend on the numeric order of the element constants. It compares by
 * value and hashes consistently with equals, so it can serve as a map key for cached layouts.
 */
package com.zennobex.keyboardview.keyboard;

/**
 * Identifies a built layout: its element (alphabet, shifted states, symbols, extra keyboards), the
 * layout set it comes from, and whether the number row is on.
 */
public final class KeyboardId {
    /**
     * Alphabet states are 0 to 4 and symbols are 5 to 6, and isAlphabetKeyboard, isShifted and
     * shouldResetToAlphabet compare against these bounds, so new alphabet states must stay below
     * 5.
     */
    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_ALPHABET_MANUAL_SHIFTED = 1;
    public static final int ELEMENT_ALPHABET_AUTOMATIC_SHIFTED = 2;
    public static final int ELEMENT_ALPHABET_SHIFT_LOCKED = 3;
    public static final int ELEMENT_ALPHABET_SHIFT_LOCK_SHIFTED = 4;
    public static final int ELEMENT_SYMBOLS = 5;
    public static final int ELEMENT_SYMBOLS_SHIFTED = 6;
    /**
     * The pads sit far above the symbols, so every pad counts as not alphabet and as one to reset.
     */
    public static final int ELEMENT_NUMBER_PAD = 27;
    public static final int ELEMENT_PHONE_PAD = 28;
    public static final int ELEMENT_MATH_PAD = 29;
    public static final int ELEMENT_NUMBER_FIELD_PAD = 30;

    public final int elementId;
    public final String layoutSetName;
    public final boolean numberRow;

    public KeyboardId(int elementId, String layoutSetName, boolean numberRow) {
        this.elementId = elementId;
        this.layoutSetName = layoutSetName;
        this.numberRow = numberRow;
    }

    /** Symbols and the extra keyboards are left for the alphabet when a new input starts. */
    public static boolean shouldResetToAlphabet(int elementId) {
        // For example, ELEMENT_SYMBOLS_SHIFTED (6) and ELEMENT_PHONE_PAD (28) return true, while
        // ELEMENT_ALPHABET_SHIFT_LOCKED (3) returns false.
        return elementId >= ELEMENT_SYMBOLS;
    }

    public boolean isAlphabetKeyboard() {
        return elementId <= ELEMENT_ALPHABET_SHIFT_LOCK_SHIFTED;
    }

    public boolean isShifted() {
        // Elements 1 to 4 count as shifted, so a shift-locked alphabet (3) is shifted but the
        // plain alphabet (0) is not.
        return elementId >= ELEMENT_ALPHABET_MANUAL_SHIFTED && elementId <= ELEMENT_ALPHABET_SHIFT_LOCK_SHIFTED;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyboardId)) {
            return false;
        }
        KeyboardId id = (KeyboardId) other;
        return id.elementId == elementId && id.numberRow == numberRow && id.layoutSetName.equals(layoutSetName);
    }

    @Override
    public int hashCode() {
        // The number-row flag only sets the lowest bit, so two ids that differ only in that flag
        // hash to adjacent values. Equal ids always give equal hashes.
        return (elementId * 31 + layoutSetName.hashCode()) * 2 + (numberRow ? 1 : 0);
    }

    @Override
    public String toString() {
        // For example, layout set "a", element 5 with the number row on prints "a:5+numbers".
        return layoutSetName + ":" + elementId + (numberRow ? "+numbers" : "");
    }
}
