/*
 * Turns keyboard key codes and text into edits of the current editor: letters build a composing
 * word, while other input commits that word and then inserts itself. The connection and editor
 * info come from the service, or from an input target while one is set. Each edit ends in
 * updateSuggestions, which refreshes the shared InputTextState and hands a SuggestedWords list to
 * the listener. At a separator or enter, the composing word may be swapped for the auto-correction
 * from that list. Call init and onStartInput before onStartInputView: the dictionary needs the
 * context, and auto-correction needs the settings.
 */
package com.zennobex.input;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.zennobex.SelectionCallback;
import com.zennobex.engine.event.KeyboardEventHandler;
import com.zennobex.inputmethod.latin.SuggestedWords;
import com.zennobex.inputmethod.latin.settings.RuntimeSettings;
import com.zennobex.inputmethod.latin.state.InputTextState;
import com.zennobex.inputmethod.latin.state.LatinImeLogic;
import com.zennobex.inputmethod.latin.suggestions.model.SuggestionInfo;
import com.zennobex.keyboardview.keyboard.KeyboardActionListener;
import com.zennobex.lang.LanguageItem;
import com.zennobex.lang.LanguageManager;
import com.zennobex.language.SuggestionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The input logic: turns key codes and texts into edits of the editor (a composing word, commits,
 * deletes, the enter action), looks up suggestions for the composing word and auto-corrects it at
 * a separator.
 */
public final class InputController {
    /**
     * One controller for the whole process; its composing word and suggestions are state shared by
     * every caller.
     */
    private static final InputController INSTANCE = new InputController();
    /**
     * Cap on dictionary completions shown for one composing word.
     */
    private static final int MAX_COMPLETIONS = 8;
    /**
     * Cap on corrections, which are looked up only when no completion matched.
     */
    private static final int MAX_CORRECTIONS = 3;

    private Context context;
    private InputMethodService service;
    private RuntimeSettings settings;
    private SuggestionListener suggestionListener;
    private KeyboardEventHandler eventHandler;
    private SelectionCallback settingsListener;
    private EditorInfo editorInfo;
    private InputConnection inputTarget;
    private EditorInfo inputTargetInfo;
    private Dictionary dictionary;
    private boolean suggestionsEnabled = true;
    /**
     * Mirrors the editor's composing region. Every change to it is followed by setComposingText,
     * commitText or finishComposingText, so both stay in step.
     */
    private final StringBuilder composingWord = new StringBuilder();
    /**
     * The list last shown. commitComposing and pickSuggestion read the auto-correction and kinds
     * from it, so it must match the composing word.
     */
    private SuggestedWords currentSuggestions = SuggestedWords.getEmptyInstance();

    private InputController() {
    }

