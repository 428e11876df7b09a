/*
 * Singleton that chooses which keyboard layout the input method shows and manages the keyboard
 * views around it. initialize() stores the service, action listener and switch state, and
 * createInputView() then inflates the container and fills the view fields that most other methods
 * use. Every layout switch goes through showKeyboard, which updates visibility, clears the shared
 * KeyboardCache when a reload is pending, sets the layout on MainKeyboardView and tells the event
 * listener when the layout object changed. Key presses, touch events and shift updates go to a
 * KeyboardUpdateHandler, while the floating layout and the height scale are kept in default
 * SharedPreferences.
 */
package com.zennobex.keyboardswitcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Region;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.zennobex.base.log.DebugLog;
import com.zennobex.event.listener.KeyboardEventListener;
import com.zennobex.input.touch.TouchEvent;
import com.zennobex.input.utils.InputSettingsUtils;
import com.zennobex.inputmethod.keyboard.ProximityInfo;
import com.zennobex.inputmethod.latin.state.InputTextState;
import com.zennobex.inputmethod.latin.settings.SettingsValues;
import com.zennobex.inputmethod.latin.state.LatinImeLogic;
import com.zennobex.inputmethod.latin.suggestions.model.SuggestionInfo;
import com.zennobex.keyboardview.keyboard.KeyboardActionListener;
import com.zennobex.keyboardview.keyboard.KeyboardController;
import com.zennobex.keyboardview.keyboard.KeyboardId;
import com.zennobex.keyboardview.keyboard.KeyboardLayout;
import com.zennobex.keyboardview.keyboard.KeyboardSwitchState;
import com.zennobex.keyboardview.keyboard.KeyboardViewCallback;
import com.zennobex.keyboardview.keyboard.KeyboardViewCallback.KeyboardMode;
import com.zennobex.keyboardview.keyboard.MainKeyboardView;
import com.zennobex.keyboardview.keyboard.emoji.EmojiViewContainer;
import com.zennobex.keyboardview.keyboard.internal.KeyboardBackgroundLayout;
import com.zennobex.keyboardview.keyboard.internal.KeyboardLayoutSet;
import com.zennobex.keyboardview.keyboard.internal.KeyboardTimer;
import com.zennobex.keyboardview.keyboard.internal.KeyboardUpdateHandler;
import com.zennobex.keyboardview.keyboard.internal.KeyboardUpdateHandler.KeyboardUpdateListener;
import com.zennobex.config.AppSettings;
import com.zennobex.ui.LayoutIds;
import com.zennobex.ui.ViewIds;
import com.all.language.keyboard.R;
import com.zennobex.ui.theme.KeyboardPreview;
import com.zennobex.themes.core.ThemeManager;

public final class KeyboardSwitcher implements KeyboardController, KeyboardUpdateListener {
    private static final String TAG = "KeyboardSwitcher";

    /**
     * Created eagerly with every collaborator unset; setup() fills it in later, so the fields stay
     * null until initialize() runs.
     */
    private static final KeyboardSwitcher INSTANCE = new KeyboardSwitcher();

    private final KeyboardTimer timerHandler = new KeyboardTimer();

    private InputMethodService inputMethodService;

    private KeyboardActionListener keyboardActionListener;

    public int pointerX = 0;
    public int pointerY = 0;

    /**
     * Starts as the service given to setup(); onContextChanged can replace it, and inflation and
     * preference reads use whichever context is current.
     */
    private Context context;


    /**
     * Must run before createInputView or any layout switch. Calling it again overwrites the
     * service and listener and builds a new update handler.
     */
    public static void initialize(final InputMethodService service,
                                  final KeyboardActionListener listener, final KeyboardSwitchState kbdSwitchState) {
        INSTANCE.setup(service, listener, kbdSwitchState);
    }

    private KeyboardSwitcher() {
        // Intentional empty constructor for singleton.
    }

