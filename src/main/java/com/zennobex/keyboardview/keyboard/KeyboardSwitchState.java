/*
 * Connects the keyboard side to the input method service, and has the service create the composing
 * view, the suggest view and the suggestion strip that sit around the keys.
 */
package com.zennobex.keyboardview.keyboard;

import android.inputmethodservice.InputMethodService;
import android.view.View;

import com.zennobex.keyboardview.keyboard.panel.ComposingView;
import com.zennobex.keyboardview.keyboard.panel.SuggestView;
import com.zennobex.keyboardview.suggestions.SuggestionStripView;

/**
 * The service side of the keyboard: builds the panels around the keys and hears when a mode is
 * toggled on.
 */
public interface KeyboardSwitchState {

    void bindSuggestionStrip(View view);

    ComposingView createComposingView();

    SuggestionStripView createSuggestionStrip();

    SuggestView createSuggestView();

    InputMethodService getInputMethodService();

    void setToggled(boolean toggled);
}
