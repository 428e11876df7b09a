/*
 * Covers the added-languages activity, the chooser it starts and its dialogs. Each change is
 * checked in the default preferences (enabled_languages, synced_languages, multilingual_typing)
 * and in a keyboard built afterwards through ImeHarness. Helpers open the activity, find rows by
 * adapter position and render every visible text under a view as one list string, so most
 * assertions compare the on-screen order of labels. enable must run before open so the list starts
 * from those languages. The before method resets a static factory field, so each test's view
 * models bind to that test's application.
 */
package com.zennobex.function.languagesetting.langadded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.ImeHarness;
import com.all.language.keyboard.R;
import com.all.language.keyboard.ShadowWindowContextController;
import com.zennobex.core.ui.LanguageGroupAdapter;
import com.zennobex.function.languagesetting.langchooser.LanguageChooserActivity;
import com.zennobex.lang.LanguageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

/** The added languages and adding a language, through the screens and the real keyboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWindowContextController.class)
public class LanguageAddedActivityTest {

    /** The view-model factory keeps the first Application it met; each test has a new one. */
    @Before
    public void forgetEarlierApplications() throws Exception {
        // Writing null to the static field by reflection drops the cached factory. setAccessible
        // lets the write pass Java access checks.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Test
    public void listsTheAddedLanguageKeepsTheSwitchAndClosesTheTip() {
        LanguageAddedActivity a = open().get();
        // With nothing enabled, the list holds one row: English (US) with its QWERTY layout label.
        assertEquals("[English (US), QWERTY]", texts(list(a)));

        Switch toggle = a.findViewById(R.id.multiBtn);
        // The switch state is stored, so a second activity opened afterwards shows it checked too.
        click(toggle);
        assertTrue(toggle.isChecked());
        assertTrue(((Switch) open().get().findViewById(R.id.multiBtn)).isChecked());

        // The info icon opens a tip dialog, and the dialog's button dismisses it.
        click(a.findViewById(R.id.enable_multilingual_typing_icon));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        click(tip.findViewById(R.id.multi_btn));
        assertFalse(tip.isShowing());
    }

    @Test
    public void aLanguagePickedInTheChooserIsListedAndOfferedByTheKeyboard() {
        ActivityController<LanguageAddedActivity> screen = open();
        click(screen.get().findViewById(R.id.add_language));
        // The recorded intent is reused below to build the chooser as the app would start it.
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(LanguageChooserActivity.class.getName(), next.getComponent().getClassName());

        LanguageChooserActivity chooser = Robolectric.buildActivity(LanguageChooserActivity.class, next).setup().get();
        RecyclerView choices = chooser.findViewById(R.id.recyclerView);
        // A language that is already added is left out, so French comes first, listed with its
        // layout names.
        assertFalse(texts(choices).contains("English"));
        View french = row(choices, 0);
        assertEquals("[Français, AZERTY, QWERTY]", texts(french));
        click(french);
        assertTrue(chooser.isFinishing());

        // The list is checked after a pause and resume, the path a user takes back from the
        // chooser. The new language is appended after English.
        screen.pause().resume();
        ImeHarness.idle();
        assertEquals("[English (US), QWERTY, Français, AZERTY]", texts(list(screen.get())));

        ImeHarness keyboard = new ImeHarness();
        keyboard.tap("LANG");
        // A fresh keyboard's language selector marks the current language with a check and also
        // lists French.
        String selector = texts(keyboard.ime.getScreenContainer());
        assertTrue(selector, selector.contains("✓ English (US)") && selector.contains("Français"));
    }

    @Test
    public void theLayoutSetPickedInTheDialogShowsInTheRowAndTheKeyboard() {
        LanguageAddedActivity a = open().get();
        // Tapping the first row opens the layout-set dialog with the language name and its layout
        // choices.
        click(row(list(a), 0));
        View dialog = dialog(a, "select_layoutset_dialog_fragment");
        assertEquals("[English, QWERTY, AZERTY, QWERTZ]", texts(dialog));
        click(withText(dialog, "AZERTY"));
        assertEquals("[English (US), AZERTY]", texts(list(a)));

        // Key labels are lower-cased and read in row order, so an AZERTY top row shows as a z e r
        // t y u i o p.
        String keys = texts(new ImeHarness().keyboardView()).toLowerCase();
        assertTrue(keys, keys.contains("a z e r t y u i o p"));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void aDraggedGroupMovesAsAWholeAndTheOrderIsKept() {
        // With multilingual typing on, languages that share a layout form one group. English and
        // Spanish sit under a QWERTY header, while French and German each show with their own
        // layout.
        enable("en_US,fr_FR,es_ES,de_DE");
        RecyclerView list = list(open().get());
        assertEquals("[QWERTY, English (US), Español, Français, AZERTY, Deutsch, QWERTZ]", texts(list));

        // The drag is driven by hand, and the saved order is checked after clearView ends it.
        // Trace: [QWERTY group, French, German] becomes [French, group, German], then [French,
        // German, group], so the ids are stored as fr_FR, de_DE, en_US, es_ES.
        LanguageDragCallback drag = new LanguageDragCallback((LanguageGroupAdapter) list.getAdapter());
        RecyclerView.ViewHolder group = holder(list, 0);
        drag.onMove(list, group, holder(list, 1));
        drag.onMove(list, group, holder(list, 2));
        drag.clearView(list, group);
        ImeHarness.idle();
        assertEquals("fr_FR,de_DE,en_US,es_ES", prefs().getString("enabled_languages", null));
        assertEquals("[Français, AZERTY, Deutsch, QWERTZ, QWERTY, English (US), Español]", texts(list));
    }

    @Test
    public void removeTakesARowOrTheLanguageTappedInAGroupsDialog() {
        // The same order the drag test ends with, so row 0 is French, row 1 German and row 2 the
        // QWERTY group.
        enable("fr_FR,de_DE,en_US,es_ES");
        LanguageAddedActivity a = open().get();
        // Removing a group row opens a dialog that lists the group's languages instead of removing
        // them all. Row 1 there is Español.
        click(row(list(a), 2).findViewById(R.id.removeBtn));
        View dialog = dialog(a, "multi_locale_remove_dialog_fragment");
        assertEquals("[QWERTY, English (US), Español]", texts(dialog));
        click(row(dialog.findViewById(R.id.recyclerView), 1).findViewById(R.id.remove_icon));
        assertEquals("fr_FR,de_DE,en_US", prefs().getString("enabled_languages", null));

        // French, a single language, is removed with no dialog. English, now alone, shows with its
        // own QWERTY label, and synced_languages holds only the two that are left.
        click(row(list(a), 0).findViewById(R.id.removeBtn));
        assertEquals("[Deutsch, QWERTZ, English (US), QWERTY]", texts(list(a)));
        assertEquals(new HashSet<>(Arrays.asList("de_DE", "en_US")), prefs().getStringSet("synced_languages", null));
    }

    @Test
    public void theCurrentLanguageFallsBackToTheFirstAddedOne() {
        LanguageManager.init(RuntimeEnvironment.getApplication());
        LanguageManager languages = LanguageManager.getInstance();
        // With no enabled_languages stored, a language that was never added is not taken, and
        // en_US is returned.
        languages.setCurrentLanguage("fr_FR");
        assertEquals("en_US", languages.getCurrentLanguage().getId());
        prefs().edit().putString("enabled_languages", "de_DE,fr_FR").apply();
        // Once fr_FR is enabled it is accepted. Removing it falls back to the first enabled id,
        // de_DE.
        assertEquals("fr_FR", languages.getCurrentLanguage().getId());
        languages.removeLanguage(languages.getCurrentLanguage());
        assertEquals("de_DE", languages.getCurrentLanguage().getId());
    }

    /** Adds these languages with multilingual typing on, as a user would have left them. */
    private static void enable(String ids) {
        prefs().edit().putString("enabled_languages", ids).putBoolean("multilingual_typing", true).apply();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static ActivityController<LanguageAddedActivity> open() {
        // Idles after setup so work posted while building the list has run before rows are looked
        // up.
        ActivityController<LanguageAddedActivity> controller =
                Robolectric.buildActivity(LanguageAddedActivity.class).setup();
        ImeHarness.idle();
        return controller;
    }

    private static RecyclerView list(LanguageAddedActivity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Returns null for a position whose row is not laid out.
        return list.findViewHolderForAdapterPosition(position);
    }

    private static View row(View list, int position) {
        return holder((RecyclerView) list, position).itemView;
    }

    private static View dialog(LanguageAddedActivity a, String tag) {
        // Finds the dialog fragment by its tag, fails unless its dialog is showing, and returns
        // the window's root view so its texts can be read.
        Dialog dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static void click(View view) {
        view.performClick();
        ImeHarness.idle();
    }

    private static String texts(View view) {
        return ImeHarness.visibleTexts(view).toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. Returns null
     * if nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
