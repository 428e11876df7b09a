/*
 * Renders a KeyboardLayout into a cached bitmap, then paints the pressed key and any popup panel
 * over it. Touch positions are turned into layout units to find a key. On each down, move and up
 * the view sends press, input and release calls to the pinyin listener if one is set, otherwise to
 * the main one. A KeyboardTimer calls back into the view for delete repeats and long presses. The
 * shared touch state (pressed key, repeat flag, panel) decides what a release types.
 */
package com.zennobex.keyboardview.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.all.language.keyboard.R;
import com.zennobex.inputmethod.latin.utils.LayoutUtils;
import com.zennobex.keyboardview.keyboard.KeyboardLayout.Key;
import com.zennobex.keyboardview.keyboard.internal.KeyboardTimer;

/**
 * Draws the keys of a layout in the theme's colours, finds the key under a touch and reports it to
 * the action listener. Delete repeats while held; a long press on a key with more keys opens a
 * popup panel over the keys, whose choice is typed on release.
 */
public class MainKeyboardView extends View implements KeyboardTimer.Callback {
    /**
     * Passed only to startKeyTimer, which drives the separate key timer. That timer is not touched
     * by the press, repeat and long-press logic.
     */
    private static final long DOUBLE_TAP_TIMEOUT = 300;
    /**
     * This is the wait before the first delete repeat. Each later repeat is scheduled with
     * REPEAT_INTERVAL from onKeyRepeat.
     */
    private static final long REPEAT_START_DELAY = 400;
    private static final long REPEAT_INTERVAL = 50;
    private static final long LONG_PRESS_TIMEOUT = 400;

    /**
     * The timer calls onKeyRepeat and onLongPress on this view once the constructor registers it
     * with setCallback.
     */
    private final KeyboardTimer timer = new KeyboardTimer();
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A scratch rectangle shared by keyRect and drawKey. keyRect must be called just before each
     * use, because every key overwrites it.
     */
    private final RectF rect = new RectF();
    private final int keyColor;
    private final int functionalKeyColor;
    private final int pressedKeyColor;
    private final float keyGap;
    private final float labelSize;
    private final float smallLabelSize;

    private KeyboardLayout keyboard;
    private KeyboardActionListener keyboardActionListener;
    /**
     * When this is not null, listener() returns it ahead of keyboardActionListener.
     */
    private KeyboardActionListener pinyinKeyboardActionListener;
    private boolean slideInputEnabled;
    /**
     * A bitmap the size of the view holding every key in its resting colour. It is freed when the
     * layout or size changes and rebuilt lazily in onDraw.
     */
    private Bitmap keysBuffer;

