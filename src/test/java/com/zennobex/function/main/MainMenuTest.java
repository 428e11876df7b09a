/*
 * Builds MainActivity under Robolectric and checks each of its four rows by title, icon and the
 * activity it starts. Each of the first three rows starts its screen at the click and again when
 * the interstitial's onAdClosed callback is invoked by hand, so its screen is expected twice. The
 * last row opens the system input-method settings, with no ad step. The banner stays GONE until
 * its listener's onAdLoaded runs.
 */
package com.zennobex.function.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.settings.SettingsActivity;
import com.zennobex.function.languagesetting.langadded.LanguageAddedActivity;
import com.zennobex.function.theme.theme_manage.ThemeManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu's rows, directly and through the interstitial's callbacks, and its banner. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void eachRowOpensItsScreenDirectlyOrAfterTheAdAndTheBannerShowsWhenLoaded() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Idles so the row list is laid out before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = m.findViewById(R.id.recyclerView);
        String[] titles = {"Language", "Theme", "Settings", "Disable Keyboard"};
        // Only three screens are listed, because the fourth row is checked by action instead of by
        // component.
        Class<?>[] screens = {LanguageAddedActivity.class, ThemeManageActivity.class, SettingsActivity.class};
        assertEquals(4, rows.getChildCount());
        for (int p = 0; p < 4; p++) {
            View row = rows.getChildAt(p);
            assertEquals(titles[p], ((TextView) row.findViewById(R.id.textview)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.img)).getDrawable());
            row.performClick();
            Intent started = shadowOf(m).getNextStartedActivity();
            // Disable Keyboard goes to the system input-method settings and skips the ad check.
            if (p == 3) {
                assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.getAction());
                continue;
            }
            assertEquals(new ComponentName(m, screens[p]), started.getComponent());
            m.interstitialAd.getAdListener().onAdClosed();
            assertEquals(new ComponentName(m, screens[p]), shadowOf(m).getNextStartedActivity().getComponent());
        }
        assertEquals(View.GONE, m.bannerAdView.getVisibility());
        m.bannerAdView.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, m.bannerAdView.getVisibility());
    }
}
