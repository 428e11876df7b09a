/*
 * Caches keyboard layouts per element over the shared KeyboardLayoutSet. Layouts are keyed by the
 * KeyboardId the set reports for an element id and are held through SoftReference, so the garbage
 * collector may reclaim them under memory pressure and getKeyboard rebuilds them on the next
 * request. Every field is static, so all instances share one cache, and clear() empties it for all
 * of them.
 */
package com.zennobex.keyboardswitcher;

import android.view.inputmethod.InputMethodSubtype;

import com.zennobex.keyboardview.keyboard.KeyboardId;
import com.zennobex.keyboardview.keyboard.KeyboardLayout;
import com.zennobex.keyboardview.keyboard.internal.KeyboardLayoutSet;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class KeyboardCache {
    private static final KeyboardLayoutSet layoutSet = KeyboardLayoutSet.getInstance();
    private static final HashMap<KeyboardId, SoftReference<KeyboardLayout>> keyboardCache = new HashMap<>();
    private static final HashMap<InputMethodSubtype, Integer> subtypeIds = new HashMap<>();
    private static final KeyboardLayout[] keyboards = new KeyboardLayout[4];

    public int size() {
        // Counts entries, including ones whose layout has already been reclaimed.
        return keyboardCache.size();
    }

    /** The layout of this element in the current layout set, built when not cached or reclaimed. */
    public KeyboardLayout getKeyboard(int currentMode) {
        KeyboardId id = layoutSet.getKeyboardId(currentMode);
        SoftReference<KeyboardLayout> ref = keyboardCache.get(id);
        KeyboardLayout keyboard = ref == null ? null : ref.get();
        if (keyboard == null) {
            keyboard = layoutSet.getKeyboard(id);
            keyboardCache.put(id, new SoftReference<>(keyboard));
        }
        return keyboard;
    }

    public void clear() {
        keyboardCache.clear();
    }

}
