/*
 * Lists everything the service calls on the keyboard side: choosing and loading layouts, touch
 * areas and offsets, and the start, finish, hide and destroy steps of an input session. It also
 * forwards suggestions and text, and gives access to the current MainKeyboardView and its
 * KeyboardLayout.
 */
package com.zennobex.keyboardview.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.zennobex.event.listener.KeyboardEventListener;
import com.zennobex.input.touch.TouchEvent;
import com.zennobex.inputmethod.latin.state.InputTextState;
import com.zennobex.inputmethod.latin.suggestions.model.SuggestionInfo;
import com.zennobex.keyboardview.keyboard.internal.KeyboardUpdateHandler;
import com.zennobex.ui.theme.KeyboardPreview;

/**
 * What the service asks of the keyboard views: which layout shows, where it may be touched, and
 * the input lifecycle.
 */
public interface KeyboardViewCallback {

    /** What the input view shows; layoutId is the element id onToggleKeyboard shows for it. */
    enum KeyboardMode {
        /**
         * Only SYMBOLS_SHIFTED points away from the alphabet. HIDDEN, EMOJI and OTHER all carry
         * ELEMENT_ALPHABET (0).
         */
        HIDDEN(KeyboardId.ELEMENT_ALPHABET),
        EMOJI(KeyboardId.ELEMENT_ALPHABET),
        SYMBOLS_SHIFTED(KeyboardId.ELEMENT_SYMBOLS_SHIFTED),
        OTHER(KeyboardId.ELEMENT_ALPHABET);

        /**
         * The value is fixed per constant when the enum is initialised, so it cannot be changed at
         * run time.
         */
        public final int layoutId;

        KeyboardMode(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    boolean isFullscreenMode();

    boolean isKeyboardHidden(InputTextState currentTextState, KeyboardMode mode);

    void onFinishInput();

    float getVerticalOffset();

    int getCachedKeyboardCount();

    KeyboardMode getKeyboardMode();

    void resetKeyboardIfNeeded();

    KeyboardPreview getKeyboardPreview();

    Rect computeTouchableRect(int h);

    void onInitialize();

    void loadKeyboard(int flags, int mode);

    /**
     * This takes flags and mode, so it has a different signature from
     * KeyboardActionListener.onPressKey. A class that implements both interfaces holds two
     * separate overloads.
     */
    void onPressKey(int code, boolean flag, int flags, int mode);

    void onContextChanged(Context context);

    void setTouchableRegion(Region region);

    void createInputView(ViewGroup container, View view, boolean hwAcceleration);

    void onStartInput(EditorInfo editorInfo, InputTextState textState, int keyboardMode, int imeOptions);

    void setKeyboardEventListener(KeyboardEventListener keyboardEventListener);

    void onEvent(TouchEvent touchEvent, int flags, int mode);

    void setSuggestionInfo(SuggestionInfo suggestionInfo);

    void onToggleKeyboard(KeyboardMode toggleMode);

    void onInputText(String text);

    void onInputViewShown(boolean shown);

    boolean handleText(CharSequence text);

    int translateX(int x);

    /**
     * Like onPressKey here, this overload is separate from KeyboardActionListener.onReleaseKey.
     */
    void onReleaseKey(int code, boolean flag, int flags, int mode);

    void updateDeformableKeys(String text);

    void onFinishInputView(boolean finishing);

    boolean hasPendingInput();

    int translateY(int y);

    Context getContext();

    void setCandidatesShown(boolean shown);

    void resetToDefaultState(int flags, int mode);

    void onDestroy();

    void setSuggestionsVisible(boolean visible);

    void onThemeChanged(boolean changed);

    boolean isShowingEmojiPalettes();

    /**
     * This is the same view type that draws the keys and reports key actions to a
     * KeyboardActionListener.
     */
    MainKeyboardView getMainKeyboardView();

    /**
     * MainKeyboardView.getKeyboard returns this same KeyboardLayout type.
     */
    KeyboardLayout getKeyboard();

    long getNativeProximityInfo();

    void saveKeyboardState();

    void onBackgroundChanged();

    void onKeyboardDismissed();

    void onHideWindow();

    KeyboardUpdateHandler getUpdateHandler();

    void deallocateMemory();

    void onConfigurationChanged();

    View getVisibleKeyboardView();

    void onUpdateSelection();
}
