/*
 * Receives a callback each time fullscreen mode turns on or off.
 */
package com.zennobex.callback;

/**
 * Told when the input method enters or leaves fullscreen mode.
 */
public interface FullscreenListener {
    void onFullscreenChanged(boolean isFullscreen);
}
