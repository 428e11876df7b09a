/*
 * Builds its whole screen from one preference XML resource; PreferenceActivity saves each change
 * to the default SharedPreferences.
 */
package com.android.inputmethod.latin.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.all.language.keyboard.R;

/**
 * The keyboard's preferences, kept in the default SharedPreferences where the keyboard reads them,
 * with an ad row.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen element and preference key comes from this resource.
        addPreferencesFromResource(R.xml.keyboard_settings);
    }
}
