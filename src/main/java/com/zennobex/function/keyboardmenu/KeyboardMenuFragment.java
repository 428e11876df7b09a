/*
 * Shows a settings menu inside the keyboard. It themes every icon and label, sends the action rows
 * to onClick and the toggle switches to onCheckedChanged. setupViews must run first: it finds
 * every view, applies theme colors, loads each switch's saved state and then attaches the
 * listeners. Each switch handler writes a preference and may log a trace event and reload the
 * keyboard. Every toggle ends with LatinIME reloading its settings. A scroll listener keeps the
 * scrolled flag current, and isScrolled reports it.
 */
package com.zennobex.function.keyboardmenu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.settings.SettingsActivity;
import com.zennobex.base.utils.DeviceUtils;
import com.zennobex.base.utils.Prefs;
import com.zennobex.function.theme.theme_manage.ThemeManageActivity;
import com.zennobex.screen.base.BaseMenuFragment;
import com.zennobex.screen.ScreenManager;
import com.zennobex.themes.core.ThemeManager;
import com.zennobex.inputmethod.latin.state.LatinImeLogic;
import com.zennobex.inputmethod.latin.utils.LayoutUtils;
import com.zennobex.keyboardtrace.KeyboardTrace;
import com.zennobex.keyboardview.keyboard.KeyboardController;