    private Key pressedKey;
    /**
     * These hold the last touch position of any event, and are reported with typed codes and
     * repeats.
     */
    private int touchX;
    private int touchY;
    /**
     * Set once a repeat has typed the key, so the release does not type it again.
     */
    private boolean repeated;
    /**
     * Not null while the popup is open. Each character is one panel key, anchored at panelKey, and
     * panelSelection is the highlighted index.
     */
    private String panelKeys;
    private Key panelKey;
    private int panelSelection;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices 0 to 3 below follow the order of this attribute array. Each default applies
        // when the theme does not define that attribute.
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.kbKeyColor, R.attr.kbFunctionalKeyColor,
                R.attr.kbKeyPressedColor, R.attr.kbKeyTextColor});
        keyColor = a.getColor(0, 0xFF455A64);
        functionalKeyColor = a.getColor(1, 0xFF37474F);
        pressedKeyColor = a.getColor(2, 0xFF78909C);
        labelPaint.setColor(a.getColor(3, 0xFFFFFFFF));
        a.recycle();
        keyGap = getResources().getDimension(R.dimen.config_key_gap);
        labelSize = getResources().getDimension(R.dimen.config_key_label_size);
        smallLabelSize = getResources().getDimension(R.dimen.config_key_small_label_size);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        timer.setCallback(this);
    }

    /** A key held while the layout changes (shift) is still released on the new layout. */
    public void setKeyboard(KeyboardLayout keyboard) {
        // Closes any open popup, because its keys belonged to the old layout. pressedKey is kept
        // on purpose.
        panelKeys = null;
        this.keyboard = keyboard;
        // The buffer shows the old keys, and requestLayout is needed because the row count, and so
        // the height, may differ.
        freeKeysBuffer();
        requestLayout();
        invalidate();
    }

    public KeyboardLayout getKeyboard() {
        return keyboard;
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        keyboardActionListener = listener;
    }

    /** While set, key actions go to this listener instead of the main one. */
    public void setPinyinKeyboardActionListener(KeyboardActionListener listener) {
        pinyinKeyboardActionListener = listener;
    }

    /** With slide input on, a finger slid to another key types the key where it lifts. */
    public void setSlideInputEnabled(boolean enabled) {
        slideInputEnabled = enabled;
    }

    public void setHardwareAcceleratedDrawingEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    private KeyboardActionListener listener() {
        return pinyinKeyboardActionListener != null ? pinyinKeyboardActionListener : keyboardActionListener;
    }

    private int rowHeight() {
        return LayoutUtils.getKeyRowHeight(getContext(), KeyboardController.getInstance().isResizeSupported());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = keyboard == null ? 0 : keyboard.rowCount;
        // The height is rows times row height, so 4 rows of 50 px measure 200 px. With no keyboard
        // the height is 0. The width is whatever the spec offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * rowHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The old buffer has the previous size, so it is dropped and redrawn at the new size.
        freeKeysBuffer();
    }

    private void keyRect(Key key) {
        // Converts layout units to pixels, with a guard against zero rows. At 1000×200 px and 4
        // rows (unit 50 px), a key at x 0.1, y 1, width 0.1, height 1 becomes 100..200 by 50..100,
        // inset by keyGap on each side.
        float unitHeight = keyboard.rowCount == 0 ? 0 : (float) getHeight() / keyboard.rowCount;
        rect.set(key.x * getWidth() + keyGap, key.y * unitHeight + keyGap,
                (key.x + key.width) * getWidth() - keyGap, (key.y + key.height) * unitHeight - keyGap);
    }

    private void drawKey(Canvas canvas, Key key, String label, int color) {
        keyRect(key);
        keyPaint.setColor(color);
        // The corner radius is twice the gap between keys.
        canvas.drawRoundRect(rect, keyGap * 2, keyGap * 2, keyPaint);
        // Labels of more than one character use the smaller size so they fit inside the key.
        labelPaint.setTextSize(label.length() > 1 ? smallLabelSize : labelSize);
        // Ascent is negative and descent positive, so taking off their half-sum from the centre
        // centres the glyphs vertically.
        float baseline = rect.centerY() - (labelPaint.descent() + labelPaint.ascent()) / 2;
        canvas.drawText(label, rect.centerX(), baseline, labelPaint);
    }

    private int keyColor(Key key) {
        // The shift key shows the pressed colour for as long as the layout is shift-locked
        // (elements 3 or 4). That colour is baked into the buffer, which setKeyboard rebuilds when
        // the element changes.
        boolean lockedShift = key.code == KeyboardActionListener.CODE_SHIFT
                && keyboard.mId.elementId >= KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED
                && keyboard.mId.elementId <= KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCK_SHIFTED;
        if (lockedShift) {
            return pressedKeyColor;
        }
        return key.functional ? functionalKeyColor : keyColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero-size view cannot back a bitmap, because Bitmap.createBitmap rejects a zero width
        // or height. Nothing is drawn until layout has given the view a size.
        if (keyboard == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The keys are drawn once into a buffer; only the pressed key and the panel are drawn on top.
        if (keysBuffer == null) {
            keysBuffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bufferCanvas = new Canvas(keysBuffer);
            for (Key key : keyboard.getKeys()) {
                drawKey(bufferCanvas, key, key.label, keyColor(key));
            }
        }
        canvas.drawBitmap(keysBuffer, 0, 0, null);
        // While the popup is open, the held key is not highlighted and only the panel shows
        // selection.
        if (pressedKey != null && panelKeys == null) {
            drawKey(canvas, pressedKey, pressedKey.label, pressedKeyColor);
        }
        if (panelKeys != null) {
            for (int i = 0; i < panelKeys.length(); i++) {
                Key key = panelKey(i);
                // The selected choice is drawn in the pressed colour and the rest in the
                // functional-key colour.
                drawKey(canvas, key, key.label, i == panelSelection ? pressedKeyColor : functionalKeyColor);
            }
        }
    }

    /** The i-th key of the popup panel, placed in the row above the long-pressed key. */
    private Key panelKey(int i) {
        float width = panelKey.width;
        // The panel starts at the held key but is moved left so that all its keys fit within the
        // width, and never starts before 0. With 3 choices of width 0.1 on a key at x 0.85, start
        // = min(0.85, 0.7) = 0.7, so the keys sit at 0.7, 0.8 and 0.9.
        float start = Math.max(0f, Math.min(panelKey.x, 1f - panelKeys.length() * width));
        String label = String.valueOf(panelKeys.charAt(i));
        // The panel sits one row above, clamped to row 0, so for a top-row key it covers the key
        // itself. Each call makes a new Key whose code is the character, and these keys never join
        // the layout.
        return new Key(label.charAt(0), label, label, null, start + i * width, Math.max(0f, panelKey.y - 1),
                width, 1f, false, false);
    }

    private Key keyAt(float x, float y) {
        if (keyboard == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // Converts pixels to layout units. At 1000×200 px with 4 rows, a touch at (150, 120)
        // becomes (0.15, 2.4), which is in the third row.
        return keyboard.getKeyAt(x / getWidth(), y * keyboard.rowCount / getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stored before the switch so that release and repeat report where the finger was last
        // seen.
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        // Only single-pointer actions are handled. Extra fingers going down or up reach the
        // default branch and are consumed without any effect.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Key key = keyAt(event.getX(), event.getY());
                if (key != null) {
                    pressKey(key);
                }
                // Returning true even when no key is hit keeps the rest of the gesture coming to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                releaseKey();
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelAllEvents();
                return true;
            default:
                return true;
        }
    }

    private void pressKey(Key key) {
        pressedKey = key;
        // Cleared on every press, including a slide onto a new key, so a repeat on one key never
        // stops a later key from typing.
        repeated = false;
        invalidate();
        if (listener() != null) {
            // The repeat count is always 0 and the press is always reported as single-pointer.
            listener().onPressKey(key.code, 0, true);
        }
        // Delete starts repeating, and other keys with more keys start the long-press wait. No key
        // arms both.
        if (key.code == KeyboardActionListener.CODE_DELETE) {
            timer.startRepeat(REPEAT_START_DELAY);
        } else if (key.moreKeys != null && !key.moreKeys.isEmpty()) {
            timer.startLongPress(LONG_PRESS_TIMEOUT);
        }
    }

    private void onMove(float x, float y) {
        // While the popup is open, moving only changes the selection from x, and y is ignored.
        // With the panel starting at 700 px and 100 px keys, x 850 selects index 1. Points past
        // either end clamp to the first or last choice.
        if (panelKeys != null) {
            float width = panelKey.width * getWidth();
            float start = panelKey(0).x * getWidth();
            panelSelection = Math.max(0, Math.min(panelKeys.length() - 1, (int) ((x - start) / width)));
            invalidate();
            return;
        }
        Key key = keyAt(x, y);
        // Without slide input, moving off the key does nothing, and the release still types the
        // key first pressed.
        if (!slideInputEnabled || pressedKey == null || key == null || key == pressedKey) {
            return;
        }
        // The old key's repeat or long press is cancelled before that key is released as a slide.
        // The new key is then pressed as if touched down.
        timer.cancelKeyEvents();
        if (listener() != null) {
            listener().onReleaseKey(pressedKey.code, true);
        }
        pressKey(key);
    }

    private void releaseKey() {
        // Timers stop first so that no repeat or long press can fire after the finger has lifted.
        timer.cancelKeyEvents();
        Key key = pressedKey;
        pressedKey = null;
        KeyboardActionListener listener = listener();
        if (panelKeys != null) {
            // The popup choice is sent as text. The held key's own code is not typed, but its
            // release is still reported below.
            String text = String.valueOf(panelKeys.charAt(panelSelection));
            panelKeys = null;
            if (listener != null) {
                listener.onTextInput(text);
            }
        } else if (key != null && listener != null && !repeated) {
            // Multi-character output, such as a deformable key showing longer text with code 0,
            // goes out as text. Everything else goes out as the key code.
            if (key.outputText != null && key.outputText.length() > 1) {
                listener.onTextInput(key.outputText);
            } else {
                listener.onCodeInput(key.code, touchX, touchY, false);
            }
        }
        // The release is reported after any input, whether a popup choice or the key itself was
        // typed.
        if (key != null && listener != null) {
            listener.onReleaseKey(key.code, false);
        }
        invalidate();
    }

    @Override
    public void onKeyRepeat() {
        // This guards against a timer that fires after the key was released or cancelled.
        if (pressedKey == null || listener() == null) {
            return;
        }
        repeated = true;
        listener().onCodeInput(pressedKey.code, touchX, touchY, true);
        // Rescheduling at the shorter interval keeps delete repeating until a release, slide or
        // cancel calls cancelKeyEvents.
        timer.startRepeat(REPEAT_INTERVAL);
    }

    @Override
    public void onLongPress() {
        // A key released before the timeout leaves pressedKey null, so no panel opens.
        if (pressedKey == null || pressedKey.moreKeys == null) {
            return;
        }
        panelKey = pressedKey;
        // Each character of moreKeys becomes one panel choice, and the first is selected until the
        // finger moves.
        panelKeys = pressedKey.moreKeys;
        panelSelection = 0;
        invalidate();
    }

    public boolean isShowingPopupPanel() {
        return panelKeys != null;
    }

    public void startKeyTimer() {
        // onHideWindow cancels this timer separately from the key events.
        timer.startKeyTimer(DOUBLE_TAP_TIMEOUT);
    }

    public void cancelKeyTimer() {
        timer.cancelKeyTimer();
    }

    public boolean isKeyTimerActive() {
        return timer.isKeyTimerActive();
    }

    /** Drops the touch in progress and any open popup panel. */
    public void cancelAllEvents() {
        timer.cancelKeyEvents();
        // The listener gets no release call here, so a cancelled press is never reported as
        // released.
        pressedKey = null;
        panelKeys = null;
        invalidate();
    }

    public void onHideWindow() {
        cancelAllEvents();
        cancelKeyTimer();
    }

    /** Frees the drawing buffer; it is drawn again when needed. */
    public void deallocateMemory() {
        freeKeysBuffer();
    }

    private void freeKeysBuffer() {
        if (keysBuffer != null) {
            // recycle releases the pixels at once, and onDraw creates a new buffer on the next
            // frame.
            keysBuffer.recycle();
            keysBuffer = null;
        }
    }

    /** Called before the view is replaced: stops every timer and frees the buffer. */
    public void close() {
        // cancelAll is used here in addition to cancelKeyEvents, because the view is leaving and
        // no timer should call back into it.
        timer.cancelAll();
        cancelAllEvents();
        freeKeysBuffer();
    }
}
