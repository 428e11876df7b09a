/*
 * Singleton that forwards keyboard and theme calls to other singletons, chiefly InputController,
 * KeyboardController, ThemeManager and ExternalThemeRegistry. It holds no state of its own, so
 * every call acts on those shared instances. initialize hands a context to InputController,
 * AppSettings and KeyboardController. attachToView and resetKeyboardState set ThemeManager's
 * attached flag to opposite values. onStartInput passes runtime settings to both controllers and,
 * when possible, to the service itself.
 */
package com.zennobex;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;

import com.zennobex.engine.event.KeyboardEventHandler;
import com.zennobex.event.listener.KeyboardEventListener;
import com.zennobex.input.InputController;
import com.zennobex.inputmethod.latin.state.LatinImeLogic;
import com.zennobex.inputmethod.latin.settings.RuntimeSettings;
import com.zennobex.inputmethod.latin.SuggestedWords;
import com.zennobex.keyboardview.keyboard.KeyboardController;
import com.zennobex.keyboardview.theme.external.ExternalTheme;
import com.zennobex.keyboardview.theme.external.ExternalThemeRegistry;
import com.zennobex.keyboardview.theme.external.ThemeResource;
import com.zennobex.config.AppSettings;
import com.zennobex.lang.LanguageItem;
import com.zennobex.language.SuggestionListener;
import com.zennobex.language.SuggestionProvider;
import com.zennobex.themes.core.KeyboardTheme;
import com.zennobex.themes.core.ThemeManager;

import java.util.List;

public class KeyboardFacade {

    /**
     * Created eagerly when the class loads. The private constructor leaves getInstance as the only
     * way to get it.
     */
    private static final KeyboardFacade INSTANCE = new KeyboardFacade();

    private KeyboardFacade() {
    }

    public static KeyboardFacade getInstance() {
        return INSTANCE;
    }

    /**
     * Resolves themeId to a KeyboardTheme, then wraps context with that theme's styleId.
     */
    public Context getThemedContext(final Context context, final int themeId) {
        KeyboardTheme theme = ThemeManager.getInstance().getTheme(context, themeId);
        return ThemeManager.createThemedContext(context, theme.styleId);
    }

    /**
     * Get suggestions based on current input
     *
     * @param languageItem current input
     * @return list of suggestions
     */
    public List<String> getSuggestions(LanguageItem languageItem) {
        return SuggestionProvider.getInstance().getSuggestions(languageItem);
    }

    /**
     * Marks the keyboard as detached and tells KeyboardController a reload is needed, undoing what
     * attachToView sets.
     */
    public void resetKeyboardState() {
        ThemeManager.getInstance().setAttached(false);
        KeyboardController.getInstance().setReloadRequired(true);
    }

    public void updateSelection(int newSelStart, int newSelEnd) {
        InputController.getInstance().updateSelection(newSelStart, newSelEnd);
    }

    public void initialize(final Context context) {
        InputController.getInstance().init(context);
        AppSettings.init(context);
        KeyboardController.getInstance().onContextChanged(context);
    }

    /**
     * A null or empty packageName does nothing. Otherwise the first registered theme whose source
     * has that package name is applied through the default SharedPreferences. Null entries and
     * entries without a source are skipped, and when nothing matches the current theme stays as it
     * is.
     */
    public void applyExternalTheme(final Context context, final String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        List<ExternalTheme> themes = ExternalThemeRegistry.getInstance().getThemes(context);
        for (ExternalTheme theme : themes) {
            if ((theme != null) && (theme.getSource() != null)) {
                if (packageName.equals(theme.getSource().getPackageName())) {
                    final int themeId = theme.getId();
                    ThemeManager.getInstance().applyTheme(themeId, PreferenceManager.getDefaultSharedPreferences(context));
                    break;
                }
            }
        }
    }

    public void registerThemes(Context context, ThemeResource... themeResources) {
        ExternalThemeRegistry.getInstance().register(context, themeResources);
    }


