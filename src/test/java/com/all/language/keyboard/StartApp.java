/*
 * Runs the splash activity, waits for the activity it starts and builds that one from the same
 * intent, then starts the keyboard service. Each screen's visible texts go to standard output and
 * its pixels to a PNG; nothing is asserted.
 */
package com.all.language.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zennobex.First;
import com.zennobex.Splash_pro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The app's start (README): the launcher activity handing over to First, and the keyboard service
 * on an editor. Prints what each shows and writes screenshots to target/screens/. Not a test of
 * its own: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWindowContextController.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static void show(String name, View root) throws Exception {
        System.out.println(name + " shows: " + ImeHarness.visibleTexts(root));
        System.out.println(name + " screenshot: " + ImeHarness.screenshot(root, name + ".png"));
    }

    @Test
    public void launcher() throws Exception {
        // visible() attaches the window, so isShown holds for its views and the decor view has a
        // size to draw.
        Activity splash = Robolectric.buildActivity(Splash_pro.class).setup().visible().get();
        show("Splash_pro", splash.getWindow().getDecorView());
        // Ten seconds of looper time let the splash's delayed work run; getNextStartedActivity
        // then returns and consumes the intent it started, or null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("Splash_pro started: " + next);
        Activity first = Robolectric.buildActivity(First.class, next).setup().visible().get();
        show("First", first.getWindow().getDecorView());
    }

    @Test
    public void keyboard() throws Exception {
        ImeHarness harness = new ImeHarness();
        show("LatinIME", harness.inputView());
    }
}