    public static KeyboardSwitcher getInstance() {
        return INSTANCE;
    }

    /**
     * Set by createInputView and replaced on each call. Methods that dereference these views
     * without a check, such as getKeyboard and updateVisibility, need createInputView to have run
     * first.
     */
    private EmojiViewContainer emojiPalettesView;
    private View mainKeyboardFrame;
    private MainKeyboardView mainKeyboardView;

    /**
     * Only a handle: KeyboardCache keeps its maps static, so this shares entries with any other
     * KeyboardCache instance.
     */
    private KeyboardCache cache = new KeyboardCache();

    private KeyboardPreview previewAnimator;
    private KeyboardSwitchState keyboardSettings;
    private AppSettings settingsManager = AppSettings.getInstance();

    /**
     * Built at construction so getUpdateHandler has a handler even before setup(); setup() then
     * replaces it, and callers holding the old one keep a different object.
     */
    private KeyboardUpdateHandler switcherHelper = new KeyboardUpdateHandler(this);
    private boolean isFullscreen;
    private KeyboardBackgroundLayout backgroundLayout;
    private View resizeBar;
    /**
     * Optional; each notification checks it for null first.
     */
    private KeyboardEventListener keyboardEventListener;
    private SettingsValues settingsValues;
    /**
     * One-shot flag: setReloadRequired sets it and the next showKeyboard consumes it, clearing the
     * cache and resetting it to false.
     */
    private boolean reloadRequired;

    /**
     * Single path for every layout switch. The order matters: visibility is updated first, the
     * cache is cleared before the lookup so a pending reload rebuilds the layout, and the previous
     * layout is read before setKeyboard so the change check compares against what was on screen.
     * Example: calling setAlphabetKeyboard twice with no reload returns the same cached object the
     * second time, unless its soft reference was reclaimed, so onKeyboardChanged fires once.
     */
    private void showKeyboard(int mode, KeyboardMode type) {
        updateVisibility(LatinImeLogic.getInstance().getCurrentState(), type);
        if (reloadRequired) {
            cache.clear();
            reloadRequired = false;
        }
        KeyboardLayout previous = mainKeyboardView.getKeyboard();
        // Served from the shared cache; it is built on a miss or after the soft reference was
        // reclaimed.
        KeyboardLayout keyboard = cache.getKeyboard(mode);
        mainKeyboardView.setKeyboard(keyboard);
        if (keyboardEventListener != null && keyboard != previous) {
            keyboardEventListener.onKeyboardChanged(mode, type);
        }
    }

    /**
     * Stores the collaborators passed to initialize and touches no view, so it can run before
     * createInputView.
     */
    private void setup(final InputMethodService service, final KeyboardActionListener listener,
                       final KeyboardSwitchState kbdSwitchState) {

        inputMethodService = service;
        context = service;
        keyboardActionListener = listener;
        keyboardSettings = kbdSwitchState;
        settingsManager = AppSettings.getInstance();
        switcherHelper = new KeyboardUpdateHandler(this);
        isFullscreen = InputSettingsUtils.isFullscreen(this.inputMethodService);

    }

    @Override
    public boolean isFullscreenMode() {
        return false;
    }

    /**
     * Applies the hide decision to the main view and its frame, and always hides and stops the
     * emoji palette, so any showKeyboard call leaves emoji mode even when the palette was already
     * hidden.
     */
    private void updateVisibility(InputTextState state, KeyboardMode mode) {

        int visibility = isKeyboardHidden(state, mode) ? View.GONE : View.VISIBLE;
        this.mainKeyboardView.setVisibility(visibility);
        this.mainKeyboardFrame.setVisibility(visibility);
        this.emojiPalettesView.setVisibility(View.GONE);
        this.emojiPalettesView.stop();

    }

