/*
 * Sits between the key view and target as a filter. Letters build a lowercase pinyin buffer, and
 * each change looks up candidates in PinyinTable and pushes the buffer and candidates to the
 * composing and suggest views. A commit sends text to target and then empties both views. While
 * the buffer is empty, every key passes straight through.
 */
package com.zennobex.keyboardview.keyboard.chinese;

import com.zennobex.keyboardview.keyboard.KeyboardActionListener;
import com.zennobex.keyboardview.keyboard.panel.ComposingView;
import com.zennobex.keyboardview.keyboard.panel.SuggestView;

import java.util.ArrayList;
import java.util.List;

/**
 * Key actions of the pinyin keyboard: letters compose pinyin, whose candidates fill the suggest
 * view; a tapped candidate, space (first candidate) or enter (the pinyin) goes to target as text.
 * Every other key goes to target.
 */
public class PinyinKeyboardActionListener implements KeyboardActionListener, ChineseSuggestStripViewListener {

    private final KeyboardActionListener target;
    private final ComposingView composingView;
    private final SuggestView suggestView;
    private final PinyinTable table;

    /**
     * The pinyin typed so far, always lowercase. The length of this buffer decides whether keys
     * are composed or passed through.
     */
    private final StringBuilder pinyin = new StringBuilder();
    /**
     * Replaced by every update, and kept so that a clicked index refers to the list that was last
     * shown.
     */
    private List<String> candidates = new ArrayList<>();

    public PinyinKeyboardActionListener(KeyboardActionListener target, ComposingView composingView,
            SuggestView suggestView) {
        this.target = target;
        this.composingView = composingView;
        this.suggestView = suggestView;
        this.table = new PinyinTable(composingView.getContext());
        // Registering here sends candidate taps back to onSuggestionClick.
        suggestView.setChineseSuggestStripViewListener(this);
    }

    @Override
    public void onPressKey(int code, int repeatCount, boolean isSinglePointer) {
        target.onPressKey(code, repeatCount, isSinglePointer);
    }

    @Override
    public void onReleaseKey(int code, boolean withSliding) {
        target.onReleaseKey(code, withSliding);
    }

    @Override
    public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) {
        // Letters of both cases compose, so 'B' appends "b".
        if (code >= 'a' && code <= 'z' || code >= 'A' && code <= 'Z') {
            pinyin.append(Character.toLowerCase((char) code));
            update();
        } else if (pinyin.length() == 0) {
            target.onCodeInput(code, x, y, isKeyRepeat);
        } else if (code == CODE_DELETE) {
            // Removes the last letter, so "ni" becomes "n". Removing the only letter gives an
            // empty buffer, whose lookup is empty, which clears both views.
            pinyin.setLength(pinyin.length() - 1);
            update();
        } else if (code == CODE_SPACE) {
            // Space commits the first candidate, or the raw pinyin when nothing matches.
            commit(candidates.isEmpty() ? pinyin.toString() : candidates.get(0));
        } else if (code == CODE_ENTER) {
            commit(pinyin.toString());
        } else {
            // Other keys, such as digits and punctuation, go to target while the pinyin stays
            // composing.
            target.onCodeInput(code, x, y, isKeyRepeat);
        }
    }

    @Override
    public void onTextInput(String text) {
        target.onTextInput(text);
    }

    @Override
    public void onSuggestionClick(int index) {
        // The index counts into the whole candidates list from the last update, which is the list
        // the suggest view was given.
        commit(candidates.get(index));
    }

    private void commit(String text) {
        // The text is sent first, and then the buffer is cleared and the views updated so they
        // show nothing.
        target.onTextInput(text);
        pinyin.setLength(0);
        update();
    }

    private void update() {
        // This runs on every change, so the candidates always match the current buffer.
        candidates = table.lookup(pinyin.toString());
        composingView.setComposingText(pinyin.toString());
        suggestView.updateSuggestions(candidates);
    }
}
