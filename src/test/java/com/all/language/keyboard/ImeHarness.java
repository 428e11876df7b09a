/*
 * Builds the editor activity and the LatinIME service under Robolectric, and drives the service
 * through its InputMethod interface in the platform's order: token, then startInput, then
 * showSoftInput. Tests reach the input view and keyboard view through the service window, press
 * keys by label with touch events at their centres, and read the editor's text back. Idling the
 * main looper after each step lets assertions see settled state. Static helpers list a view tree's
 * visible texts and save it as a PNG.
 */
package com.all.language.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.zennobex.keyboardview.keyboard.KeyboardLayout;
import com.zennobex.keyboardview.keyboard.MainKeyboardView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the keyboard service on an editor as the system does, and reads back what is shown.
 */
public final class ImeHarness {
    public final EditText editor;
    public final LatinIME ime;
    public final InputMethod inputMethod;

    public ImeHarness() {
        // setup() takes the activity from create through to visible, so the editor is laid out and
        // focused before input starts.
        editor = Robolectric.buildActivity(EditorActivity.class).setup().get().editText;
        ime = Robolectric.setupService(LatinIME.class);
        inputMethod = ime.onCreateInputMethodInterface();
        // Attached before startInput, as the platform does; the shadow of WindowContextController
        // keeps this call from throwing.
        inputMethod.attachToken(new Binder());
        startInput();
    }

    /** startInput + showSoftInput on the editor, as the input method manager does on focus. */
    public void startInput() {
        EditorInfo info = new EditorInfo();
        // The editor fills a fresh EditorInfo from its current input type on every call, so a test
        // that changes the input type calls this again.
        inputMethod.startInput(editor.onCreateInputConnection(info), info);
        inputMethod.showSoftInput(InputMethod.SHOW_EXPLICIT, null);
        idle();
    }

    public static void idle() {
        // Runs every task now due on the paused main looper; delayed tasks stay queued until the
        // clock is moved.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public View inputView() {
        return ime.getWindow().getWindow().getDecorView();
    }

    public MainKeyboardView keyboardView() {
        return inputView().findViewById(R.id.keyboard_view);
    }

    public String text() {
        return editor.getText().toString();
    }

    /** Taps the key whose label is given, through the keyboard view's touch handling. */
    public void tap(String label) {
        touch(label, android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP);
        idle();
    }

    /** Sends touch events at the middle of the key whose label is given (found before the first). */
    public void touch(String label, int... actions) {
        MainKeyboardView view = keyboardView();
        KeyboardLayout.Key key = findKey(view, label);
        // Key positions are read as fractions: x and width scale by the view width, y and height
        // by the height of one row, so a key at x 0.1 with width 0.1 on a 1000-pixel view is hit
        // at x 150.
        float x = (key.x + key.width / 2) * view.getWidth();
        float y = (key.y + key.height / 2) * view.getHeight() / view.getKeyboard().rowCount;
        // All events share one timestamp; a long press needs separate calls with looper time in
        // between.
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : actions) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    public void type(String letters) {
        for (int i = 0; i < letters.length(); i++) {
            // Each character is used as a key label as it stands, so capitals only match while a
            // shifted layout is shown.
            tap(String.valueOf(letters.charAt(i)));
        }
    }

    public static KeyboardLayout.Key findKey(MainKeyboardView view, String label) {
        for (KeyboardLayout.Key key : view.getKeyboard().getKeys()) {
            if (key.label.equals(label)) {
                return key;
            }
        }
        throw new AssertionError("no key " + label + " on " + view.getKeyboard().mId);
    }

    /** The texts on screen: every shown TextView, and the labels of shown keyboards. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A keyboard view adds one entry, such as "keys: q w e", listing its labels in the order
        // getKeys returns them.
        if (view instanceof MainKeyboardView && ((MainKeyboardView) view).getKeyboard() != null) {
            StringBuilder keys = new StringBuilder("keys:");
            for (KeyboardLayout.Key key : ((MainKeyboardView) view).getKeyboard().getKeys()) {
                keys.append(' ').append(key.label);
            }
            texts.add(keys.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws root into target/screens/name. */
    public static File screenshot(View root, String name) throws IOException {
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
