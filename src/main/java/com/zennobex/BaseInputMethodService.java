/*
 * Acts as the input method service that decides when the suggestion strip is shown, what it shows,
 * and how much of the screen the keyboard window claims. Lifecycle callbacks from the system are
 * passed on to the KeyboardFacade and KeyboardController singletons. Suggestion lists flow from
 * showSuggestions or showDefaultSuggestions into showSuggestionStrip. That method first hands each
 * list to suggestionController, then sets the strip's visibility and contents from the current
 * InputTextState. setInputLogic must run before any suggestions are shown, because it supplies
 * suggestionController and suggestionEngine, and both are null until then.
 */
package com.zennobex;

import android.content.Context;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;

import com.zennobex.callback.FullscreenListener;
import com.zennobex.config.AppSettings;
import com.zennobex.ui.LayoutIds;
import com.zennobex.ui.ViewIds;
import com.zennobex.ui.theme.KeyboardPreview;
import com.zennobex.themes.core.ThemeManager;
import com.zennobex.engine.tracking.SuggestionTracker;
import com.zennobex.inputmethod.latin.SuggestedWords;
import com.zennobex.inputmethod.latin.settings.RuntimeSettings;
import com.zennobex.inputmethod.latin.state.InputTextState;
import com.zennobex.inputmethod.latin.state.LatinImeLogic;
import com.zennobex.keyboardview.keyboard.KeyboardController;
import com.zennobex.keyboardview.keyboard.KeyboardSwitchState;
import com.zennobex.keyboardview.keyboard.KeyboardViewCallback;
import com.zennobex.keyboardview.keyboard.panel.ComposingView;
import com.zennobex.keyboardview.keyboard.panel.SuggestView;
import com.zennobex.keyboardview.suggestions.MoreSuggestionsStripView;
import com.zennobex.keyboardview.suggestions.SuggestionStripView;

/**
 * Base input method service that connects the suggestion strip with the keyboard.
 */
