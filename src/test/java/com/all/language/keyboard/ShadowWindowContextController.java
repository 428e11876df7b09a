/*
 * A Robolectric shadow that replaces one method of the hidden platform class
 * WindowContextController, and only for test classes that name it in their Config.
 */
package com.all.language.keyboard;

import android.os.IBinder;
import android.window.WindowContextController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's window manager never attaches an input method's window context to a display area,
 * so InputMethod.attachToken would throw; attaching to the token is made a no-op.
 */
@Implements(value = WindowContextController.class, isInAndroidSdk = false)
public class ShadowWindowContextController {
    /**
     * Empty body: nothing is attached and nothing is thrown.
     */
    @Implementation
    protected void attachToWindowToken(IBinder windowToken) {
    }
}
