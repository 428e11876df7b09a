/*
 * Holds the immutable list of keys of one layout together with a ProximityInfo built from them,
 * which answers which key is at or nearest a point. Positions are in units that do not depend on
 * pixels, and the view scales them to its own size. Only the deformable key is ever changed, and
 * that happens in place through updateKeyboardDeformableKeyAndDeformableMoreKey.
 */
package com.zennobex.keyboardview.keyboard;

import com.zennobex.inputmethod.keyboard.ProximityInfo;

import java.util.Collections;
import java.util.List;

/**
 * A built keyboard: its keys placed in a grid of rows, x and width as fractions of the keyboard
 * width, y and height in rows.
 */
public class KeyboardLayout {

    /** One key; the deformable key may change its label and output. */
    public static final class Key {
        /**
         * The code, label, output and more keys are left non-final because the deformable key
         * rewrites them in place. Geometry never changes, which keeps the ProximityInfo valid.
         */
        public int code;
        public String label;
        public String outputText;
        public String moreKeys;
        public final float x;
        public final float y;
        public final float width;
        public final float height;
        public final boolean functional;
        final boolean deformable;

        public Key(int code, String label, String outputText, String moreKeys, float x, float y, float width,
                   float height, boolean functional, boolean deformable) {
            this.code = code;
            this.label = label;
            this.outputText = outputText;
            this.moreKeys = moreKeys;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.functional = functional;
            this.deformable = deformable;
        }

        public boolean contains(float ux, float uy) {
            // The bounds are half-open, so a point on an edge that two keys share belongs to
            // exactly one of them. A key at x 0.1 with width 0.1 contains 0.1 but not 0.2.
            return ux >= x && ux < x + width && uy >= y && uy < y + height;
        }
    }

    /** Labels the deformable key can take; the ones it does not show become its more keys. */
    private static final String DEFORMABLE_CHOICES = ",/@";

    public final KeyboardId mId;
    public final int rowCount;
    private final List<Key> keys;
    private final ProximityInfo proximityInfo;

    public KeyboardLayout(KeyboardId id, List<Key> keys, int rowCount) {
        this.mId = id;
        // The list cannot be resized, but the Key objects in it can still change their text
        // fields.
        this.keys = Collections.unmodifiableList(keys);
        this.rowCount = rowCount;
        // This is built once from the final key positions and the row count. It stays correct for
        // the whole life of the layout because geometry never moves.
        this.proximityInfo = new ProximityInfo(this.keys, rowCount);
    }

    public List<Key> getKeys() {
        return keys;
    }

    /** The key at the point (fractions of the width, rows), or the nearest one. */
    public Key getKeyAt(float ux, float uy) {
        int index = proximityInfo.getNearestKeyIndex(ux, uy);
        // A negative index means no key was found, and the caller gets null.
        return index < 0 ? null : keys.get(index);
    }

    /**
     * Shows text on the deformable key (the one beside space) and offers the other choices as its
     * more keys. True when the key changed, so the view must redraw.
     */
    public boolean updateKeyboardDeformableKeyAndDeformableMoreKey(String text) {
        // Only the first deformable key found is updated, because the method returns as soon as it
        // has handled one.
        for (Key key : keys) {
            if (!key.deformable) {
                continue;
            }
            // Text that is already shown returns false, so the caller can skip a redraw.
            if (text.equals(key.label)) {
                return false;
            }
            key.label = text;
            key.outputText = text;
            // Single-character text becomes the key's code. Longer text gets code 0, and
            // MainKeyboardView then types outputText instead because it is longer than one
            // character.
            key.code = text.length() == 1 ? text.charAt(0) : 0;
            // Text "/" leaves ",@" as the more keys. Text that is not one of the choices, such as
            // ".com", removes nothing and offers all three.
            key.moreKeys = DEFORMABLE_CHOICES.replace(text, "");
            return true;
        }
        return false;
    }

    public ProximityInfo getProximityInfo() {
        return proximityInfo;
    }
}