public abstract class BaseInputMethodService extends InputMethodService implements KeyboardSwitchState,
        FullscreenListener, SuggestionStripView.SuggestionStripViewListener {

    /**
     * Source of the current InputTextState, read on each strip update.
     */
    private LatinImeLogic settingsStore;
    /**
     * Null until setInputLogic runs; it receives every list passed to showSuggestionStrip and
     * supplies the default suggestions.
     */
    private RuntimeSettings suggestionController;
    /**
     * Null when the bound view has no strip with that id; strip operations here check for this
     * before touching it.
     */
    private SuggestionStripView suggestionStrip;
    /**
     * Set by setInputView; while it is null, onComputeInsets leaves the superclass insets
     * unchanged.
     */
    private View inputView;
    /**
     * Package-visible so SuggestionListenerAdapter can reattach it on dismiss; set in
     * setInputLogic.
     */
    AppSettings suggestionEngine;

    public BaseInputMethodService() {
        super();
        settingsStore = LatinImeLogic.getInstance();
    }

    @Override
    public void dismissMoreSuggestions() {
        // Only this strip subclass has a more-suggestions panel; other strips, and null, are
        // ignored.
        if (suggestionStrip instanceof MoreSuggestionsStripView) {
            ((MoreSuggestionsStripView)suggestionStrip).dismissMoreSuggestionsPanel();
        }
    }

    @Override
    public void bindSuggestionStrip(View view) {
        suggestionStrip = view.findViewById(ViewIds.suggestion_strip_view_zegine);
        if (hasSuggestionStrip()) {
            suggestionStrip.setSuggestionStripViewListener(this, view);
        }
    }

    @Override
    public void showSuggestions(SuggestedWords suggestedWords) {
        if (isKeyboardSuppressed()) {
            return;
        }
        // A list of zero or one entry counts as nothing to show, so the strip is reset to the
        // default suggestions instead.
        if (suggestedWords.size() <= 1) {
            clearSuggestions();
        } else {
            showSuggestionStrip(suggestedWords);
        }
        // Tracking runs in both branches, but not when the keyboard is suppressed.
        SuggestionTracker.getInstance().trackSuggestions(suggestedWords);
    }

    public void setInputLogic(RuntimeSettings suggestionController) {
        this.suggestionController = suggestionController;
        this.suggestionEngine = AppSettings.getInstance();
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {
        updateFullscreenMode();
    }

    @Override
    public void refreshStripVisibility(boolean suggest, boolean forceReset) {
        // A true suggest hides the strip and runs the dismissal hook. Otherwise the defaults are
        // shown, and the strip is made visible first only when forceReset is set.
        if (suggest) {
            hideSuggestionStrip();
            onSuggestionStripDismissed();
        } else {
            if (forceReset) {
                showSuggestionStripView();
            }
            showDefaultSuggestions();
        }
    }

    public void showSuggestionStrip(SuggestedWords suggestedWords) {
        final InputTextState inputState = settingsStore.getCurrentState();
        // Pushed before the checks below, so the controller gets the list even when no strip is
        // bound or the input view is hidden.
        suggestionController.updateSuggestions(suggestedWords);

        if (!hasSuggestionStrip()) {
            return;
        }
        if (!onEvaluateInputViewShown()) {
            return;
        }
        showSuggestionStripView();
        onSuggestionStripDismissed();
        // Example: typed word valid, cursor at word end, not composing, not predicting,
        // autoCorrect false. The indicator is on, the separator is shown and the strip stays
        // visible; with autoCorrect true the strip is hidden and the method returns.
        final boolean isAutoCorrectionIndicatorOn =
                inputState.suggestedWords.typedWordValid
                        && inputState.isCursorAtWordEnd();
        final boolean shouldSeparatorBeShown =
                inputState.composing
                        || isAutoCorrectionIndicatorOn
                        || inputState.isPredicting();

        final boolean shouldShowSuggestionsStrip = shouldSeparatorBeShown
                && !inputState.suggestedWords.autoCorrect;
        suggestionStrip.updateVisibility(shouldShowSuggestionsStrip, isFullscreenMode());
        if (!shouldShowSuggestionsStrip) {
            return;
        }

        // A typed word or a prediction list is enough to make showsAdditionalSuggestions true.
        final boolean noTypedWord = !suggestedWords.hasTypedWord();
        final boolean showsTrendingWords =
                !noTypedWord && inputState.isPredicting() && suggestedWords.hasTypedWord();
        final boolean showsAdditionalSuggestions =
                !noTypedWord
                        || suggestedWords.isPrediction()
                        || showsTrendingWords;

        boolean shouldShowSuggestions = inputState.isCursorAtWordEnd()
                || inputState.isPredicting()
                || showsAdditionalSuggestions;
        // Suggestions are set together with the provider's list from suggestionEngine, which must
        // already be set by this point.
        if (shouldShowSuggestions) {
            suggestionStrip.setSuggestions(suggestedWords,
                    suggestionEngine.getSuggestionProvider().getSuggestions());
        }
    }

    @Override
    public ComposingView createComposingView() {
        // Inflated with the keyboard preview's theme and with no parent.
        LayoutInflater inflater = LayoutInflater.from(getThemedContext());
        return (ComposingView) inflater.inflate(LayoutIds.chinese_default_composing_view, null);
    }

    @Override
    public SuggestionStripView createSuggestionStrip() {
        // Each strip gets a fresh adapter bound to this service, which is called when the strip's
        // panel is dismissed.
        MoreSuggestionsStripView strip = new MoreSuggestionsStripView(getThemedContext());
        strip.setDefaultSuggestStripViewListener(new SuggestionListenerAdapter(this));
        return strip;
    }

    @Override
    public SuggestView createSuggestView() {
        LayoutInflater inflater = LayoutInflater.from(getThemedContext());
        return (SuggestView) inflater.inflate(LayoutIds.chinese_default_suggest_view, null);
    }

    @Override
    public InputMethodService getInputMethodService() {
        return this;
    }

    @Override
    public void clearSuggestions() {
        // While the keyboard is suppressed, the strip is left exactly as it is.
        if (isKeyboardSuppressed()) {
            return;
        }
        hideSuggestionStrip();
        showDefaultSuggestions();
    }

    public Context getThemedContext() {
        ThemeManager themeManager = ThemeManager.getInstance();
        KeyboardPreview preview = themeManager.getKeyboardPreview(this);
        // A new wrapper is built on each call, so a theme change is picked up by the next view
        // created.
        return new ContextThemeWrapper(this, preview.getThemeResId());
    }

    public boolean hasSuggestionStrip() {
        return this.suggestionStrip != null;
    }

    public void hideSuggestionStrip() {
        if (this.suggestionStrip != null) {
            suggestionStrip.setVisibility(View.GONE);
            // Also closes any open more-suggestions panel so it does not outlive the hidden strip.
            suggestionStrip.dismissMoreSuggestionsPanel();
        }
    }

    protected boolean shouldHideKeyboard() {
        final KeyboardViewCallback keyboardController = KeyboardController.getInstance();
        final boolean inputViewShown = onEvaluateInputViewShown();

        // The keyboard counts as hidden only if the input view is not shown and the controller
        // reports a hidden keyboard for the current state and mode.
        return !inputViewShown
                && keyboardController.isKeyboardHidden(settingsStore.getCurrentState(), keyboardController.getKeyboardMode());
    }

    @Override
    public void onComputeInsets(InputMethodService.Insets outInsets) {
        super.onComputeInsets(outInsets);
        // Each early return keeps the insets computed by the superclass.
        if (this.inputView == null) {
            return;
        }
        View keyboardView = KeyboardController.getInstance().getVisibleKeyboardView();
        if (keyboardView == null) {
            return;
        }
        if (!hasSuggestionStrip()) {
            return;
        }

        final int inputHeight = inputView.getHeight();
        // With the keyboard hidden, both insets equal the input view height, so the input window
        // does not push the app content up.
        if (shouldHideKeyboard() && !keyboardView.isShown()) {
            outInsets.contentTopInsets = inputHeight;
            outInsets.visibleTopInsets = inputHeight;
            return;
        }
        int visibleHeight = inputHeight;

        // Example: an input view of 800 px and a keyboard view of 600 px give 200, the value used
        // below when the keyboard is visible.
        final int adjustedHeight = inputHeight - KeyboardController.getInstance().getVisibleKeyboardView().getHeight();
        if (keyboardView.isShown()) {
            final Rect touchableRect = KeyboardController.getInstance().computeTouchableRect(inputHeight);

            // Touches outside the keyboard's rectangle then pass through to the app.
            outInsets.touchableInsets = InputMethodService.Insets.TOUCHABLE_INSETS_REGION;
            outInsets.touchableRegion.set(touchableRect);
        }
        // The controller is given the region even when the keyboard view is not shown; in that
        // case the region holds the superclass value.
        KeyboardController.getInstance().setTouchableRegion(outInsets.touchableRegion);
        // When the keyboard is visible, only the area above the keyboard view is left to the app.
        if (KeyboardController.getInstance().isKeyboardVisible()) {
            visibleHeight = adjustedHeight;
        }
        outInsets.contentTopInsets = visibleHeight;
        outInsets.visibleTopInsets = visibleHeight;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Input state is reset before the service is torn down.
        KeyboardFacade.getInstance().onResetInput();
        super.onDestroy();
    }

    @Override
    public void onDisplayCompletions(CompletionInfo[] applicationSpecifiedCompletions) {
        // Completions supplied by the editor are handed to the facade.
        KeyboardFacade.getInstance().resetKeyboardStateOnDisplay(applicationSpecifiedCompletions);
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        KeyboardFacade.getInstance().onFinishSession();
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        KeyboardFacade.getInstance().onFinishInputView(getCurrentInputEditorInfo(), finishingInput);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        // Handling of the input-view start goes to the facade, together with the editor info and
        // the restart flag.
        KeyboardFacade.getInstance().onStartInputView(attribute, restarting);
    }

    @Override
    public void onUpdateSelection(int oldSelectionStart, int oldSelectionEnd, int newSelectionStart, int newSelectionEnd, int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelectionStart, oldSelectionEnd, newSelectionStart, newSelectionEnd, candidatesStart, candidatesEnd);
        // Only the new selection bounds are passed on; the old bounds and the candidate range stay
        // with the superclass.
        KeyboardFacade.getInstance().updateSelection(newSelectionStart, newSelectionEnd);
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        KeyboardFacade.getInstance().onWindowHidden();
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        KeyboardFacade.getInstance().onWindowShown();
        // The controller is told the input view is shown after the facade has handled the window.
        KeyboardController.getInstance().onInputViewShown(true);
    }

    public boolean isKeyboardSuppressed() {
        return KeyboardController.getInstance().isSuppressed();
    }

    // Hook for subclasses; does nothing by default.
    public void onSuggestionStripDismissed() {
    }

    public void showDefaultSuggestions() {
        final InputTextState inputState = settingsStore.getCurrentState();
        // useEmptySuggestions selects an empty list; otherwise the settings' defaults are used.
        // Either list goes straight to showSuggestionStrip, skipping the size check in
        // showSuggestions.
        final SuggestedWords defaultSuggestedWords = inputState.useEmptySuggestions
                ? SuggestedWords.getEmptyInstance()
                : suggestionController.getSettingsValues().defaultSuggestions;
        showSuggestionStrip(defaultSuggestedWords);
    }

    public void showSuggestionStripView() {
        if (suggestionStrip != null)
        suggestionStrip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setInputView(View view) {
        // Keeps the view for onComputeInsets and binds the strip the same way bindSuggestionStrip
        // does; a view without the strip id leaves the strip null.
        super.setInputView(view);
        this.inputView = view;
        this.suggestionStrip = view.findViewById(ViewIds.suggestion_strip_view_zegine);
        if (hasSuggestionStrip()) {
            suggestionStrip.setSuggestionStripViewListener(this, view);
        }
    }
}