    /**
     * Hidden only when both hold: the text state asks to hide the input view and the mode is
     * HIDDEN. For example, hideInputView true with mode OTHER still shows the keyboard.
     */
    @Override
    public boolean isKeyboardHidden(InputTextState currentTextState, KeyboardMode mode) {
        return currentTextState.hideInputView && (mode == KeyboardMode.HIDDEN);
    }

    @Override
    public void switchToNextExtraKeyboard() {
        int mode = KeyboardId.ELEMENT_ALPHABET;
        // getKeyboard returns the emoji palette's layout while it is visible, and
        // onDisplayEmojiKeyboard gives the palette the alphabet, so from emoji mode the next step
        // is the number pad.
        KeyboardLayout keyboard = getKeyboard();
        // With no keyboard the cycle starts as if at the alphabet, so the first call shows the
        // number pad.
        int currentMode = keyboard == null ? KeyboardId.ELEMENT_ALPHABET : keyboard.mId.elementId;
        // Cycles alphabet -> number pad -> phone pad -> math pad; any other layout goes back to
        // the alphabet.
        switch (currentMode) {
            case KeyboardId.ELEMENT_ALPHABET:
                mode = KeyboardId.ELEMENT_NUMBER_PAD;
                break;
            case KeyboardId.ELEMENT_NUMBER_PAD:
                mode = KeyboardId.ELEMENT_PHONE_PAD;
                break;
            case KeyboardId.ELEMENT_PHONE_PAD:
                mode = KeyboardId.ELEMENT_MATH_PAD;
                break;
        }
        showKeyboard(mode, KeyboardMode.OTHER);
    }

    @Override
    public void onFinishInput() {

    }

    @Override
    public void setExtraKeyboard() {
        // The number field pad lies outside the extra keyboards' cycle, so the next
        // switchToNextExtraKeyboard shows the alphabet.
        showKeyboard(KeyboardId.ELEMENT_NUMBER_FIELD_PAD, KeyboardMode.OTHER);
    }

    @Override
    public float getVerticalOffset() {
        return 0;
    }

    @Override
    public void setAlphabetManualShiftedKeyboard() {
        showKeyboard(KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED, KeyboardMode.OTHER);
    }

    @Override
    public void setSymbolsKeyboard() {
        showKeyboard(KeyboardId.ELEMENT_SYMBOLS, KeyboardMode.OTHER);
    }

    /**
     * Counts cache entries, which include ones whose soft-referenced layouts have been reclaimed.
     */
    @Override
    public int getCachedKeyboardCount() {
        return cache != null ? cache.size() : -1;
    }

    @Override
    public KeyboardMode getKeyboardMode() {

        // HIDDEN needs the emoji palette to be off screen and the main view to be missing or not
        // shown. isShown() also checks every ancestor, so a gone frame makes it false.
        boolean hidden = (!isShowingEmojiPalettes()) && ((cache == null) || (mainKeyboardView == null) || !mainKeyboardView.isShown());
        if (hidden)
            return KeyboardMode.HIDDEN;

        if (isShowingEmojiPalettes()) {
            return KeyboardMode.EMOJI;
        }

        // Symbols shifted is the layout setSymbolsShiftedKeyboard shows; every other non-emoji id,
        // plain symbols included, reports OTHER.
        if (isKeyboardIdOneOf(KeyboardId.ELEMENT_SYMBOLS_SHIFTED)) {
            return KeyboardMode.SYMBOLS_SHIFTED;
        }

        return KeyboardMode.OTHER;
    }

    @Override
    public int getKeyboardShiftMode() {
        // While the emoji palette is visible its layout, the alphabet, is read here, which maps to
        // 0.
        KeyboardLayout keyboard = getKeyboard();
        if (keyboard == null) {
            return 0;
        }
        // Element to shift mode: manual shift gives 1, automatic shift 5, both shift-locked states 3,
        // any other element 0.
        switch (keyboard.mId.elementId) {
            case KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED:
                return 1;
            case KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED:
                return 5;
            case KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED:
            case KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCK_SHIFTED:
                return 3;
        }
        return 0;
    }

