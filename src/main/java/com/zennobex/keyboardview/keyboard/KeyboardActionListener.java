/*
 * Defines the callbacks that a keyboard view sends to its listener. Function keys use negative
 * codes, while enter and space use their own character codes.
 */
package com.zennobex.keyboardview.keyboard;

/**
 * Receives what the keyboard views report: key presses and releases, the code of a tapped key,
 * and whole texts (emoji, suggestions).
 */
public interface KeyboardActionListener {
    /**
     * The codes are negative so they can never clash with a character code passed to onCodeInput.
     */
    int CODE_SHIFT = -1;
    int CODE_SWITCH_ALPHA_SYMBOL = -2;
    int CODE_DELETE = -5;
    int CODE_MENU = -6;
    int CODE_EMOJI = -7;
    int CODE_LANGUAGE_SWITCH = -8;
    int CODE_GIF = -9;
    int CODE_EXTRA_KEYBOARD = -10;
    int CODE_ENTER = '\n';
    int CODE_SPACE = ' ';

    void onPressKey(int code, int repeatCount, boolean isSinglePointer);

    void onReleaseKey(int code, boolean withSliding);

    void onCodeInput(int code, int x, int y, boolean isKeyRepeat);

    void onTextInput(String text);
}