public class KeyboardMenuFragment extends BaseMenuFragment implements View.OnClickListener,
        NestedScrollView.OnScrollChangeListener, CompoundButton.OnCheckedChangeListener
{

    /**
     * Container that receives the theme background in setupViews.
     */
    private View contentView;
    /**
     * Reports scroll changes to onScrollChange. Outside floating layout its height is fixed to the
     * keyboard height at the end of setupViews.
     */
    private KeyboardMenuScrollView scrollView;
    private ImageButton accountButton, closeButton;
    private View languageItem, themeItem, settingsItem, floatingKeyboardItem, adjustSizeItem,
            backupItem, restoreItem, hideKeyboardItem;
    private View showSuggestionsItem, autoCorrectionItem, slideInputItem,
            vibrateItem, soundItem, showNumberRowItem;
    private Switch showSuggestionsSwitch, autoCorrectionSwitch, slideInputSwitch,
            vibrateSwitch, soundSwitch, showNumberRowSwitch;

    /**
     * Starts false, meaning the menu is at its top. onScrollChange rewrites it on every scroll
     * event.
     */
    private boolean scrolled = false;

    @Override
    protected View createContentView(LayoutInflater inflater)
    {
        // The layout is inflated with a null parent, so the root's layout_ attributes get no
        // parent to resolve against. The parent is left to the base class.
        return inflater.inflate(R.layout.keyboard_menu, null);
    }

    @Override
    public void handleIntent(Intent intent)
    {
        // Only delegates. No intent extras are read here.
        super.handleIntent(intent);
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        // Only the vertical offset counts. For example, scrollY 120 gives true and scrolling back
        // to 0 gives false. Horizontal scrolling never changes the flag.
        scrolled = (scrollY != 0);
    }

    @Override
    protected boolean isFloatingLayout(Context context)
    {
        // Uses the same DeviceUtils check that setupViews uses to decide whether to fix the scroll
        // view height.
        return DeviceUtils.isFloatingLayout(context);
    }

    @Override
    public boolean isSwipeDismissEnabled()
    {
        // Swipe-to-dismiss is off. The menu closes through the close button or the paths in
        // onClick that call closeScreen or hideWindow.
        return false;
    }

    @Override
    public boolean isScrolled()
    {
        return scrolled;
    }

    @Override
    public void setupViews(Intent intent)
    {
        // The base setup runs before any lookup below goes through getRootView().
        super.setupViews(intent);

        contentView = getRootView().findViewById(R.id.keyboard_menu_content);
        scrollView = getRootView().findViewById(R.id.keyboard_menu_content_scroll_view);
        scrollView.setOnScrollChangeListener(this);
        // The background goes on the content container, not the scroll view, so the theme covers
        // the menu body.
        ThemeManager.getInstance().applyBackground(contentView);

        // 顶部
        accountButton = getRootView().findViewById(R.id.keyboard_menu_top_account_btn);
        // Each icon is tinted through ThemeManager with Color.BLACK as the color argument. Every
        // row below follows the same call pattern.
        ThemeManager.getInstance().applyIconColor(accountButton, Color.BLACK);
        accountButton.setOnClickListener(this);
        closeButton = getRootView().findViewById(R.id.keyboard_menu_top_close_btn);
        ThemeManager.getInstance().applyIconColor(closeButton, Color.BLACK);
        closeButton.setOnClickListener(this);

        // 菜单
        ThemeManager.getInstance().applyTitleTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_tv));
        // Each action row follows one pattern: find the row, color its icon and label, then
        // register this fragment as its click listener. onClick then dispatches on the row's view
        // id.
        languageItem = getRootView().findViewById(R.id.keyboard_menu_content_item_language);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_language_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_language_tv));
        languageItem.setOnClickListener(this);
        themeItem = getRootView().findViewById(R.id.keyboard_menu_content_item_theme);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_theme_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_theme_tv));
        themeItem.setOnClickListener(this);
        settingsItem = getRootView().findViewById(R.id.keyboard_menu_content_item_settings);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_settings_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_settings_tv));
        settingsItem.setOnClickListener(this);
        floatingKeyboardItem = getRootView().findViewById(R.id.keyboard_menu_content_item_floating_keyboard);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_floating_keyboard_tv));
        ((ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_floating_keyboard_iv))
                .setImageResource(LatinImeLogic.isFloatingKeyboardEnabled(getContext()) ?
                        R.drawable.ic_keyboard_menu_floating_keyboard_selected : R.drawable.ic_keyboard_menu_floating_keyboard);
        // The drawable is picked from the current floating-keyboard state just before this tint
        // call. It shows the state at setup time only. Clicking the row closes the menu, so the
        // icon is never updated while the menu is open.
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_floating_keyboard_iv), Color.BLACK);
        floatingKeyboardItem.setOnClickListener(this);

        adjustSizeItem = getRootView().findViewById(R.id.keyboard_menu_content_item_adjust_size);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_adjust_size_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_adjust_size_tv));
        adjustSizeItem.setOnClickListener(this);

        View divider = getRootView().findViewById(R.id.keyboard_menu_content_item_adjust_size_divider);
        // Resize support decides whether the adjust-size row and its divider show, and both change
        // together. GONE removes their space from the list. onClick checks support again before
        // entering resize mode.
        if (KeyboardController.getInstance().isResizeSupported())
        {
            adjustSizeItem.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        else
        {
            adjustSizeItem.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        backupItem = getRootView().findViewById(R.id.keyboard_menu_content_item_backup);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_backup_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_backup_tv));
        backupItem.setOnClickListener(this);
        // The row is wired up and then hidden with GONE, so it takes no space and cannot be
        // tapped.
        backupItem.setVisibility(View.GONE);
        restoreItem = getRootView().findViewById(R.id.keyboard_menu_content_item_restore);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_restore_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_restore_tv));
        restoreItem.setOnClickListener(this);
        // Hidden the same way as the backup row.
        restoreItem.setVisibility(View.GONE);
        hideKeyboardItem = getRootView().findViewById(R.id.keyboard_menu_content_item_hide_keyboard);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_hide_keyboard_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_hide_keyboard_tv));
        hideKeyboardItem.setOnClickListener(this);

        // 设置项
        showSuggestionsItem = getRootView().findViewById(R.id.keyboard_menu_content_item_show_suggestions);
        // Each switch row follows one pattern: find it, color its icon and label, load the saved
        // value with setChecked, then attach the listener. The listener comes after setChecked, so
        // loading the saved value does not fire onCheckedChanged and nothing is written back or
        // traced.
        showSuggestionsSwitch = getRootView().findViewById(R.id.keyboard_menu_content_item_show_suggestions_switch);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_show_suggestions_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_show_suggestions_tv));
        // This is the only switch read directly from Prefs, with a default of true when the key is
        // missing. The same key and default are used when the trace event is logged in
        // onCheckedChanged.
        showSuggestionsSwitch.setChecked(
                Prefs.getBoolean(getContext(), "show_suggestions", true));
        showSuggestionsSwitch.setOnCheckedChangeListener(this);
        autoCorrectionItem = getRootView().findViewById(R.id.keyboard_menu_content_item_auto_correction);
        autoCorrectionSwitch = getRootView().findViewById(R.id.keyboard_menu_content_item_auto_correction_switch);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_auto_correction_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_auto_correction_tv));
        // The state is read through LatinImeLogic from the default SharedPreferences and
        // resources. onCheckedChanged writes it back through Prefs under
        // "pref_key_auto_correction".
        autoCorrectionSwitch.setChecked(
                LatinImeLogic.readAutoCorrectEnabled(PreferenceManager.getDefaultSharedPreferences(getContext()), getResources()));
        autoCorrectionSwitch.setOnCheckedChangeListener(this);
        slideInputItem = getRootView().findViewById(R.id.keyboard_menu_content_item_slide_input);
        slideInputSwitch = getRootView().findViewById(R.id.keyboard_menu_content_item_slide_input_switch);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_slide_input_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_slide_input_tv));
        // Read through LatinImeLogic. The matching write in onCheckedChanged uses the
        // "gesture_input" key.
        slideInputSwitch.setChecked(
                LatinImeLogic.readGestureInputEnabled(PreferenceManager.getDefaultSharedPreferences(getContext())));
        slideInputSwitch.setOnCheckedChangeListener(this);
        vibrateItem = getRootView().findViewById(R.id.keyboard_menu_content_item_vibrate);
        vibrateSwitch = getRootView().findViewById(R.id.keyboard_menu_content_item_vibrate_switch);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_vibrate_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_vibrate_tv));
        // Read through LatinImeLogic. The matching write uses "vibrate_on".
        vibrateSwitch.setChecked(
                LatinImeLogic.readVibrationEnabled(PreferenceManager.getDefaultSharedPreferences(getContext()), getResources()));
        vibrateSwitch.setOnCheckedChangeListener(this);
        soundItem = getRootView().findViewById(R.id.keyboard_menu_content_item_sound);
        soundSwitch = getRootView().findViewById(R.id.keyboard_menu_content_item_sound_switch);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_sound_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_sound_tv));
        // Read through LatinImeLogic. The matching write uses "sound_on".
        soundSwitch.setChecked(
                LatinImeLogic.readKeypressSoundEnabled(PreferenceManager.getDefaultSharedPreferences(getContext()), getResources()));
        soundSwitch.setOnCheckedChangeListener(this);
        showNumberRowItem = getRootView().findViewById(R.id.keyboard_menu_content_item_show_number_row);
        showNumberRowSwitch = getRootView().findViewById(R.id.keyboard_menu_content_item_show_number_row_switch);
        ThemeManager.getInstance().applyIconColor(
                (ImageView) getRootView().findViewById(R.id.keyboard_menu_content_item_show_number_row_iv), Color.BLACK);
        ThemeManager.getInstance().applyTextColor(
                (TextView) getRootView().findViewById(R.id.keyboard_menu_content_item_show_number_row_tv));
        // Read through LatinImeLogic. The matching write uses "additional_number_row_shown" and
        // reloads the keyboard.
        showNumberRowSwitch.setChecked(
                LatinImeLogic.readShowNumberRow(PreferenceManager.getDefaultSharedPreferences(getContext())));
        showNumberRowSwitch.setOnCheckedChangeListener(this);

        // 固定菜单高度
        if (!DeviceUtils.isFloatingLayout(getContext()))
        {
            // Only in a non-floating layout is the scroll view's height set to the keyboard height
            // from LayoutUtils, passing whether resizing is supported. In floating layout the XML
            // height stays.
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.height = LayoutUtils.getKeyboardHeight(getContext(), KeyboardController.getInstance().isResizeSupported());
            // The params object is changed in place. Setting it again with setLayoutParams makes
            // the view measure again at the new height.
            scrollView.setLayoutParams(params);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Each case saves isChecked under its own preference key. Cases that log a trace read the
        // value back after the write, so the event records what readers now see. Sound and vibrate
        // only save the value. An id with no case saves nothing but still reaches loadSettings
        // below.
        switch (buttonView.getId())
        {
            case R.id.keyboard_menu_content_item_auto_correction_switch:
                Prefs.putBoolean(getContext(), "pref_key_auto_correction", isChecked);
                // Attribute code 7 goes with auto correction. The codes used in this method are 6
                // through 9.
                KeyboardTrace.onAttributeChangeEvent(7,
                        LatinImeLogic.readAutoCorrectEnabled(PreferenceManager.getDefaultSharedPreferences(getContext()), getResources()));
                break;
            case R.id.keyboard_menu_content_item_show_number_row_switch:
                Prefs.putBoolean(getContext(), "additional_number_row_shown", isChecked);
                KeyboardTrace.onAttributeChangeEvent(9,
                        LatinImeLogic.readShowNumberRow(PreferenceManager.getDefaultSharedPreferences(getContext())));
                // The keyboard is reloaded so the number-row setting takes effect. requestLayout
                // then asks the root view to measure again after the reload.
                KeyboardController.getInstance().reloadKeyboard();
                getRootView().requestLayout();
                break;
            case R.id.keyboard_menu_content_item_show_suggestions_switch:
                Prefs.putBoolean(getContext(), "show_suggestions", isChecked);
                // Read back with the same default of true that setupViews uses.
                KeyboardTrace.onAttributeChangeEvent(6,
                        Prefs.getBoolean(getContext(), "show_suggestions", true));
                break;
            case R.id.keyboard_menu_content_item_slide_input_switch:
                Prefs.putBoolean(getContext(), "gesture_input", isChecked);
                KeyboardTrace.onAttributeChangeEvent(8,
                        LatinImeLogic.readGestureInputEnabled(PreferenceManager.getDefaultSharedPreferences(getContext())));
                // Gesture input also reloads the keyboard, but unlike the number row it does not
                // request a layout.
                KeyboardController.getInstance().reloadKeyboard();
                break;
            case R.id.keyboard_menu_content_item_sound_switch:
                Prefs.putBoolean(getContext(), "sound_on", isChecked);
                break;
            case R.id.keyboard_menu_content_item_vibrate_switch:
                Prefs.putBoolean(getContext(), "vibrate_on", isChecked);
                break;
        }

        // Runs after every switch change, including sound and vibrate, so the IME picks up the
        // value that was just written.
        LatinIME.getInstance().loadSettings();
    }

    @Override
    public void onClick(View v)
    {
        // Only the theme and settings cases use this intent. It is built once before the switch.
        Intent intent = new Intent();

        switch (v.getId())
        {
            case R.id.keyboard_menu_top_close_btn:
            {
                // Closes the menu through the base class.
                dismiss();
            }
                break;
            case R.id.keyboard_menu_content_item_language:
            {
                // The menu screen closes before the language selector opens.
                ScreenManager.getInstance().closeScreen(KeyboardMenuFragment.class);
                LatinIME.getInstance().showLanguageSelector();
            }
                break;
            case R.id.keyboard_menu_content_item_theme:
            {
                intent.setClass(getContext(),
                        ThemeManageActivity.class);
                // NEW_TASK lets startActivity launch the activity from a context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
                break;
            case R.id.keyboard_menu_content_item_settings:
            {
                intent.setClass(getContext(),
                        SettingsActivity.class);
                // Same launch pattern as the theme row, aimed at the settings screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
                break;
            case R.id.keyboard_menu_content_item_floating_keyboard:
            {
                // The menu closes before the toggle, and then the root view is laid out again to
                // fit the new keyboard mode.
                ScreenManager.getInstance().closeScreen(KeyboardMenuFragment.class);
                KeyboardController.getInstance().toggleFloatingKeyboard(getContext());
                getRootView().requestLayout();
            }
                break;
            case R.id.keyboard_menu_content_item_adjust_size:
            {
                ScreenManager.getInstance().closeScreen(KeyboardMenuFragment.class);
                // Checked again even though the row is hidden when resizing is unsupported. The
                // menu has already closed, so an unsupported device just returns to the keyboard.
                if (KeyboardController.getInstance().isResizeSupported())
                {
                    KeyboardController.getInstance().setResizeMode(true);
                }
            }
                break;
            case R.id.keyboard_menu_content_item_hide_keyboard:
                // The whole input window is hidden. The menu screen is not closed separately in
                // this case.
                LatinIME.getInstance().hideWindow();
                break;
            default:
                break;
        }
    }

}
