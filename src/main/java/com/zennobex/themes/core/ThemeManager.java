/*
 * Builds the theme list on each call from four built-ins plus whatever ExternalThemeRegistry
 * returns, and resolves the current theme from the stored id, falling back to the first theme.
 * Each apply method looks up the current theme again, reads one colour attribute from its style
 * with getThemeColor and sets it on the view, so a changed theme shows on the next call. The
 * attached flag is separate state, set from outside and only reported back by isEnabled.
 */
package com.zennobex.themes.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.all.language.keyboard.R;
import com.zennobex.keyboardview.theme.external.ExternalTheme;
import com.zennobex.keyboardview.theme.external.ExternalThemeRegistry;
import com.zennobex.ui.theme.KeyboardPreview;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the keyboard themes and the current one, whose id lives in the default shared
 * preferences (a new user gets the first theme). The apply methods colour the screens shown over
 * the keyboard from the current theme's style.
 */
public class ThemeManager {
    public static final String PREF_THEME_ID = "keyboard_theme_id";

    private static final ThemeManager INSTANCE = new ThemeManager();

    /**
     * Ids 0 to 3 are what the preferences store, so a stored id maps to whichever theme carries it
     * here.
     */
    private static final KeyboardTheme[] THEMES = {
            new KeyboardTheme(0, "Light", R.style.KeyboardTheme_Light),
            new KeyboardTheme(1, "Dark", R.style.KeyboardTheme_Dark),
            new KeyboardTheme(2, "Blue", R.style.KeyboardTheme_Blue),
            new KeyboardTheme(3, "Green", R.style.KeyboardTheme_Green),
    };

    /**
     * True while a keyboard is attached to a host view (KeyboardFacade.attachToView).
     */
    private boolean attached;

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public static Context createThemedContext(Context context, int styleId) {
        return new ContextThemeWrapper(context, styleId);
    }

    /**
     * The built-in themes followed by the registered external ones.
     */
    public List<KeyboardTheme> getThemes(Context context) {
        // A fresh list on each call, so external themes registered later appear in it.
        List<KeyboardTheme> themes = new ArrayList<>();
        for (KeyboardTheme theme : THEMES) {
            themes.add(theme);
        }
        for (ExternalTheme theme : ExternalThemeRegistry.getInstance().getThemes(context)) {
            // An external theme's id has to differ from the built-in ids 0 to 3, or getTheme
            // returns the built-in theme, which comes first in the list.
            themes.add(new KeyboardTheme(theme.getId(), theme.getSource().getName(), theme.getSource().getStyleId()));
        }
        return themes;
    }

    /**
     * An id that no theme has (e.g. an external theme not registered in this process) gives the
     * first theme.
     */
    public KeyboardTheme getTheme(Context context, int themeId) {
        for (KeyboardTheme theme : getThemes(context)) {
            if (theme.id == themeId) {
                return theme;
            }
        }
        // For example, a stored id of 7 with no external theme 7 gives Light.
        return THEMES[0];
    }

    public int getCurrentThemeId(Context context) {
        // With nothing stored, the default is the first theme's id, 0.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_THEME_ID, THEMES[0].id);
    }

    public KeyboardPreview getKeyboardPreview(Context context) {
        return getTheme(context, getCurrentThemeId(context));
    }

    /**
     * Stores themeId as the current theme; the keyboard takes it at its next input view.
     */
    public void applyTheme(int themeId, SharedPreferences prefs) {
        // Writes to the preferences the caller passes, while the getters read the default
        // preferences, so only those make the new id visible to them.
        prefs.edit().putInt(PREF_THEME_ID, themeId).apply();
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public boolean isEnabled() {
        return attached;
    }

    /**
     * Reads one keyboard colour attribute of the given style; defaultColor when the style lacks it.
     */
    public static int getThemeColor(Context context, int styleId, int attr, int defaultColor) {
        // Reads attr from the given style itself, not from the context's current theme.
        TypedArray array = context.obtainStyledAttributes(styleId, new int[] {attr});
        int color = array.getColor(0, defaultColor);
        // A TypedArray has to be recycled once read.
        array.recycle();
        return color;
    }

    private int currentColor(View view, int attr, int defaultColor) {
        Context context = view.getContext();
        // Reads the preferences and rebuilds the theme list on every call.
        return getThemeColor(context, getKeyboardPreview(context).getThemeResId(), attr, defaultColor);
    }

    public void applyBackground(View view) {
        // A style without kbBackgroundColor gives 0, a fully transparent colour.
        view.setBackgroundColor(currentColor(view, R.attr.kbBackgroundColor, 0));
    }

    public void applyIconColor(ImageView imageView, int defaultColor) {
        imageView.setColorFilter(currentColor(imageView, R.attr.kbKeyTextColor, defaultColor));
    }

    public void applyTitleTextColor(TextView textView) {
        textView.setTextColor(currentColor(textView, R.attr.kbStripTextColor, 0));
    }

    public void applyTextColor(TextView textView) {
        textView.setTextColor(currentColor(textView, R.attr.kbKeyTextColor, 0));
    }

    public void applyBackgroundImage(ImageView imageView) {
        // A plain ColorDrawable in the background colour, so the view shows a flat fill instead of
        // an image.
        imageView.setImageDrawable(new ColorDrawable(currentColor(imageView, R.attr.kbBackgroundColor, 0)));
    }

    public void applyBackgroundColor(View view) {
        applyBackground(view);
    }

    /**
     * Gives the button the functional-key colour and tints its icon like key text.
     */
    public void applyButtonIcon(ImageButton button) {
        // Two separate lookups on the same button: the background comes from kbFunctionalKeyColor
        // and the tint from kbKeyTextColor, each falling back to 0.
        button.setBackgroundColor(currentColor(button, R.attr.kbFunctionalKeyColor, 0));
        button.setColorFilter(currentColor(button, R.attr.kbKeyTextColor, 0));
    }

    public void applyImageTint(ImageView imageView, int defaultColor) {
        applyIconColor(imageView, defaultColor);
    }
}
