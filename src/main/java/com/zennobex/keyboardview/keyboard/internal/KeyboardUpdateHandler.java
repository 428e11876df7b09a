/*
 * Decides layout switches by reading the current element id from the listener's shown keyboard and
 * calling the listener's set methods, so each call assumes the previous switch was already
 * applied. Press, release, input and text events drive the transitions, and flags is treated only
 * as zero or non-zero. The only state kept here is an element id that saveKeyboardState stores and
 * the next loadKeyboard consumes. The double-tap lock depends on the listener's key timer, which
 * is started on the first shift press.
 */
package com.zennobex.keyboardview.keyboard.internal;

import com.zennobex.input.touch.TouchEvent;
import com.zennobex.keyboardview.keyboard.KeyboardActionListener;
import com.zennobex.keyboardview.keyboard.KeyboardId;
import com.zennobex.keyboardview.keyboard.KeyboardLayout;

/**
 * The keyboard's state machine: decides from the shown layout and each key which layout comes
 * next (shift, automatic caps, shift lock, symbols, extra keyboards) and asks its listener to show
 * it.
 */
public class KeyboardUpdateHandler {

    /** The switch actions the state machine asks for. */
    public interface KeyboardUpdateListener {
        KeyboardLayout getKeyboard();

        void setAlphabetKeyboard();

        void setAlphabetManualShiftedKeyboard();

        void setAlphabetAutomaticShiftedKeyboard();

        void setAlphabetShiftLockedKeyboard();

        void setAlphabetShiftLockShiftedKeyboard();

        void setSymbolsKeyboard();

        void setSymbolsShiftedKeyboard();

        void switchToNextExtraKeyboard();

        void setExtraKeyboard();

        void onDisplayEmojiKeyboard();

        int getKeyboardShiftMode();

        void requestUpdatingShiftState(int flags, int mode);

        void startKeyTimer();

        void cancelKeyTimer();

        boolean isKeyTimerActive();
    }

    /**
     * Marks that no state is waiting to be restored; loadKeyboard resets the field to this after
     * each use.
     */
    private static final int NO_SAVED_STATE = -1;

    private final KeyboardUpdateListener listener;
    private int savedElementId = NO_SAVED_STATE;

    public KeyboardUpdateHandler(KeyboardUpdateListener listener) {
        this.listener = listener;
    }

    private int currentElementId() {
        KeyboardLayout keyboard = listener.getKeyboard();
        // When no keyboard is shown yet, the plain alphabet is assumed.
        return keyboard == null ? KeyboardId.ELEMENT_ALPHABET : keyboard.mId.elementId;
    }

    /**
     * Shows the alphabet with the shift state that flags (the editor's caps mode) asks for; a
     * saved shift lock or symbols state is restored instead, once.
     */
    public void loadKeyboard(int flags, int mode) {
        int saved = savedElementId;
        // The field is cleared before branching so a saved state is restored on one load only; a
        // saved plain or shifted alphabet falls through to the caps-driven default.
        savedElementId = NO_SAVED_STATE;
        if (saved == KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED) {
            listener.setAlphabetShiftLockedKeyboard();
        } else if (saved == KeyboardId.ELEMENT_SYMBOLS) {
            listener.setSymbolsKeyboard();
        } else if (saved == KeyboardId.ELEMENT_SYMBOLS_SHIFTED) {
            listener.setSymbolsShiftedKeyboard();
        } else {
            resetToDefaultState(flags, mode);
        }
    }

    public void onPressKey(int code, boolean flag, int flags, int mode) {
        int current = currentElementId();
        if (code == KeyboardActionListener.CODE_SHIFT) {
            onPressShift(current);
        } else if (code == KeyboardActionListener.CODE_SWITCH_ALPHA_SYMBOL) {
            // This relies on the alphabet element ids being numerically lowest, up to the
            // lock-shifted one; any higher id goes back to the alphabet with automatic caps
            // applied.
            if (current <= KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCK_SHIFTED) {
                listener.setSymbolsKeyboard();
            } else {
                resetToDefaultState(flags, mode);
            }
        } else if (code == KeyboardActionListener.CODE_EXTRA_KEYBOARD) {
            // The extra keyboard key cycles to the next extra keyboard whatever is shown.
            listener.switchToNextExtraKeyboard();
        }
    }

    /**
     * One press shifts for one letter; a second press within the key timer locks; a press on a
     * shifted or locked keyboard goes back to lower case (held on a locked one it shows the
     * lock-shifted state until released).
     */
    private void onPressShift(int current) {
        switch (current) {
            case KeyboardId.ELEMENT_ALPHABET:
                listener.setAlphabetManualShiftedKeyboard();
                listener.startKeyTimer();
                break;
            case KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED:
            case KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED:
                // The timer is only started from the plain alphabet, so from an automatic shift a
                // lock needs a timer still pending from an earlier press.
                if (listener.isKeyTimerActive()) {
                    listener.cancelKeyTimer();
                    listener.setAlphabetShiftLockedKeyboard();
                } else {
                    listener.setAlphabetKeyboard();
                }
                break;
            case KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED:
                // Lock-shifted is only a held state; onReleaseKey turns it into the plain
                // alphabet, which ends the lock.
                listener.setAlphabetShiftLockShiftedKeyboard();
                break;
            case KeyboardId.ELEMENT_SYMBOLS:
                listener.setSymbolsShiftedKeyboard();
                break;
            case KeyboardId.ELEMENT_SYMBOLS_SHIFTED:
                listener.setSymbolsKeyboard();
                break;
            default:
                break;
        }
    }

    public void onReleaseKey(int code, boolean flag, int flags, int mode) {
        // Only the lock-shifted state reacts to a release, so a lock ends when the shift press
        // that began on it is released.
        if (code == KeyboardActionListener.CODE_SHIFT
                && currentElementId() == KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCK_SHIFTED) {
            listener.setAlphabetKeyboard();
        }
    }

    /** After a key was input: a one-letter shift ends, then automatic caps is updated. */
    public void onEvent(TouchEvent touchEvent, int flags, int mode) {
        int current = currentElementId();
        // Only positive codes end a one-letter shift; shift lock and symbols are left as they are.
        if (touchEvent.code > 0 && (current == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED
                || current == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED)) {
            listener.setAlphabetKeyboard();
        }
        // Runs after the unshift so automatic caps can shift the keyboard again.
        listener.requestUpdatingShiftState(flags, mode);
    }

    /** A whole text (emoji, suggestion) ends a one-letter shift like a letter does. */
    public void onInputText(String text) {
        int current = currentElementId();
        if (current == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED
                || current == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED) {
            listener.setAlphabetKeyboard();
        }
    }

    /** Automatic caps: flags != 0 shifts the plain alphabet, flags == 0 unshifts an automatic shift. */
    public void updateShiftState(int flags, int mode) {
        int current = currentElementId();
        // Manual shift and shift lock are left alone, so automatic caps never overrides them.
        if (flags != 0 && current == KeyboardId.ELEMENT_ALPHABET) {
            listener.setAlphabetAutomaticShiftedKeyboard();
        } else if (flags == 0 && current == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED) {
            listener.setAlphabetKeyboard();
        }
    }

    public void resetToDefaultState(int flags, int mode) {
        if (flags != 0) {
            listener.setAlphabetAutomaticShiftedKeyboard();
        } else {
            listener.setAlphabetKeyboard();
        }
    }

    public void saveKeyboardState() {
        // Stores whatever is shown, but loadKeyboard restores only shift lock and the two symbol
        // ids.
        savedElementId = currentElementId();
    }
}
