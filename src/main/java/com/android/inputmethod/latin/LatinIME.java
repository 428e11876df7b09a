/*
 * Runs the keyboard as an input method service and publishes the live instance through a static
 * getter. onCreateInputView inflates the window, builds the suggestion strip and the keys, and
 * records the theme and key view it used. onStartInputView rebuilds the view when either of these
 * has changed, then reloads settings, picks the layout set, adds or removes the pinyin panel and
 * starts the keyboard controller. Key callbacks send presses and releases to KeyboardController's
 * state machine and send codes and text to InputController. chinesePanel decides the caps mode,
 * and toggled decides whether the keyboard state is saved when input ends.
 */
package com.android.inputmethod.latin;

import android.content.res.TypedArray;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.all.language.keyboard.R;
import com.zennobex.BaseInputMethodService;
import com.zennobex.KeyboardFacade;
import com.zennobex.function.gifsending.search.GifSearchFragment;
import com.zennobex.function.keyboardmenu.KeyboardMenuFragment;
import com.zennobex.input.InputController;
import com.zennobex.input.touch.TouchEvent;
import com.zennobex.inputmethod.latin.settings.RuntimeSettings;
import com.zennobex.inputmethod.latin.settings.SettingsValues;
import com.zennobex.inputmethod.latin.state.LatinImeLogic;
import com.zennobex.keyboardswitcher.KeyboardSwitcher;
import com.zennobex.keyboardview.keyboard.KeyboardActionListener;
import com.zennobex.keyboardview.keyboard.KeyboardController;
import com.zennobex.keyboardview.keyboard.KeyboardViewCallback.KeyboardMode;
import com.zennobex.keyboardview.keyboard.chinese.PinyinKeyboardActionListener;
import com.zennobex.keyboardview.keyboard.internal.KeyboardLayoutSet;
import com.zennobex.keyboardview.keyboard.panel.ComposingView;
import com.zennobex.keyboardview.keyboard.panel.SuggestView;
import com.zennobex.keyboardview.suggestions.SuggestionStripView;
import com.zennobex.lang.LanguageItem;
import com.zennobex.lang.LanguageManager;
import com.zennobex.language.SuggestionListener;
import com.zennobex.screen.ScreenManager;
import com.zennobex.themes.core.ThemeManager;

/**
 * The keyboard's input method service: builds the input view (screens, suggestion strip, keys),
 * turns key actions into edits through the input logic and the keyboard's state machine, and
 * applies the settings.
 */
public class LatinIME extends BaseInputMethodService implements KeyboardActionListener, SuggestionListener {
    /**
     * Length of the buzz after each key press when vibration is turned on.
     */
    private static final long KEYPRESS_VIBRATION_MILLIS = 20;
    /**
     * When the layout set has this name, the Chinese composing and candidate panel is shown.
     */
    private static final String PINYIN_LAYOUT_SET = "pinyin";

    /**
     * Points at the running service; onDestroy clears it only if it still points at that same
     * service, so a newer instance is never cleared by an older one.
     */
    private static LatinIME instance;

    /**
     * Created in onCreate and reloaded by loadSettings on every onStartInputView;
     * performKeyFeedback reads its current values.
     */
    private RuntimeSettings settings;
    private FrameLayout screenContainer;
    private View keyboardArea;
    private ViewGroup stripContainer;
    /**
     * Non-null exactly while the pinyin panel is attached to stripContainer; capsMode reads it.
     */
    private View chinesePanel;
    /**
     * Snapshot of the main key view made when the input view was built; onStartInputView compares
     * it with the controller's current view.
     */
    private View inputKeyboardView;
    /**
     * Theme id in effect when the input view was built; a different current id makes
     * onStartInputView rebuild the view.
     */
    private int inputViewThemeId;
    /**
     * Set through setToggled, then read and reset in onFinishInputView, so it applies to one input
     * session only.
     */
    private boolean toggled;