    /**
     * KeyboardId.shouldResetToAlphabet decides which elements go back to the alphabet; with no
     * current layout nothing happens.
     */
    @Override
    public void resetKeyboardIfNeeded() {
        KeyboardLayout current = getKeyboard();
        if ((current != null) && KeyboardId.shouldResetToAlphabet(current.mId.elementId)) {
            setAlphabetKeyboard();
        }
    }

    @Override
    public KeyboardPreview getKeyboardPreview() {
        return previewAnimator;
    }

    /**
     * The emoji palette never counts as a popup panel. Otherwise mainKeyboardView is dereferenced
     * without a check, so it must already exist.
     */
    public boolean isShowingPopupPanel() {
        return isShowingEmojiPalettes() ? false : mainKeyboardView.isShowingPopupPanel();
    }

    /**
     * The rect starts at h minus the visible keyboard view's height and ends 100 pixels past h.
     * Example: h = 1200 and a 500-pixel view give top 700 and bottom 1300. With a popup panel
     * showing, top becomes 0, so the whole area above the keys also takes touches.
     */
    @Override
    public Rect computeTouchableRect(int h) {
        int height = h - getVisibleKeyboardView().getHeight();

        int top = this.isShowingPopupPanel() ? 0 : height;

        int right = getVisibleKeyboardView().getWidth();
        int bottom = h + 100;
        return new Rect(0, top, right, bottom);
    }

    @Override
    public void onInitialize() {

    }

    /**
     * The handler was built with this switcher as its KeyboardUpdateListener, and it makes the
     * layout choice for a fresh field.
     */
    @Override
    public void loadKeyboard(int flags, int mode) {
        switcherHelper.loadKeyboard(flags, mode);
    }

    @Override
    public void onPressKey(int code, boolean flag, int flags, int mode) {
        switcherHelper.onPressKey(code, flag, flags, mode);
    }

    /**
     * Only replaces the stored context; views already inflated keep the one they were created with
     * until createInputView runs again.
     */
    @Override
    public void onContextChanged(Context context) {
        this.context = context;
    }

    @Override
    public void setTouchableRegion(Region region) {

    }

    /**
     * Rebuilds the whole view tree. The old main view is closed, the container emptied, the
     * container layout inflated from the current context and every view field re-read from it, so
     * view references from an earlier call go stale.
     */
    @Override
    public void createInputView(ViewGroup container, View view, boolean hwAcceleration) {

        if (mainKeyboardView != null)
            mainKeyboardView.close();
        container.removeAllViews();

        // Inflated with a null parent; the root joins the container only at addView below.
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.main_keyboard_container_zengine, null);
        backgroundLayout = rootView.findViewById(ViewIds.keyboard_background_layout);
        mainKeyboardFrame = rootView.findViewById(ViewIds.main_keyboard_frame);
        emojiPalettesView = rootView.findViewById(ViewIds.emoji_palettes_view);
        mainKeyboardView = rootView.findViewById(ViewIds.keyboard_view);

        mainKeyboardView.setHardwareAcceleratedDrawingEnabled(hwAcceleration);
        mainKeyboardView.setKeyboardActionListener(keyboardActionListener);
        mainKeyboardView.setPinyinKeyboardActionListener(null);

        emojiPalettesView.setHardwareAcceleratedDrawingEnabled(hwAcceleration);
        emojiPalettesView.setKeyboardActionListener(keyboardActionListener);

