/*
 * Adds visibility, resize, reload and floating-keyboard controls on top of the view callback.
 * getInstance always returns the KeyboardSwitcher singleton, so every caller shares one controller
 * and its state.
 */
package com.zennobex.keyboardview.keyboard;

import android.content.Context;

import com.zennobex.inputmethod.latin.settings.SettingsValues;
import com.zennobex.keyboardswitcher.KeyboardSwitcher;

/**
 * The keyboard controller as the service, the facade and the menus reach it; the one object
 * behind it is the KeyboardSwitcher.
 */
public interface KeyboardController extends KeyboardViewCallback {

    static KeyboardController getInstance() {
        return KeyboardSwitcher.getInstance();
    }

    /** Marks the cached layouts stale, so the next layout shown is built again. */
    void setReloadRequired(boolean reloadRequired);

    void setSettingsValues(SettingsValues settingsValues);

    boolean isKeyboardVisible();

    /** True while the input view is hidden by the current text state. */
    boolean isSuppressed();

    /**
     * MainKeyboardView and EmojiViewContainer pass this flag to LayoutUtils when they work out
     * their row and keyboard heights, so it decides how tall both views are measured.
     */
    boolean isResizeSupported();

    /** Rebuilds and shows the current layout with the current settings. */
    void reloadKeyboard();

    void toggleFloatingKeyboard(Context context);

    void setResizeMode(boolean resizeMode);
}