    /**
     * Returns null before onCreate and after onDestroy.
     */
    public static LatinIME getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = new RuntimeSettings(this);
        KeyboardFacade.getInstance().initialize(this);
        KeyboardSwitcher.initialize(this, this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateInputView() {
        KeyboardController controller = KeyboardController.getInstance();
        // The controller gets the themed context before it builds any key view for this window.
        controller.onContextChanged(getThemedContext());
        View view = LayoutInflater.from(getThemedContext()).inflate(R.layout.input_view, null);
        screenContainer = view.findViewById(R.id.screen_container);
        keyboardArea = view.findViewById(R.id.keyboard_area);
        stripContainer = view.findViewById(R.id.strip_container);
        // A new view starts with no pinyin panel; clearing the reference lets updateChinesePanel
        // add one to the new strip container instead of thinking it is already there.
        chinesePanel = null;
        SuggestionStripView strip = createSuggestionStrip();
        strip.setId(R.id.suggestion_strip_view_zegine);
        stripContainer.addView(strip);
        // The window's hardware acceleration flag is passed on, so the key view is built to match
        // how the window draws.
        boolean hwAcceleration = (getWindow().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0;
        controller.createInputView(view.findViewById(R.id.keyboard_container), view, hwAcceleration);
        // Every newly built view starts on the alphabet keyboard.
        KeyboardSwitcher.getInstance().setAlphabetKeyboard();
        // Recorded after createInputView, so the next onStartInputView compares against the view
        // that was just built.
        inputKeyboardView = controller.getMainKeyboardView();
        inputViewThemeId = ThemeManager.getInstance().getCurrentThemeId(this);
        return view;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        KeyboardFacade.getInstance().onStartInput(this, settings, this);
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        // A theme applied since the input view was built, or a keyboard attached elsewhere (a theme
        // preview), takes effect with a new input view.
        if (inputViewThemeId != ThemeManager.getInstance().getCurrentThemeId(this)
                || KeyboardController.getInstance().getMainKeyboardView() != inputKeyboardView) {
            // onCreateInputView refreshes both snapshots, so the check above passes until the
            // theme or key view changes again.
            setInputView(onCreateInputView());
        }
        // Preferences are read again each time the keyboard is shown, so changes made in settings
        // take effect on the next field.
        loadSettings();
        LanguageItem language = LanguageManager.getInstance().getCurrentLanguage();
        // With no current language, the layout set receives a null locale.
        KeyboardLayoutSet.getInstance().setLayoutSet(language == null ? null : language.getSelectedLocale());
        // Must come after setLayoutSet, because it reads the layout set name, and before
        // controller.onStartInput, because capsMode depends on chinesePanel.
        updateChinesePanel();
        super.onStartInputView(editorInfo, restarting);
        KeyboardController controller = KeyboardController.getInstance();
        controller.onStartInput(editorInfo, LatinImeLogic.getInstance().getCurrentState(), capsMode(),
                editorInfo.imeOptions);
        // Example: a field with TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS gets "@" on
        // the key beside space.
        controller.updateDeformableKeys(deformableKeyLabel(editorInfo));
        // The shift state is updated from the cursor's caps mode in the newly started field.
        KeyboardSwitcher.getInstance().requestUpdatingShiftState(capsMode(), 0);
    }

    /** The key beside space types "@" in e-mail fields, "/" in address fields, else ",". */
    private static String deformableKeyLabel(EditorInfo editorInfo) {
        // The mask keeps only the variation bits and drops the class and flags. For example, a URI
        // field with a flag set still gives TYPE_TEXT_VARIATION_URI and so "/".
        int variation = editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
        if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
            return "@";
        }
        // Every other variation, including none, gives ",".
        return variation == InputType.TYPE_TEXT_VARIATION_URI ? "/" : ",";
    }

    /** The pinyin layout types through the Chinese composing and candidate views over the strip. */
    private void updateChinesePanel() {
        // Calling equals on the constant keeps this false, without throwing, when there is no
        // layout set name.
        boolean pinyin = PINYIN_LAYOUT_SET.equals(KeyboardLayoutSet.getInstance().getLayoutSetName());
        KeyboardController controller = KeyboardController.getInstance();
        // Each branch acts only when the panel's state has to change, so repeated calls never add
        // a second panel and never remove one twice.
        if (pinyin && chinesePanel == null) {
            ComposingView composingView = createComposingView();
            SuggestView suggestView = createSuggestView();
            LinearLayout panel = new LinearLayout(this);
            // The composing line is placed above the candidate list.
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.addView(composingView);
            panel.addView(suggestView);
            // Added to the strip container after the suggestion strip that onCreateInputView put
            // there.
            stripContainer.addView(panel);
            chinesePanel = panel;
            // The pinyin listener receives these same two views, so it writes into the panel that
            // is actually on screen.
            controller.getMainKeyboardView().setPinyinKeyboardActionListener(
                    new PinyinKeyboardActionListener(this, composingView, suggestView));
        } else if (!pinyin && chinesePanel != null) {
            stripContainer.removeView(chinesePanel);
            chinesePanel = null;
            // The listener is removed together with the panel, so the key view holds no listener
            // for views that are gone.
            controller.getMainKeyboardView().setPinyinKeyboardActionListener(null);
        }
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        KeyboardController controller = KeyboardController.getInstance();
        // A mode the user toggled into (the emoji palette) is not restored next time.
        if (!toggled) {
            controller.saveKeyboardState();
        }
        // Reset so a toggle affects only the session in which it happened.
        toggled = false;
        controller.onHideWindow();
        // Closes the keyboard menu, so it is not left open when the keyboard shows again.
        ScreenManager.getInstance().closeScreen(KeyboardMenuFragment.class);
    }

    @Override
    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }

