/*
 * Exposes the service's own fullscreen decision as a static call; a null service would throw,
 * since it is dereferenced directly.
 */
package com.zennobex.input.utils;

import android.inputmethodservice.InputMethodService;

/**
 * Input-method facts that depend on the service's configuration.
 */
public final class InputSettingsUtils {
    private InputSettingsUtils() {
    }

    public static boolean isFullscreen(InputMethodService service) {
        return service.onEvaluateFullscreenMode();
    }
}
