/*
 * Exercises the keyboard menu, the settings activity and ScreenManager against the real input
 * method through ImeHarness. Preferences are read from the default SharedPreferences of the
 * Robolectric application. The menu switches and the settings screen share the same preference
 * keys, so the tests check one through the other and then look at the keyboard's behaviour to see
 * each value applied. The last test uses Probe, a minimal BaseFragment, to watch the lifecycle
 * states ScreenManager moves a screen through.
 */
package com.zennobex.function.keyboardmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import androidx.lifecycle.Lifecycle;

import com.all.language.keyboard.ImeHarness;
import com.all.language.keyboard.R;
import com.all.language.keyboard.ShadowWindowContextController;
import com.android.inputmethod.latin.settings.SettingsActivity;
import com.zennobex.function.gifsending.search.GifSearchFragment;
import com.zennobex.function.theme.theme_manage.ThemeManageActivity;
import com.zennobex.screen.BaseFragment;
import com.zennobex.screen.ScreenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The keyboard menu opened from the MENU key, the settings screen and ScreenManager's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWindowContextController.class, qualifiers = "w360dp-h640dp-xhdpi")
public class KeyboardMenuTest {

    /**
     * This is the store the menu and the settings screen both write to, so a test can seed values
     * before a view is built and read them after a click.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Idles the main looper after the click, so posted work such as closing a screen has run
     * before the next assertion.
     */
    private static void click(ImeHarness h, int id) {
        h.inputView().findViewById(id).performClick();
        ImeHarness.idle();
    }