    public static InputController getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context so a short-lived context passed in is not held.
        // loadDictionary does nothing until this has run.
        this.context = context.getApplicationContext();
    }

    public void onStartInput(InputMethodService service, RuntimeSettings settings, SuggestionListener listener) {
        this.service = service;
        this.settings = settings;
        this.suggestionListener = listener;
    }

    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        this.editorInfo = editorInfo;
        // A new editor starts with no composing word. Only the local copy is cleared here; the
        // editor is not told.
        composingWord.setLength(0);
        InputTextState state = state();
        state.hideInputView = false;
        // Decided before updateSuggestions, which reads this flag to choose between looking words
        // up and showing an empty list.
        state.useEmptySuggestions = !wantsSuggestions(editorInfo);
        loadDictionary();
        updateSuggestions();
        if (settingsListener != null) {
            settingsListener.onReady();
        }
    }

    private static InputTextState state() {
        return LatinImeLogic.getInstance().getCurrentState();
    }

    /**
     * Returns true only for plain text fields that allow suggestions and are not any of the three
     * password variations, and only while suggestions are enabled. A null info, as after
     * onResetInput, gets none.
     */
    private boolean wantsSuggestions(EditorInfo info) {
        if (!suggestionsEnabled || info == null) {
            return false;
        }
        int type = info.inputType;
        int variation = type & InputType.TYPE_MASK_VARIATION;
        return (type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (type & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) == 0
                && variation != InputType.TYPE_TEXT_VARIATION_PASSWORD
                && variation != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                && variation != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
    }

    /** The word list of the language typed in; Chinese and other languages without one have none. */
    private void loadDictionary() {
        LanguageItem language = LanguageManager.getInstance().getCurrentLanguage();
        // Keeps the part of the language id before the first underscore, so "en_US" gives "en".
        // With no current language, "en" is used.
        String code = language == null ? "en" : language.getId().split("_")[0];
        // A new Dictionary is built only when the language code changed, so reopening the same
        // editor reuses the loaded one.
        if (context != null && (dictionary == null || !dictionary.getLanguage().equals(code))) {
            dictionary = new Dictionary(context, code);
        }
    }

    /** Keys type into this connection instead of the editor's while it is set. */
    public void setInputTarget(InputConnection target, EditorInfo info) {
        // Must run before the target is replaced: finishComposing goes through connection(), so
        // the composing word is finished in the old connection, not the new one.
        finishComposing();
        inputTarget = target;
        inputTargetInfo = info;
        // The target's own EditorInfo decides whether it gets suggestions, in place of the
        // editor's.
        state().useEmptySuggestions = !wantsSuggestions(targetEditorInfo());
        updateSuggestions();
    }

    private InputConnection connection() {
        if (inputTarget != null) {
            return inputTarget;
        }
        return service == null ? null : service.getCurrentInputConnection();
    }

    private EditorInfo targetEditorInfo() {
        return inputTarget != null ? inputTargetInfo : editorInfo;
    }

    /** The caps mode the editor asks for at the cursor (0 when it wants none). */
    public int getCursorCapsMode() {
        InputConnection ic = connection();
        EditorInfo info = targetEditorInfo();
        // While a word is composed the cursor is mid-word, so no capitalisation is asked for.
        if (ic == null || info == null || composingWord.length() > 0) {
            return 0;
        }
        return ic.getCursorCapsMode(info.inputType);
    }

    public void onCodeInput(int code) {
        // A handler that returns true has consumed the key, and nothing here runs, not even the
        // suggestion update.
        if (eventHandler != null && eventHandler.onKeyCode(code)) {
            return;
        }
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        if (code == KeyboardActionListener.CODE_DELETE) {
            handleDelete(ic);
        } else if (code == KeyboardActionListener.CODE_ENTER) {
            handleEnter(ic);
        } else if (!state().useEmptySuggestions
                && (Character.isLetter(code) || (code == '\'' && composingWord.length() > 0))) {
            // Only words that get suggestions are composed; elsewhere letters go straight in.
            composingWord.appendCodePoint(code);
            ic.setComposingText(composingWord, 1);
        } else if (code > 0) {
            // Any other character is a separator: the composing word is committed first, possibly
            // auto-corrected, so the separator lands after it.
            commitComposing(ic, true);
            ic.commitText(new String(Character.toChars(code)), 1);
        }
        updateSuggestions();
    }

    private void handleDelete(InputConnection ic) {
        // Deleting inside a composing word trims the local copy and rewrites the region. When the
        // last letter goes, composing ends so the next delete works on committed text.
        if (composingWord.length() > 0) {
            composingWord.setLength(composingWord.length() - 1);
            ic.setComposingText(composingWord, 1);
            if (composingWord.length() == 0) {
                ic.finishComposingText();
            }
            return;
        }
        // A selection is removed by committing empty text over it rather than deleting one
        // character.
        if (!TextUtils.isEmpty(ic.getSelectedText(0))) {
            ic.commitText("", 1);
            return;
        }
        CharSequence before = ic.getTextBeforeCursor(2, 0);
        // A character outside the Basic Multilingual Plane is stored as two chars. Reading two
        // chars back and checking for a surrogate pair deletes both halves together, not half a
        // character.
        boolean surrogatePair = before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1));
        ic.deleteSurroundingText(surrogatePair ? 2 : 1, 0);
    }

    private void handleEnter(InputConnection ic) {
        commitComposing(ic, true);
        EditorInfo info = targetEditorInfo();
        // For example, a search field with IME_ACTION_SEARCH and no NO_ENTER_ACTION flag runs the
        // search. A field with an unspecified or NONE action, or with the flag set, gets a
        // newline.
        int action = info == null ? EditorInfo.IME_ACTION_UNSPECIFIED : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        boolean noEnterAction = info == null || (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
        if (!noEnterAction && action != EditorInfo.IME_ACTION_UNSPECIFIED && action != EditorInfo.IME_ACTION_NONE) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
    }

    /** Commits the composing word, replaced by its auto-correction when allowed and on. */
    private void commitComposing(InputConnection ic, boolean autoCorrect) {
        if (composingWord.length() == 0) {
            return;
        }
        // The correction is taken from currentSuggestions, so it is only right if
        // updateSuggestions last ran for this same word.
        String word = composingWord.toString();
        String correction = currentSuggestions.getAutoCorrection();
        if (autoCorrect && correction != null && settings != null && settings.getSettingsValues().autoCorrectEnabled) {
            word = correction;
        }
        // commitText replaces the composing region, so the typed letters are swapped for the final
        // word rather than added after it.
        ic.commitText(word, 1);
        composingWord.setLength(0);
    }

    private void finishComposing() {
        InputConnection ic = connection();
        if (composingWord.length() > 0 && ic != null) {
            ic.finishComposingText();
        }
        // Cleared even without a connection, so a stale word cannot be resumed in another editor.
        composingWord.setLength(0);
    }

    public void onTextInput(String text) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        // Text input is not a typed separator, so the composing word goes in as typed, without
        // auto-correction.
        commitComposing(ic, false);
        ic.commitText(text, 1);
        updateSuggestions();
    }

    /** A word tapped in the strip replaces the composing word and is followed by a space. */
    public void pickSuggestion(int index, String word) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        // An index past the list, or a punctuation entry, is treated as punctuation. The composing
        // word is then kept as typed and the mark follows it with no space.
        boolean punctuation = currentSuggestions.size() <= index
                || currentSuggestions.getInfo(index).kind == SuggestionInfo.KIND_PUNCTUATION;
        if (punctuation) {
            commitComposing(ic, false);
            ic.commitText(word, 1);
        } else {
            // The picked word, with a trailing space, replaces the composing region; the local
            // copy is then emptied to match.
            ic.commitText(word + " ", 1);
            composingWord.setLength(0);
        }
        updateSuggestions();
    }

    private void updateSuggestions() {
        InputTextState state = state();
        state.composing = composingWord.length() > 0;
        // Lookup happens only for a composing word in a field that allows suggestions; in any
        // other case the strip gets the empty list.
        state.predicting = state.composing && !state.useEmptySuggestions;
        // A composing word always ends at the cursor, so this is set without reading the editor.
        // onUpdateCursor reads it from the text otherwise.
        state.cursorAtWordEnd = state.composing;
        currentSuggestions = state.predicting ? computeSuggestions() : SuggestedWords.getEmptyInstance();
        if (suggestionListener != null) {
            suggestionListener.showSuggestions(currentSuggestions);
        }
    }

    /**
     * Builds the list as the typed word at rank 0, then completions, then corrections, each ranked
     * by its position. For example, if "teh" has no completion and "the" is a correction, the list
     * is ["teh", "the"] with ranks 0 and 1. When auto-correction is on and "teh" is not a valid
     * word, the autoCorrect flag is set, and getAutoCorrection then returns "the", the entry at
     * index 1.
     */
    private SuggestedWords computeSuggestions() {
        String typed = composingWord.toString();
        // Lookups are case-insensitive; matchCase restores the typed casing on each result.
        String lower = typed.toLowerCase(Locale.ROOT);
        List<String> completions = dictionary == null ? new ArrayList<>() : dictionary.getCompletions(lower, MAX_COMPLETIONS);
        // Corrections are only sought when nothing completes the prefix, so a prefix with
        // completions is never auto-corrected.
        List<String> corrections = dictionary == null || !completions.isEmpty()
                ? new ArrayList<>() : dictionary.getCorrections(lower, MAX_CORRECTIONS);
        boolean valid = dictionary != null && dictionary.isValidWord(lower);
        boolean autoCorrect = settings != null && settings.getSettingsValues().autoCorrectEnabled
                && !valid && !corrections.isEmpty();
        List<SuggestionInfo> words = new ArrayList<>();
        words.add(new SuggestionInfo(typed, SuggestionInfo.KIND_TYPED, 0));
        for (String word : completions) {
            words.add(new SuggestionInfo(matchCase(typed, word), SuggestionInfo.KIND_COMPLETION, words.size()));
        }
        for (String word : corrections) {
            words.add(new SuggestionInfo(matchCase(typed, word), SuggestionInfo.KIND_CORRECTION, words.size()));
        }
        return new SuggestedWords(words, true, valid, autoCorrect, false);
    }

    /** "Hel" gives "Hello", "HEL" gives "HELLO". */
    private static String matchCase(String typed, String word) {
        // A single capital letter is not taken as all-caps, so "H" gives "Hello" rather than
        // "HELLO". The typed string is non-empty here because suggestions are only computed while
        // composing.
        if (typed.length() > 1 && typed.equals(typed.toUpperCase(Locale.ROOT))) {
            return word.toUpperCase(Locale.ROOT);
        }
        if (Character.isUpperCase(typed.charAt(0))) {
            return Character.toUpperCase(word.charAt(0)) + word.substring(1);
        }
        return word;
    }

    /**
     * The editor moved the cursor: a composing word the cursor left is finished, and a selection is
     * reported to the settings listener.
     */
    public void updateSelection(int newSelStart, int newSelEnd) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        if (composingWord.length() > 0) {
            // Reads back as many chars as the composing word has. If they differ, the cursor has
            // moved away from the end of the word.
            CharSequence before = ic.getTextBeforeCursor(composingWord.length(), 0);
            // Moving the cursor or selecting text ends the composing word as it stands in the
            // editor, without auto-correction.
            if (newSelStart != newSelEnd || before == null || !composingWord.toString().contentEquals(before)) {
                finishComposing();
                updateSuggestions();
            }
        }
        // Only a non-empty selection is reported, with its text read from the connection.
        if (newSelStart != newSelEnd && settingsListener != null) {
            CharSequence selected = ic.getSelectedText(0);
            if (selected != null) {
                settingsListener.onSelected(selected.toString());
            }
        }
    }

    public void setEventHandler(KeyboardEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** LanguageManager keeps the layout set chosen for the language. */
    public void commitSuggestion(LanguageItem languageItem, String suggestionText) {
        // Forwards the language and the chosen text to LanguageManager; the controller keeps no
        // state of its own here.
        LanguageManager.getInstance().setSelectedLocale(languageItem, suggestionText);
    }

    public void setSettingsListener(SelectionCallback listener) {
        this.settingsListener = listener;
    }

    public void setSuggestionsEnabled(boolean enabled) {
        suggestionsEnabled = enabled;
        // Re-evaluated at once against the current target, so the strip changes without waiting
        // for the next editor.
        state().useEmptySuggestions = !wantsSuggestions(targetEditorInfo());
        updateSuggestions();
    }

    /** Completions the editor offers are shown in place of the keyboard's own. */
    public void displayCompletions(CompletionInfo[] completions) {
        // With no editor completions, the strip goes back to the controller's own suggestions for
        // the composing word.
        if (completions == null || completions.length == 0) {
            updateSuggestions();
            return;
        }
        List<SuggestionInfo> words = new ArrayList<>();
        for (CompletionInfo completion : completions) {
            if (completion != null && completion.getText() != null) {
                // Null entries and entries without text are skipped. Ranks follow the kept
                // entries, so they stay 0, 1, 2 in order.
                words.add(new SuggestionInfo(completion.getText().toString(), SuggestionInfo.KIND_APP_DEFINED, words.size()));
            }
        }
        // Marked as having no typed word and no auto-correction, so commitComposing never replaces
        // a word with an editor completion.
        currentSuggestions = new SuggestedWords(words, false, false, false, false);
        if (suggestionListener != null) {
            suggestionListener.showSuggestions(currentSuggestions);
        }
    }

    public void onFinishInputView(EditorInfo info, boolean finishingInput) {
        finishComposing();
        // Only the fields are reset; the listener is not called here, so the strip keeps what it
        // last showed.
        currentSuggestions = SuggestedWords.getEmptyInstance();
        state().composing = false;
        state().predicting = false;
    }

    /**
     * Returns the suggestions last built or shown, not the InputTextState.
     */
    public SuggestedWords getCurrentState() {
        return currentSuggestions;
    }

    public void onWindowShown() {
        state().hideInputView = false;
    }

    public void onWindowHidden() {
        state().hideInputView = true;
    }

    /** Re-reads whether the cursor ends a word. */
    public void onUpdateCursor() {
        InputConnection ic = connection();
        CharSequence before = ic == null ? null : ic.getTextBeforeCursor(1, 0);
        CharSequence after = ic == null ? null : ic.getTextAfterCursor(1, 0);
        // True when a letter comes before the cursor and no letter comes after it. For "cat|" it
        // is true, for "ca|t" false, and with no connection false.
        state().cursorAtWordEnd = !TextUtils.isEmpty(before) && Character.isLetter(before.charAt(0))
                && (TextUtils.isEmpty(after) || !Character.isLetter(after.charAt(0)));
    }

    /** The input session ended: composing is finished and a screen's edit text is no longer typed into. */
    public void onFinishSession() {
        finishComposing();
        // The target is dropped after finishing, so the composing word is finished in the target,
        // and later keys go back to the service's connection.
        inputTarget = null;
        inputTargetInfo = null;
    }

    /** Forgets the whole session: editor, composing word, suggestions, language words. */
    public void onResetInput() {
        composingWord.setLength(0);
        currentSuggestions = SuggestedWords.getEmptyInstance();
        inputTarget = null;
        inputTargetInfo = null;
        editorInfo = null;
        // Dropping the dictionary forces loadDictionary to build a fresh one on the next
        // onStartInputView, even for the same language.
        dictionary = null;
    }
}
