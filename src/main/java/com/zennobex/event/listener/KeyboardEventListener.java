/*
 * A one-method callback that receives the element id and the mode of the layout just shown.
 */
package com.zennobex.event.listener;

import com.zennobex.keyboardview.keyboard.KeyboardViewCallback.KeyboardMode;

/**
 * Told each time the keyboard shows another layout.
 */
public interface KeyboardEventListener {
    void onKeyboardChanged(int elementId, KeyboardMode mode);
}