    /**
     * Removes and returns the next recorded activity start, so successive calls see the started
     * activities in order.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void menuSwitchesShowStoreAndApplyThePreferences() {
        // sound_on is seeded true so the sound switch's checked state is shown to come from the
        // stored value. The suggestions switch is checked and the number row unchecked without any
        // seeding.
        prefs().edit().putBoolean("sound_on", true).commit();
        ImeHarness h = new ImeHarness();
        h.tap("MENU");
        View menu = h.inputView().findViewById(R.id.keyboard_menu_content);
        assertTrue(menu.isShown());
        assertFalse("the menu covers the keys", h.keyboardView().isShown());
        assertTrue(((Switch) menu.findViewById(R.id.keyboard_menu_content_item_sound_switch)).isChecked());
        assertTrue(((Switch) menu.findViewById(R.id.keyboard_menu_content_item_show_suggestions_switch)).isChecked());
        assertFalse(((Switch) menu.findViewById(R.id.keyboard_menu_content_item_show_number_row_switch)).isChecked());

        // Each switch click flips and saves one preference. Each read below passes the opposite of
        // the expected value as its default, so a missing key fails the check.
        click(h, R.id.keyboard_menu_content_item_show_number_row_switch);
        click(h, R.id.keyboard_menu_content_item_show_suggestions_switch);
        click(h, R.id.keyboard_menu_content_item_vibrate_switch);
        assertTrue(prefs().getBoolean("additional_number_row_shown", false));
        assertFalse(prefs().getBoolean("show_suggestions", true));
        assertTrue(prefs().getBoolean("vibrate_on", false));

        click(h, R.id.keyboard_menu_top_close_btn);
        assertNull(h.inputView().findViewById(R.id.keyboard_menu_content));
        assertTrue(h.keyboardView().isShown());
        // With the number row on, a "1" key must now be on the keyboard.
        ImeHarness.findKey(h.keyboardView(), "1");
        h.type("Hel");
        assertEquals("Hel", h.text());
        assertFalse("suggestions are off", ImeHarness.visibleTexts(h.inputView()).contains("Hello"));
        // Vibration that took effect shows as a non-zero duration on the shadow vibrator after
        // typing.
        Vibrator vibrator = (Vibrator) h.ime.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).getMilliseconds() > 0);
    }

    @Test
    public void menuRowsDoWhatTheySay() {
        ImeHarness h = new ImeHarness();
        h.tap("MENU");
        click(h, R.id.keyboard_menu_content_item_theme);
        Intent theme = nextStarted();
        assertEquals(ThemeManageActivity.class.getName(), theme.getComponent().getClassName());
        // The flags must equal FLAG_ACTIVITY_NEW_TASK exactly, so adding any other flag fails this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, theme.getFlags());
        click(h, R.id.keyboard_menu_content_item_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Adjust size closes the menu and shows the resize bar in its place.
        click(h, R.id.keyboard_menu_content_item_adjust_size);
        assertNull(h.inputView().findViewById(R.id.keyboard_menu_content));
        assertTrue(h.inputView().findViewById(R.id.keyboard_resize_bar).isShown());

        h.tap("MENU");
        // Floating mode is stored, keeps the keys visible and pads the background layout, so a
        // positive left padding marks the inset keyboard.
        click(h, R.id.keyboard_menu_content_item_floating_keyboard);
        assertTrue(prefs().getBoolean("floating_keyboard", false));
        assertTrue(h.keyboardView().isShown());
        assertTrue(h.inputView().findViewById(R.id.keyboard_background_layout).getPaddingLeft() > 0);

        h.tap("MENU");
        // While the keyboard floats, the menu hides its adjust-size row.
        assertFalse("no resizing a floating keyboard",
                h.inputView().findViewById(R.id.keyboard_menu_content_item_adjust_size).isShown());
        click(h, R.id.keyboard_menu_content_item_hide_keyboard);
        // Hiding the keyboard ends the input view, so startInput below must bring it back before
        // the menu is used again.
        assertFalse(h.ime.isInputViewShown());

        h.startInput();
        h.tap("MENU");
        // The language row replaces the menu with the language selector, found by its title text.
        click(h, R.id.keyboard_menu_content_item_language);
        assertNull(h.inputView().findViewById(R.id.keyboard_menu_content));
        assertTrue(ImeHarness.visibleTexts(h.inputView()).contains("Keyboard language"));
    }

    @Test
    public void settingsScreenShowsAndEditsTheSamePreferencesAndTheAdRow() {
        // One switch is seeded on and one off, each unlike its default, so the rows' checked
        // states prove they read the stored values.
        prefs().edit().putBoolean("sound_on", true).putBoolean("show_suggestions", false).commit();
        ListView list = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get().getListView();
        String[] keys = {"show_suggestions", "pref_key_auto_correction", "gesture_input", "sound_on", "vibrate_on",
                "additional_number_row_shown"};
        // Holds the expected checked state for each key, in list order. Only sound_on is seeded
        // on, pref_key_auto_correction is on without seeding, and show_suggestions is off because
        // it was seeded off.
        boolean[] shown = {false, true, false, true, false, false};
        for (int i = 0; i < keys.length; i++) {
            SwitchPreference row = (SwitchPreference) list.getItemAtPosition(i);
            assertEquals(keys[i], row.getKey());
            assertEquals(keys[i], shown[i], row.isChecked());
        }
        // Row 5 is the number-row switch. A fresh harness then builds a keyboard that must include
        // the "1" key.
        list.performItemClick(list.getChildAt(5), 5, 5);
        ImeHarness.idle();
        assertTrue(prefs().getBoolean("additional_number_row_shown", false));
        ImeHarness.findKey(new ImeHarness().keyboardView(), "1");

        // The ad placeholder follows the six switch rows, as child 6.
        View ad = list.getChildAt(6);
        assertEquals(R.id.fl_adplaceholder, ad.getId());
        assertTrue(ad.findViewById(R.id.ad_view).isShown());
    }

    /** A bare screen, to watch the lifecycle ScreenManager gives a screen. */
    public static class Probe extends BaseFragment {
        /**
         * ScreenManager is given only the class, so the created instance is kept here for the test
         * to reach.
         */
        static Probe shown;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container) {
            shown = this;
            // An empty View is enough, since only the lifecycle is observed.
            return new View(getContext());
        }
    }

    @Test
    public void screensStackCloseAndEndTheirLifecycle() {
        ImeHarness h = new ImeHarness();
        ViewGroup container = h.inputView().findViewById(R.id.screen_container);
        h.tap("MENU");
        // Opening GIF while the menu is up closes the menu instead of stacking it, so one child is
        // left.
        h.tap("GIF");
        assertEquals("the menu is closed, not kept", 1, container.getChildCount());
        View gif = container.getChildAt(0);
        h.tap("MENU");
        // Showing the menu twice still leaves a single menu above the GIF screen. The GIF screen
        // stays a child but is set GONE.
        h.tap("MENU");
        assertEquals("one menu over the kept GIF screen", 2, container.getChildCount());
        assertEquals(View.GONE, gif.getVisibility());
        // Closing a class that is not on the stack changes nothing, and the menu still covers the
        // keys.
        ScreenManager.getInstance().closeScreen(Probe.class);
        assertEquals(2, container.getChildCount());
        assertFalse(h.keyboardView().isShown());

        // Closing the menu shows the GIF screen and the keys beneath it again.
        click(h, R.id.keyboard_menu_top_close_btn);
        assertEquals(1, container.getChildCount());
        assertTrue(gif.isShown());
        assertTrue("GIF search types with the keys", h.keyboardView().isShown());

        // Probe, shown over the GIF screen, must reach RESUMED. Closing it must take it to
        // DESTROYED and show the GIF screen again.
        ScreenManager.getInstance().showScreen(Probe.class);
        Probe probe = Probe.shown;
        assertEquals(Lifecycle.State.RESUMED, probe.getLifecycle().getCurrentState());
        ScreenManager.getInstance().closeScreen(Probe.class);
        assertEquals(Lifecycle.State.DESTROYED, probe.getLifecycle().getCurrentState());
        assertTrue(gif.isShown());
        // Closing the last screen leaves the container empty.
        ScreenManager.getInstance().closeScreen(GifSearchFragment.class);
        assertEquals(0, container.getChildCount());
    }
}
