/*
 * Drives the themes screen through its data bindings and checks which card is marked and the
 * preview keyboard's colours. It then checks that applying a theme stores its id and reaches both
 * the running keyboard and other screens. Colours are read back as the ColorDrawable of the
 * keyboard background view or as theme attributes. openScreen must run before cards or shown,
 * because both read the activity it stores. A card's own button only opens the preview; the
 * screen's Apply button is what applies the theme.
 */
package com.all.language.keyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.databinding.ThemeManageFragmentBinding;
import com.android.inputmethod.latin.databinding.ThemeViewHolderBinding;
import com.zennobex.KeyboardFacade;
import com.zennobex.function.theme.theme_manage.ThemeManageActivity;
import com.zennobex.keyboardview.theme.external.ThemeResource;
import com.zennobex.themes.core.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The themes screen and the facade's theme calls. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWindowContextController.class)
public class ThemesTest {
    /**
     * Opaque ARGB colours expected from the built-in themes, in card order from Light to Green.
     */
    private static final int LIGHT = 0xFFECEFF1, DARK = 0xFF212121, BLUE = 0xFF0D47A1, GREEN = 0xFF1B5E20;

    private Activity screen;

    /** The keyboard background colour of the keyboard built under root. */
    private static int background(View root) {
        // Throws ClassCastException if that background is drawn as anything other than a plain
        // colour.
        return ((ColorDrawable) root.findViewById(R.id.keyboard_background_layout).getBackground()).getColor();
    }

    private ThemeManageFragmentBinding openScreen() {
        screen = Robolectric.buildActivity(ThemeManageActivity.class).setup().get();
        ImeHarness.idle();
        // The first child of the activity content is taken as the root of the fragment's binding.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    private List<ThemeViewHolderBinding> cards() {
        RecyclerView list = screen.findViewById(R.id.fragment_theme_manage_theme_list);
        List<ThemeViewHolderBinding> cards = new ArrayList<>();
        // A RecyclerView's children are only the rows laid out now, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return cards;
    }

    /** "Name" per card, "*Name" for the marked one. */
    private String shown() {
        StringBuilder out = new StringBuilder();
        // Needs at least four laid-out cards; with Light marked, the first four give "*Light Dark
        // Blue Green".
        for (ThemeViewHolderBinding card : cards().subList(0, 4)) {
            out.append(card.selectedContainer.getVisibility() == View.VISIBLE ? " *" : " ").append(card.themeName.getText());
        }
        return out.toString().trim();
    }

    /** Taps the card of the given index: the preview opens. */
    private void preview(ThemeManageFragmentBinding binding, int index) {
        // The card's button only opens the preview; nothing is applied until the screen's
        // applyButton is clicked.
        cards().get(index).applyButton.performClick();
        ImeHarness.idle();
        assertEquals(View.VISIBLE, binding.previewContainer.getVisibility());
        assertEquals(cards().get(index).themeName.getText(), binding.showKeyboardText.getText());
    }

    /** The keyboard service is not started here: the preview builds the keyboard on its own. */
    @Test
    public void screenListsMarksPreviewsAndAppliesATheme() {
        ThemeManageFragmentBinding binding = openScreen();
        assertEquals("*Light Dark Blue Green", shown());
        preview(binding, 1);
        assertEquals(DARK, background(binding.showKeyboardLayout));
        binding.applyButton.performClick();
        ImeHarness.idle();
        assertEquals(View.GONE, binding.previewContainer.getVisibility());
        // Applying also closes the preview and empties the preview keyboard's host.
        assertEquals(0, binding.showKeyboardLayout.getChildCount());
        assertEquals("Light *Dark Blue Green", shown());
        // Dark is stored as theme id 1, the same as its card index.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(screen).getInt(ThemeManager.PREF_THEME_ID, -1));
        // A fresh screen built from the stored id marks Dark again.
        openScreen();
        assertEquals("Light *Dark Blue Green", shown());
    }

    @Test
    public void appliedThemeDrawsTheRunningKeyboardAtItsNextInputView() {
        ImeHarness h = new ImeHarness();
        assertEquals(LIGHT, background(h.inputView()));
        // The editor loses the keyboard while the themes screen is in front.
        h.inputMethod.hideSoftInput(0, null);
        ThemeManageFragmentBinding binding = openScreen();
        preview(binding, 2);
        assertEquals(BLUE, background(binding.showKeyboardLayout));
        binding.applyButton.performClick();
        // The next startInput is where the applied theme must show, as a blue background and key
        // colour 0xFF1976D2.
        h.startInput();
        assertEquals(BLUE, background(h.inputView()));
        TypedArray keys = h.keyboardView().getContext().obtainStyledAttributes(new int[]{R.attr.kbKeyColor});
        assertEquals(0xFF1976D2, keys.getColor(0, 0));
        // A preview closed without Apply leaves the keyboard as it was, and typing works.
        h.inputMethod.hideSoftInput(0, null);
        preview(binding, 3);
        binding.closeButton.performClick();
        h.startInput();
        assertEquals(BLUE, background(h.inputView()));
        h.type("Ok");
        assertEquals("Ok", h.text());
    }

    @Test
    public void externalThemeAppliesForItsPackageOnly() {
        Context context = RuntimeEnvironment.getApplication();
        KeyboardFacade facade = KeyboardFacade.getInstance();
        // The external theme is tied to a package name and a style.
        facade.registerThemes(context, new ThemeResource("com.example.green", "Forest", R.style.KeyboardTheme_Green));
        facade.applyExternalTheme(context, "com.example.other");
        // A package with no registered theme leaves the current id at 0.
        assertEquals(0, ThemeManager.getInstance().getCurrentThemeId(context));
        facade.applyExternalTheme(context, "com.example.green");
        int id = ThemeManager.getInstance().getCurrentThemeId(context);
        // The id given to the external theme is not asserted; the check goes through the preview's
        // style and a context themed with that id.
        assertEquals(R.style.KeyboardTheme_Green, ThemeManager.getInstance().getKeyboardPreview(context).getThemeResId());
        TypedArray colors = facade.getThemedContext(context, id).obtainStyledAttributes(new int[]{R.attr.kbBackgroundColor});
        assertEquals(GREEN, colors.getColor(0, 0));
    }

    @Test
    public void screensOverTheKeyboardTakeTheCurrentThemesColours() {
        Context context = RuntimeEnvironment.getApplication();
        TextView text = new TextView(context);
        ThemeManager.getInstance().applyTextColor(text);
        // Before any theme is applied, text takes the Light theme's dark text colour.
        assertEquals(0xFF212121, text.getCurrentTextColor());
        ThemeManager.getInstance().applyTheme(1, PreferenceManager.getDefaultSharedPreferences(context));
        ThemeManager.getInstance().applyTextColor(text);
        // After applyTheme(1), which is Dark, the text turns white.
        assertEquals(0xFFFFFFFF, text.getCurrentTextColor());
        // An id no theme has (an external theme not registered in this process) falls back to Light.
        ThemeManager.getInstance().applyTheme(5000, PreferenceManager.getDefaultSharedPreferences(context));
        ThemeManager.getInstance().applyBackground(text);
        assertEquals(LIGHT, ((ColorDrawable) text.getBackground()).getColor());
    }
}