    /**
     * InputController's session starts first, then logic's settings values are copied to
     * KeyboardController. Only a BaseInputMethodService also receives logic itself through
     * setInputLogic.
     */
    public void onStartInput(InputMethodService context,
                             RuntimeSettings logic,
                             SuggestionListener listener) {
        InputController.getInstance().onStartInput(context, logic, listener);
        KeyboardController.getInstance().setSettingsValues(logic.getSettingsValues());
        if (context instanceof BaseInputMethodService)
            ((BaseInputMethodService) context).setInputLogic(logic);
    }

    /**
     * Attaches the keyboard to the given view container.
     *
     * @param placeHolderView ime view container
     * @param currentThemeId  theme identifier
     */
    public void attachToView(final ViewGroup placeHolderView,
                             final int currentThemeId) {
        // Set before the view is built, so ThemeManager already counts as attached while the view
        // is created.
        ThemeManager.getInstance().setAttached(true);
        KeyboardTheme actualTheme = ThemeManager.getInstance().getTheme(placeHolderView.getContext(),
                currentThemeId);
        KeyboardController controller = KeyboardController.getInstance();
        // The controller's context is switched to one styled with the chosen theme before the view
        // is created, so the new view picks up that style.
        controller.onContextChanged(ThemeManager.createThemedContext(placeHolderView.getContext(), actualTheme.styleId));
        // A null view and no fullscreen overlay mean the keyboard is built directly inside
        // placeHolderView.
        controller.createInputView(placeHolderView, null, false);
        // Starts input with a blank EditorInfo and LatinImeLogic's current state, with no real
        // editor attached. The values 0 and -1 go to KeyboardController unchanged.
        controller.onStartInput(new EditorInfo(), LatinImeLogic.getInstance().getCurrentState(), 0, -1);
    }

    public void placeView(ViewGroup contentLayout,
                          View view,
                          boolean fullscreenOverlay) {
        // Unlike attachToView, this neither changes the context nor sets the attached flag.
        KeyboardController.getInstance().createInputView(contentLayout, view, fullscreenOverlay);
    }

    public void onStartInputView(EditorInfo editorInfo,
                                 boolean restarting) {
        InputController.getInstance().onStartInputView(editorInfo, restarting);
    }

    public void setKeyboardListener(KeyboardEventListener listener) {
        KeyboardController.getInstance().setKeyboardEventListener(listener);
    }

    public void setEventHandler(KeyboardEventHandler eventHandler) {
        InputController.getInstance().setEventHandler(eventHandler);
    }

    public void commitSuggestion(LanguageItem languageItem,
                                 String suggestionText) {
        InputController.getInstance().commitSuggestion(languageItem, suggestionText);
    }

    public void setSettingsListener(SelectionCallback listener) {
        InputController.getInstance().setSettingsListener(listener);
    }


    public void setSuggestionsEnabled(boolean enabled) {
        InputController.getInstance().setSuggestionsEnabled(enabled);
    }

    /**
     * Only hands the completions to InputController.displayCompletions; nothing is reset here.
     */
    public void resetKeyboardStateOnDisplay(CompletionInfo[] completionInfos) {
        InputController.getInstance().displayCompletions(completionInfos);
    }

    public void onFinishInputView(EditorInfo info,
                                  boolean finishingInput) {
        InputController.getInstance().onFinishInputView(info, finishingInput);
    }

    /**
     * Returns InputController's current suggested words.
     */
    public SuggestedWords getCurrentState() {
        return InputController.getInstance().getCurrentState();
    }

    public void onWindowShown() {
        InputController.getInstance().onWindowShown();
    }

    public void onWindowHidden() {
        InputController.getInstance().onWindowHidden();
    }

    public void onUpdateCursor() {
        InputController.getInstance().onUpdateCursor();
    }

    public void onFinishSession() {
        InputController.getInstance().onFinishSession();
    }

    public void onResetInput() {
        InputController.getInstance().onResetInput();
    }



}