        resizeBar = rootView.findViewById(R.id.keyboard_resize_bar);
        // Each tap on smaller or larger moves the stored height scale by one RESIZE_STEP; done
        // hides the bar.
        rootView.findViewById(R.id.keyboard_resize_smaller).setOnClickListener(v -> resizeKeyboard(-RESIZE_STEP));
        rootView.findViewById(R.id.keyboard_resize_larger).setOnClickListener(v -> resizeKeyboard(RESIZE_STEP));
        rootView.findViewById(R.id.keyboard_resize_done).setOnClickListener(v -> setResizeMode(false));
        // Slide input is applied here only when settings already arrived; otherwise
        // setSettingsValues applies it later.
        if (settingsValues != null) {
            mainKeyboardView.setSlideInputEnabled(settingsValues.slideInputEnabled);
        }
        container.addView(rootView);
        // Runs after the new background layout exists; earlier calls to applyFloatingLayout return
        // early while it is null.
        applyFloatingLayout();

    }

    @Override
    public void onStartInput(EditorInfo editorInfo, InputTextState textState, int keyboardMode, int imeOptions) {
        // Number, phone and date fields get the number pad; text fields the alphabet.
        int inputClass = editorInfo.inputType & InputType.TYPE_MASK_CLASS;
        if (inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_DATETIME) {
            // Shows the number field pad directly, bypassing the update handler. For example, a
            // phone field gets the pad here, while a text or email field goes to loadKeyboard.
            setExtraKeyboard();
        } else {
            loadKeyboard(keyboardMode, imeOptions);
        }
    }

    @Override
    public void setKeyboardEventListener(KeyboardEventListener mKeyboardEventListener) {
        keyboardEventListener = mKeyboardEventListener;
    }

    @Override
    public void onEvent(TouchEvent touchEvent, int flags, int mode) {
        switcherHelper.onEvent(touchEvent, flags, mode);
    }

    @Override
    public void setSuggestionInfo(SuggestionInfo suggestionInfo) {

    }

    /**
     * Toggling to the mode already on screen goes back to the alphabet without marking the switch
     * state toggled; for example, EMOJI while the palette shows calls setAlphabetKeyboard. Any
     * other target is marked toggled first.
     */
    @Override
    public void onToggleKeyboard(KeyboardMode toggleMode) {

        KeyboardMode current = getKeyboardMode();
        Log.w(TAG, "onToggleKeyboard() : Current = " + current + " : Toggle = " + toggleMode);
        if (current == toggleMode) {
            setAlphabetKeyboard();
        } else {
            keyboardSettings.setToggled(true);
            if (toggleMode == KeyboardMode.EMOJI) {
                onDisplayEmojiKeyboard();
            } else {
                emojiPalettesView.stop();
                emojiPalettesView.setVisibility(View.GONE);
                mainKeyboardFrame.setVisibility(View.VISIBLE);
                mainKeyboardView.setVisibility(View.VISIBLE);
                // The target layout comes from the mode's layoutId, and the mode itself is what
                // showKeyboard reports to the event listener.
                showKeyboard(toggleMode.layoutId, toggleMode);
            }
        }
    }

    @Override
    public void onInputText(String text) {
        switcherHelper.onInputText(text);
    }

    @Override
    public void onInputViewShown(boolean shown) {

    }

    @Override
    public boolean handleText(CharSequence text) {
        return false;
    }

    @Override
    public int translateX(int x) {
        return x;
    }

    @Override
    public void requestUpdatingShiftState(int flags, int mode) {
        switcherHelper.updateShiftState(flags, mode);
    }

    @Override
    public void onReleaseKey(int code, boolean flag, int flags, int mode) {
        switcherHelper.onReleaseKey(code, flag, flags, mode);
    }

    /**
     * When the layout reports that its deformable keys changed for this text, the switcher shows
     * the alphabet again; with no layout nothing happens.
     */
    @Override
    public void updateDeformableKeys(String text) {
        KeyboardLayout keyboard = getKeyboard();
        if ((keyboard != null) && keyboard.updateKeyboardDeformableKeyAndDeformableMoreKey(text)) {
            setAlphabetKeyboard();
        }
    }

    @Override
    public void onFinishInputView(boolean finishing) {
    }

    @Override
    public boolean hasPendingInput() {
        return false;
    }

    @Override
    public int translateY(int y) {
        return y;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setCandidatesShown(boolean shown) {

    }

    @Override
    public void resetToDefaultState(int flags, int mode) {
        switcherHelper.resetToDefaultState(flags, mode);

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setSuggestionsVisible(boolean visible) {
    }

    @Override
    public void setAlphabetShiftLockedKeyboard() {
        showKeyboard(KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED, KeyboardMode.OTHER);
    }

    /**
     * Ignores the changed flag; when themes are enabled the main view is only redrawn, not
     * rebuilt.
     */
    @Override
    public void onThemeChanged(boolean changed) {
        if (ThemeManager.getInstance().isEnabled()) {
            if (mainKeyboardView != null)
                mainKeyboardView.invalidate();
        }
    }

    /**
     * Null-checked so it can be called before createInputView. isShown() is false while any
     * ancestor is hidden.
     */
    @Override
    public boolean isShowingEmojiPalettes() {
        return emojiPalettesView != null && emojiPalettesView.isShown();
    }

    @Override
    public void cancelKeyTimer() {
        final MainKeyboardView keyboardView = getMainKeyboardView();
        if (keyboardView != null) {
            keyboardView.cancelKeyTimer();
        }
    }

    @Override
    public boolean isKeyTimerActive() {
        MainKeyboardView mainKeyboardView = getMainKeyboardView();
        return mainKeyboardView != null && mainKeyboardView.isKeyTimerActive();
    }

    @Override
    public void setAlphabetKeyboard() {
        showKeyboard(KeyboardId.ELEMENT_ALPHABET, KeyboardMode.OTHER);
    }

    @Override
    public MainKeyboardView getMainKeyboardView() {
        return mainKeyboardView;
    }

    /**
     * Tests the current main layout's element id against each argument. The result is false when
     * the view is absent or not shown, and also for an empty argument list. A shown view must hold
     * a layout, because getKeyboard() is dereferenced.
     */
    public boolean isKeyboardIdOneOf(int... elementId) {

        if (mainKeyboardView == null || !mainKeyboardView.isShown())
            return false;

        int current = mainKeyboardView.getKeyboard().mId.elementId;
        for (int i : elementId) {
            if (current == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the emoji palette's layout when the palette is visible. emojiPalettesView is read
     * without a null check, so unlike the main-view branch this needs createInputView to have run.
     */
    @Override
    public KeyboardLayout getKeyboard() {
        if (emojiPalettesView.getVisibility() == View.VISIBLE) {
            return emojiPalettesView.getKeyboard();
        }
        if (mainKeyboardView != null) {
            return mainKeyboardView.getKeyboard();
        }
        return null;
    }

    @Override
    public void startKeyTimer() {
        final MainKeyboardView keyboardView = getMainKeyboardView();
        if (keyboardView != null) {
            keyboardView.startKeyTimer();
        }
    }

    @Override
    public void setAlphabetAutomaticShiftedKeyboard() {
        showKeyboard(KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED, KeyboardMode.OTHER);
    }

    /**
     * Returns 0 when there is no layout or the layout has no ProximityInfo; otherwise it returns
     * the native value that ProximityInfo reports.
     */
    @Override
    public long getNativeProximityInfo() {
        KeyboardLayout current = getKeyboard();
        if (current == null)
            return 0;

        ProximityInfo pi = current.getProximityInfo();
        if (pi == null)
            return 0;

        return pi.getNativeProximityInfo();
    }

    /**
     * State is saved only when something is showing: a layout from getKeyboard or the emoji
     * palette.
     */
    @Override
    public void saveKeyboardState() {
        if (getKeyboard() != null || isShowingEmojiPalettes()) {
            switcherHelper.saveKeyboardState();
        }
    }

    @Override
    public void onDisplayEmojiKeyboard() {
        DebugLog.log("xthkb", "KeyboardPreviewSwitcher.onDisplayEmojiKeyboard()");
        // The palette keeps the alphabet as the keyboard it returns to.
        KeyboardLayout keyboard = cache.getKeyboard(KeyboardId.ELEMENT_ALPHABET);
        // The main view and its frame are hidden before the palette takes the alphabet and becomes
        // visible.
        mainKeyboardView.setVisibility(View.GONE);
        mainKeyboardFrame.setVisibility(View.GONE);
        emojiPalettesView.setKeyboard(keyboard);
        emojiPalettesView.setVisibility(View.VISIBLE);
        // Reports the alphabet's element id with EMOJI, and unlike showKeyboard it reports on
        // every call, even when nothing changed.
        if (keyboardEventListener != null) {
            keyboardEventListener.onKeyboardChanged(keyboard.mId.elementId, KeyboardMode.EMOJI);
        }
    }

    @Override
    public void onBackgroundChanged() {

    }

    @Override
    public void onKeyboardDismissed() {

    }

    @Override
    public void setSymbolsShiftedKeyboard() {
        // Passes SYMBOLS_SHIFTED rather than OTHER, matching the check in getKeyboardMode.
        showKeyboard(KeyboardId.ELEMENT_SYMBOLS_SHIFTED, KeyboardMode.SYMBOLS_SHIFTED);
    }

    @Override
    public void onHideWindow() {
        if (mainKeyboardView != null) {
            mainKeyboardView.onHideWindow();
        }
    }

    @Override
    public KeyboardUpdateHandler getUpdateHandler() {
        return this.switcherHelper;
    }

    /**
     * Pending touch events are cancelled before the main view frees its memory; the emoji palette
     * is only stopped.
     */
    @Override
    public void deallocateMemory() {
        if (mainKeyboardView != null) {
            mainKeyboardView.cancelAllEvents();
            mainKeyboardView.deallocateMemory();
        }
        if (emojiPalettesView != null) {
            emojiPalettesView.stop();
        }
    }

    @Override
    public void onConfigurationChanged() {

    }

    /**
     * The view whose size computeTouchableRect uses; null before createInputView.
     */
    @Override
    public View getVisibleKeyboardView() {
        return isShowingEmojiPalettes() ? emojiPalettesView : mainKeyboardView;
    }

    @Override
    public void setAlphabetShiftLockShiftedKeyboard() {
        showKeyboard(KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCK_SHIFTED, KeyboardMode.OTHER);
    }

    @Override
    public void onUpdateSelection() {

    }

    /**
     * The height scale moves in steps of 0.1 and is clamped to 0.7 to 1.3. Example: from 1.0,
     * three taps on larger reach 1.3, and a fourth tap stays at 1.3.
     */
    private static final float RESIZE_STEP = 0.1f;
    private static final float MIN_HEIGHT_SCALE = 0.7f;
    private static final float MAX_HEIGHT_SCALE = 1.3f;

    /**
     * Does not reload now; the next showKeyboard clears the cache and rebuilds the layout.
     */
    @Override
    public void setReloadRequired(boolean reloadRequired) {
        this.reloadRequired = reloadRequired;
    }

    /** Number row and slide input follow the settings; a changed number row reloads the layout. */
    @Override
    public void setSettingsValues(SettingsValues settingsValues) {
        this.settingsValues = settingsValues;
        KeyboardLayoutSet layoutSet = KeyboardLayoutSet.getInstance();
        // Compared before setNumberRow, so the alphabet id still carries the old setting. For
        // example, an id with numberRow false and showNumberRow true counts as a change.
        boolean numberRowChanged = layoutSet.getKeyboardId(KeyboardId.ELEMENT_ALPHABET).numberRow != settingsValues.showNumberRow;
        layoutSet.setNumberRow(settingsValues.showNumberRow);
        if (mainKeyboardView != null) {
            mainKeyboardView.setSlideInputEnabled(settingsValues.slideInputEnabled);
            // A reload needs a current layout to show again, so before any layout is set the new
            // value is only stored in the layout set.
            if (numberRowChanged && mainKeyboardView.getKeyboard() != null) {
                reloadKeyboard();
            }
        }
    }

    @Override
    public boolean isKeyboardVisible() {
        return getKeyboardMode() != KeyboardMode.HIDDEN;
    }

    @Override
    public boolean isSuppressed() {
        // Uses the live mode, so this is true only when the mode is HIDDEN and the text state asks
        // to hide the input view.
        return isKeyboardHidden(LatinImeLogic.getInstance().getCurrentState(), getKeyboardMode());
    }

    /** A floating keyboard keeps its size. */
    @Override
    public boolean isResizeSupported() {
        // With no context yet, resizing counts as supported.
        return context == null || !LatinImeLogic.isFloatingKeyboardEnabled(context);
    }

    /** Shows the current layout again, built with the preferences as they are now. */
    @Override
    public void reloadKeyboard() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The layout set is updated even when no view exists yet, so the stored number-row value
        // is in place for later layout switches.
        KeyboardLayoutSet.getInstance().setNumberRow(LatinImeLogic.readShowNumberRow(prefs));
        if (mainKeyboardView == null) {
            return;
        }
        mainKeyboardView.setSlideInputEnabled(LatinImeLogic.readGestureInputEnabled(prefs));
        KeyboardLayout current = mainKeyboardView.getKeyboard();
        if (current != null) {
            // Goes through showKeyboard, so the cache, visibility and listener rules all apply;
            // the listener fires only if a different layout object comes back.
            showKeyboard(current.mId.elementId, getKeyboardMode());
        }
    }

    @Override
    public void toggleFloatingKeyboard(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference is flipped before applyFloatingLayout reads it, so the padding follows
        // the new state at once.
        prefs.edit().putBoolean(LatinImeLogic.PREF_FLOATING_KEYBOARD, !LatinImeLogic.isFloatingKeyboardEnabled(context)).apply();
        applyFloatingLayout();
        if (mainKeyboardView != null) {
            mainKeyboardView.requestLayout();
        }
    }

    /** A floating keyboard stands narrower, in the middle of the input view. */
    private void applyFloatingLayout() {
        if (backgroundLayout == null) {
            return;
        }
        // Example: on a 1080-pixel-wide display each side gets 108 pixels of padding, leaving the
        // middle 864 for the keys; without floating mode both sides get 0.
        int side = LatinImeLogic.isFloatingKeyboardEnabled(context)
                ? context.getResources().getDisplayMetrics().widthPixels / 10 : 0;
        backgroundLayout.setPadding(side, 0, side, 0);
    }

    /** In resize mode a bar over the keys makes the keyboard smaller or larger. */
    @Override
    public void setResizeMode(boolean resizeMode) {
        if (resizeBar != null) {
            // The bar stays gone when resizing is not supported, even if resize mode is requested.
            resizeBar.setVisibility(resizeMode && isResizeSupported() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the stored scale (1.0 when unset), adds the step, clamps and stores it, then asks both
     * views to lay out again. Both views are dereferenced, so createInputView must have run.
     * Example: 0.75 minus 0.1 gives 0.65, which is clamped up to 0.7.
     */
    private void resizeKeyboard(float step) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        float scale = prefs.getFloat(LatinImeLogic.PREF_KEYBOARD_HEIGHT_SCALE, 1f) + step;
        scale = Math.max(MIN_HEIGHT_SCALE, Math.min(MAX_HEIGHT_SCALE, scale));
        prefs.edit().putFloat(LatinImeLogic.PREF_KEYBOARD_HEIGHT_SCALE, scale).apply();
        mainKeyboardView.requestLayout();
        emojiPalettesView.requestLayout();
    }

}
