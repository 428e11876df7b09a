/*
 * Schedules three kinds of delayed messages on the main looper and turns repeat and long-press
 * messages into callback calls. Each start method first removes any pending message of its kind,
 * so at most one of each is queued and a restart pushes the deadline out. The key timer fires
 * nothing; it is only queried through isKeyTimerActive while it is still pending.
 */
package com.zennobex.keyboardview.keyboard.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread timers of a keyboard view: the double-tap window after a shift press, key repeat
 * and long press.
 */
public class KeyboardTimer extends Handler {
    private static final int MSG_KEY_TIMER = 0;
    private static final int MSG_REPEAT = 1;
    private static final int MSG_LONG_PRESS = 2;

    /** What the timers fire into. */
    public interface Callback {
        void onKeyRepeat();

        void onLongPress();
    }

    private Callback callback;

    public KeyboardTimer() {
        super(Looper.getMainLooper());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void startKeyTimer(long timeoutMillis) {
        removeMessages(MSG_KEY_TIMER);
        sendEmptyMessageDelayed(MSG_KEY_TIMER, timeoutMillis);
    }

    public boolean isKeyTimerActive() {
        return hasMessages(MSG_KEY_TIMER);
    }

    public void cancelKeyTimer() {
        removeMessages(MSG_KEY_TIMER);
    }

    public void startRepeat(long delayMillis) {
        removeMessages(MSG_REPEAT);
        sendEmptyMessageDelayed(MSG_REPEAT, delayMillis);
    }

    public void startLongPress(long delayMillis) {
        removeMessages(MSG_LONG_PRESS);
        sendEmptyMessageDelayed(MSG_LONG_PRESS, delayMillis);
    }

    /** Stops repeat and long press; the key timer runs on. */
    public void cancelKeyEvents() {
        removeMessages(MSG_REPEAT);
        removeMessages(MSG_LONG_PRESS);
    }

    public void cancelAll() {
        // A null token removes every pending message of this handler, including the key timer.
        removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive while no callback is set are dropped.
        if (callback == null) {
            return;
        }
        // A key timer message that expires ends up here and is ignored; its only effect is that
        // isKeyTimerActive turns false.
        if (msg.what == MSG_REPEAT) {
            callback.onKeyRepeat();
        } else if (msg.what == MSG_LONG_PRESS) {
            callback.onLongPress();
        }
    }
}