    /** Re-reads the preferences; the keyboard, the strip and the input logic use them from now. */
    public void loadSettings() {
        // Must run before getSettingsValues, which returns the values loaded here.
        settings.loadSettings(this);
        SettingsValues values = settings.getSettingsValues();
        KeyboardController.getInstance().setSettingsValues(values);
        // The suggestions switch goes to the input logic as well as to the keyboard, so both stop
        // or start suggesting together.
        InputController.getInstance().setSuggestionsEnabled(values.showSuggestions);
    }

    public FrameLayout getScreenContainer() {
        return screenContainer;
    }

    public void setKeyboardAreaVisible(boolean visible) {
        // GONE also gives up the area's layout space, not just its drawing.
        keyboardArea.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Keys type into target (an edit text of a screen) while it is set; null goes back to the editor. */
    public void setInputTarget(InputConnection target, EditorInfo info) {
        // Called with null target to send keys back to the app's editor.
        InputController.getInstance().setInputTarget(target, info);
        // The keyboard state is reset with the caps mode read from the new target's cursor.
        KeyboardController.getInstance().resetToDefaultState(capsMode(), 0);
    }

    /** Lists the added languages over the keyboard; the one tapped becomes the typing language. */
    public void showLanguageSelector() {
        // Index 0 and index 1 in the result follow the order of this array; the TypedArray has to
        // be recycled once the colors are read.
        TypedArray colors = getThemedContext().obtainStyledAttributes(
                new int[]{R.attr.kbStripBackgroundColor, R.attr.kbStripTextColor});
        // The fallback colors are used when the current theme does not define these attributes.
        int background = colors.getColor(0, 0xFF37474F);
        int textColor = colors.getColor(1, 0xFFFFFFFF);
        colors.recycle();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(background);
        // The title and every row are as tall as one key row.
        int rowHeight = getResources().getDimensionPixelSize(R.dimen.config_key_row_height);
        TextView title = new TextView(this);
        title.setText(R.string.language_selector_title);
        title.setTextColor(textColor);
        list.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        LanguageManager languages = LanguageManager.getInstance();
        LanguageItem current = languages.getCurrentLanguage();
        for (LanguageItem item : languages.getEnabledLanguages()) {
            TextView row = new TextView(this);
            // Languages are compared by id; with no current language, no row gets the check mark.
            boolean selected = current != null && current.getId().equals(item.getId());
            row.setText(selected ? "✓ " + item.getDisplayName() : item.getDisplayName());
            row.setTextColor(textColor);
            // Each row's listener keeps its own item from the loop, so a tap switches to the
            // language that row shows.
            row.setOnClickListener(v -> {
                languages.setCurrentLanguage(item.getId());
                screenContainer.removeView(list);
                screenContainer.setVisibility(View.GONE);
                setKeyboardAreaVisible(true);
                // Runs start-up again with restarting true, so the layout set, the pinyin panel
                // and the keys all follow the new language.
                onStartInputView(getCurrentInputEditorInfo(), true);
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        }
        // Removes any other screen first, so the list is the only thing in the container.
        screenContainer.removeAllViews();
        screenContainer.addView(list);
        screenContainer.setVisibility(View.VISIBLE);
        // The keys stay hidden until a row is tapped.
        setKeyboardAreaVisible(false);
    }

    /** Pinyin has no capitals, so the Chinese keyboard never shifts by itself. */
    private int capsMode() {
        return chinesePanel != null ? 0 : InputController.getInstance().getCursorCapsMode();
    }

    private void performKeyFeedback() {
        SettingsValues values = settings.getSettingsValues();
        // Sound and vibration are checked separately, so either one can be on without the other.
        if (values.soundOn) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, -1);
        }
        if (values.vibrateOn) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Devices without a vibrator get no buzz and no error.
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(KEYPRESS_VIBRATION_MILLIS);
            }
        }
    }

    @Override
    public void onPressKey(int code, int repeatCount, boolean isSinglePointer) {
        // Feedback is given on press, so it comes before the key's character is handled.
        performKeyFeedback();
        // The controller receives the caps mode at the moment of the press, so a shift press is
        // judged against the current cursor.
        KeyboardController.getInstance().onPressKey(code, isSinglePointer, capsMode(), 0);
    }

    @Override
    public void onReleaseKey(int code, boolean withSliding) {
        KeyboardController.getInstance().onReleaseKey(code, withSliding, 0, 0);
    }

    @Override
    public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) {
        KeyboardController controller = KeyboardController.getInstance();
        switch (code) {
            case CODE_SHIFT:
            case CODE_SWITCH_ALPHA_SYMBOL:
            case CODE_EXTRA_KEYBOARD:
                // The state machine switched the layout when the key was pressed.
                return;
            case CODE_EMOJI:
                // Emoji goes through the controller's toggle, which changes mode without typing
                // anything.
                controller.onToggleKeyboard(KeyboardMode.EMOJI);
                return;
            case CODE_MENU:
                ScreenManager.getInstance().showScreen(KeyboardMenuFragment.class);
                return;
            case CODE_GIF:
                ScreenManager.getInstance().showScreen(GifSearchFragment.class);
                return;
            case CODE_LANGUAGE_SWITCH:
                showLanguageSelector();
                return;
            default:
                // The edit is made first, so capsMode below reads the cursor after this character.
                // Typing ". " can therefore turn shift on for the next key.
                InputController.getInstance().onCodeInput(code);
                controller.onEvent(new TouchEvent(code, x, y), capsMode(), 0);
        }
    }

    @Override
    public void onTextInput(String text) {
        // The text is committed to the editor before the keyboard state machine is told about it.
        InputController.getInstance().onTextInput(text);
        KeyboardController.getInstance().onInputText(text);
    }

    @Override
    public void pickSuggestionManually(int index, String word) {
        // Once the pick has moved the cursor, shift is recalculated for the new position.
        InputController.getInstance().pickSuggestion(index, word);
        KeyboardController.getInstance().onInputText(word);
        KeyboardSwitcher.getInstance().requestUpdatingShiftState(capsMode(), 0);
    }
}
