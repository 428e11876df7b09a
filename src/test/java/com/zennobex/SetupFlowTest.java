/*
 * Runs the setup activities under Robolectric and follows them through the intents they start,
 * which getNextStartedActivity hands back and consumes one at a time. Whether the app's keyboard
 * is enabled or default is faked through the shadow input method manager's enabled list and the
 * secure default-input-method setting. Dialog buttons are pressed on the latest shown AlertDialog,
 * and time is advanced on the paused main looper so that timers and animations settle.
 */
package com.zennobex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.all.language.keyboard.R;
import com.zennobex.function.main.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The splash, enabling and switching the keyboard, and the exit dialog, run through the real activities (the ads SDK never fills here). */
@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span.
     */
    private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    private static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    /**
     * Acts on whichever AlertDialog was shown last, then runs 10 ms of the tasks posted by the
     * click.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(10);
    }

    private void setDefaultIme(String pkg) {
        // The secure setting holds a flattened component name, package/class, naming the LatinIME
        // class under the given package.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                pkg + "/com.android.inputmethod.latin.LatinIME");
    }

    private void setEnabledIme(String pkg) {
        ServiceInfo si = new ServiceInfo();
        si.packageName = pkg;
        si.name = "com.android.inputmethod.latin.LatinIME";
        si.applicationInfo = new ApplicationInfo();
        si.applicationInfo.packageName = pkg;
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = si;
        // Replaces the enabled list with a single input method, the LatinIME service in the given
        // package.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(ri, false, null, Collections.emptyList(), 0, false)));
    }

    @Test
    public void splashHandsOverToFirstAfterTimerAndExitAnimations() {
        // Only created, not started, so the text's animation is checked before the activity
        // starts.
        ActivityController<Splash_pro> c = Robolectric.buildActivity(Splash_pro.class).create();
        Splash_pro s = c.get();
        View pro = s.findViewById(R.id.main_pro_txt);
        assertNotNull(pro.getAnimation());
        c.start().postCreate(null).resume().visible();
        // Back during the splash must neither finish it early nor stop the hand-over checked
        // below.
        s.onBackPressed();
        idle(2500);
        assertEquals(View.GONE, s.progressBar.getVisibility());
        assertNull(next(s));
        // Polls in 50 ms steps, for at most 5 seconds, until the splash finishes.
        for (int i = 0; i < 100 && !s.isFinishing(); i++) idle(50);
        assertEquals(View.VISIBLE, s.progressBar.getVisibility());
        assertTrue(pro.getAnimation().getFillAfter() && pro.getAnimation().hasEnded());
        assertEquals(new ComponentName(app, First.class), next(s).getComponent());
        // Ten more seconds must not start First a second time.
        idle(10000);
        assertNull(next(s));
    }

    @Test
    public void firstPrivacyYesOpensImeSettingsDirectlyOrAfterTheAd() {
        First f = Robolectric.buildActivity(First.class).setup().get();
        f.findViewById(R.id.btnselect).performClick();
        // The positive button of the privacy dialog starts input method settings at once, and
        // closing the ad must start them again.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(f).getAction());
        f.mAd.getAdListener().onAdClosed();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(f).getAction());
    }

    @Test
    public void firstMovesOnToChooseWhenTheAppsImeIsEnabled() {
        setEnabledIme("com.other.ime");
        ActivityController<First> c = Robolectric.buildActivity(First.class).setup();
        // With only another package's keyboard enabled, First stays where it is.
        assertNull(next(c.get()));
        setEnabledIme(app.getPackageName());
        // The check runs again on resume; it then moves to ChooseAccc and finishes First.
        c.pause().resume();
        assertEquals(new ComponentName(app, ChooseAccc.class), next(c.get()).getComponent());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void chooseMovesOnToMainOnceTheAppsImeIsDefault() {
        setDefaultIme("com.other.ime");
        ActivityController<ChooseAccc> c = Robolectric.buildActivity(ChooseAccc.class).setup();
        c.get().findViewById(R.id.choosebtn).performClick();
        // Closing the ad causes no move while another keyboard is the default.
        c.get().mAd.getAdListener().onAdClosed();
        assertNull(next(c.get()));
        setDefaultIme(app.getPackageName());
        // Here the default is checked again when the window regains focus.
        c.get().onWindowFocusChanged(true);
        assertEquals(new ComponentName(app, MainActivity.class), next(c.get()).getComponent());
        assertTrue(c.get().isFinishing());
        // A resume after finishing must not start MainActivity again.
        c.pause().resume();
        assertNull(next(c.get()));
    }

    @Test
    public void backOnEachSetupScreenShowsTheExitDialog() {
        setDefaultIme("com.other.ime");
        // On each screen the exit dialog is opened three times: negative only closes it, neutral
        // opens the app's store details page and stays, and positive finishes the activity.
        for (Class<? extends Activity> screen : Arrays.asList(First.class, ChooseAccc.class, MainActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            a.onBackPressed();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            press(AlertDialog.BUTTON_NEGATIVE);
            assertFalse(a.isFinishing());
            a.onBackPressed();
            press(AlertDialog.BUTTON_NEUTRAL);
            Intent rate = next(a);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertTrue(rate.getDataString().endsWith("details?id=com.all.language.keyboard"));
            assertFalse(a.isFinishing());
            a.onBackPressed();
            press(AlertDialog.BUTTON_POSITIVE);
            assertTrue(screen.getSimpleName(), a.isFinishing());
        }
    }
}
