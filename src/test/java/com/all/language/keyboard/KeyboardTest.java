/*
 * Runs LatinIME on an editor through ImeHarness and checks what key taps do to the text and to the
 * layout shown, which is read as the keyboard id's element. Each test builds its own harness,
 * while the facade and KeyboardController are reached through getInstance. Shift, long press and
 * key repeat are timed by idling the paused main looper.
 */
package com.all.language.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.zennobex.KeyboardFacade;
import com.zennobex.SelectionCallback;
import com.zennobex.keyboardview.keyboard.KeyboardController;
import com.zennobex.keyboardview.keyboard.KeyboardId;
import com.zennobex.keyboardview.keyboard.KeyboardViewCallback.KeyboardMode;
import com.zennobex.keyboardview.keyboard.MainKeyboardView;
import com.zennobex.keyboardview.suggestions.SuggestionStripView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keyboard service on an editor: typing, its layouts, suggestions and the facade's keyboard
 * calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWindowContextController.class)
public class KeyboardTest {

    /**
     * The one value every shift and layout assertion compares.
     */
    private static int element(ImeHarness h) {
        return h.keyboardView().getKeyboard().mId.elementId;
    }

    @Test
    public void lettersSpaceEnterAndDeleteEditTheEditor() {
        ImeHarness h = new ImeHarness();
        h.type("Hi");
        h.tap("space");
        h.type("yo");
        h.tap("↵");
        h.tap(".");
        assertEquals("Hi yo\n.", h.text());
        // After Enter and a period the text is "Hi yo\n."; the two deletes remove the period, then
        // the newline.
        h.tap("⌫");
        h.tap("⌫");
        assertEquals("Hi yo", h.text());
    }

    @Test
    public void shiftGivesOneCapitalAndDoubleShiftLocks() {
        ImeHarness h = new ImeHarness();
        // The editor asks for sentence capitals, so an empty field opens auto-shifted and the
        // first letter is typed from its capital label.
        assertEquals("a sentence starts shifted", KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED, element(h));
        h.type("A");
        assertEquals(KeyboardId.ELEMENT_ALPHABET, element(h));
        h.tap("⇧");
        assertEquals(KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED, element(h));
        // A manual shift holds for one letter only: "B" is capital, then "c" is tapped by its
        // lower-case label.
        h.type("B");
        h.type("c");
        assertEquals("ABc", h.text());
        // Two taps in a row lock shift, which outlasts the letters typed, and one more tap returns
        // to lower case.
        h.tap("⇧");
        h.tap("⇧");
        assertEquals(KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED, element(h));
        h.type("DE");
        assertEquals(KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED, element(h));
        h.tap("⇧");
        assertEquals(KeyboardId.ELEMENT_ALPHABET, element(h));
        assertEquals("ABcDE", h.text());
    }

    @Test
    public void longPressOffersMoreKeysAndDeleteRepeats() {
        ImeHarness h = new ImeHarness();
        h.type("A");
        h.touch("e", MotionEvent.ACTION_DOWN);
        // Half a second with the finger down lets the long-press timer fire and open the more-keys
        // panel; the release commits the more key under the finger, expected to be è.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(h.keyboardView().isShowingPopupPanel());
        h.touch("e", MotionEvent.ACTION_UP);
        assertFalse(h.keyboardView().isShowingPopupPanel());
        assertEquals("Aè", h.text());

        h.touch("⌫", MotionEvent.ACTION_DOWN);
        // Ten 50-millisecond steps hold delete for 500 ms, long enough for the repeat to remove
        // both characters of "Aè".
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        h.touch("⌫", MotionEvent.ACTION_UP);
        assertEquals("held delete repeats", "", h.text());
    }

    @Test
    public void sentenceEndShiftsAgain() {
        ImeHarness h = new ImeHarness();
        h.type("Ok");
        h.tap(".");
        // A period and then a space end a sentence, so the layout is auto-shifted again, as it was
        // on the empty field.
        h.tap("space");
        assertEquals(KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED, element(h));
    }

    @Test
    public void symbolsEmojiAndExtraKeyboards() {
        ImeHarness h = new ImeHarness();
        h.tap("?123");
        assertEquals(KeyboardId.ELEMENT_SYMBOLS, element(h));
        // The Java literal is the three-character label =\<, which switches to the shifted symbols
        // page.
        h.tap("=\\<");
        assertEquals(KeyboardId.ELEMENT_SYMBOLS_SHIFTED, element(h));
        assertEquals(KeyboardMode.SYMBOLS_SHIFTED, KeyboardController.getInstance().getKeyboardMode());
        h.tap("€");
        h.tap("ABC");
        assertEquals(KeyboardId.ELEMENT_ALPHABET, element(h));

        h.tap("☺");
        assertEquals(KeyboardMode.EMOJI, KeyboardController.getInstance().getKeyboardMode());
        View palette = h.inputView().findViewById(R.id.emoji_palettes_view);
        assertTrue(palette.isShown());
        TextView abc = findText(palette, "ABC");
        // The palette's first child is taken as the emoji grid; clicking item 0 is expected to
        // insert 😀.
        GridView emojis = (GridView) ((ViewGroup) palette).getChildAt(0);
        emojis.performItemClick(null, 0, 0);
        abc.performClick();
        ImeHarness.idle();
        assertFalse(palette.isShown());
        assertTrue(h.keyboardView().isShown());
        assertEquals("€😀", h.text());

        // NUM cycles through the number, phone and math pads, and a fourth tap returns to letters.
        h.tap("NUM");
        assertEquals(KeyboardId.ELEMENT_NUMBER_PAD, element(h));
        h.tap("NUM");
        assertEquals(KeyboardId.ELEMENT_PHONE_PAD, element(h));
        h.tap("NUM");
        assertEquals(KeyboardId.ELEMENT_MATH_PAD, element(h));
        h.tap("NUM");
        assertEquals(KeyboardId.ELEMENT_ALPHABET, element(h));
    }

    @Test
    public void emailFieldGetsAtBesideSpaceAndNumberFieldTheNumberPad() {
        ImeHarness h = new ImeHarness();
        h.editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // startInput again so the service receives an EditorInfo carrying the new input type.
        h.startInput();
        h.type("a");
        // Shift is tapped before @ to show that the key is also on the shifted email layout.
        h.tap("⇧");
        h.tap("@");
        assertEquals("the shifted layout has it too", "a@", h.text());
        h.editor.setText("");
        h.editor.setInputType(InputType.TYPE_CLASS_NUMBER);
        h.startInput();
        assertEquals(KeyboardId.ELEMENT_NUMBER_FIELD_PAD, element(h));
        h.type("42");
        assertEquals("42", h.text());
    }

    @Test
    public void stripSuggestsCompletionsAndTapCommits() {
        ImeHarness h = new ImeHarness();
        h.type("Hel");
        SuggestionStripView strip = h.inputView().findViewById(R.id.suggestion_strip_view_zegine);
        assertTrue(strip.isShown());
        // findText matches by substring, so any shown view containing Hello qualifies; on a miss
        // it fails and lists what was shown.
        TextView hello = findText(strip, "Hello");
        assertNotNull(hello);
        hello.performClick();
        ImeHarness.idle();
        assertEquals("Hello ", h.text());
        assertFalse("nothing composed: the strip keeps its place but shows nothing", strip.isShown());
    }

    @Test
    public void typoIsAutoCorrectedAtSpaceUnlessSwitchedOff() {
        ImeHarness h = new ImeHarness();
        h.type("Teh");
        SuggestionStripView strip = h.inputView().findViewById(R.id.suggestion_strip_view_zegine);
        // While an auto-correction is pending for "Teh", the strip stays hidden; the space then
        // commits the correction.
        assertFalse("an auto-correction hides the strip", strip.isShown());
        h.tap("space");
        assertEquals("The ", h.text());

        // commit writes both preferences synchronously, before input is restarted.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_key_auto_correction", false).putBoolean("show_suggestions", false).commit();
        h.startInput();
        h.type("teh");
        assertFalse(strip.isShown());
        h.tap("space");
        assertEquals("The teh ", h.text());
    }

    @Test
    public void insetsLeaveTheAppAboveTheKeysTouchable() {
        ImeHarness h = new ImeHarness();
        InputMethodService.Insets insets = new InputMethodService.Insets();
        h.ime.onComputeInsets(insets);
        // The parent of keyboard_area is taken as the full input view against which the insets are
        // measured.
        View inputView = (View) h.inputView().findViewById(R.id.keyboard_area).getParent();
        assertEquals(InputMethodService.Insets.TOUCHABLE_INSETS_REGION, insets.touchableInsets);
        // Everything above the keys stays with the app: with an input view 600 high and keys 250
        // high, the region top, the content inset and the visible inset must all be 350.
        int keysTop = inputView.getHeight() - h.keyboardView().getHeight();
        assertEquals(keysTop, insets.touchableRegion.getBounds().top);
        assertEquals(keysTop, insets.contentTopInsets);
        assertEquals(keysTop, insets.visibleTopInsets);
    }

    @Test
    public void facadeAttachesAKeyboardIntoAHostView() {
        FrameLayout host = new FrameLayout(RuntimeEnvironment.getApplication());
        // No service is started here; the facade inflates a keyboard into the host on its own.
        KeyboardFacade.getInstance().attachToView(host, 1);
        MainKeyboardView view = host.findViewById(R.id.keyboard_view);
        assertNotNull(view.getKeyboard());
        assertEquals(KeyboardId.ELEMENT_ALPHABET, view.getKeyboard().mId.elementId);
    }

    @Test
    public void facadeLifecycleCallsReachTheInputLogic() {
        ImeHarness h = new ImeHarness();
        KeyboardFacade facade = KeyboardFacade.getInstance();
        List<String> events = new ArrayList<>();
        // The handler returns true only for 'x', so that key is consumed and never reaches the
        // editor.
        facade.setEventHandler(code -> code == 'x');
        facade.setSettingsListener(new SelectionCallback() {
            @Override public void onSelected(String selection) { events.add("selected " + selection); }
            @Override public void onFailed(String pendingFile) { events.add("failed"); }
            @Override public void onReady() { events.add("ready"); }
        });
        h.startInput();
        h.type("Axb");
        assertEquals("the handler consumed x", "Ab", h.text());
        h.tap("space");
        // Both the editor's selection and the facade call cover "Ab", which the listener then
        // receives as the selection.
        h.editor.setSelection(0, 2);
        facade.updateSelection(0, 2);
        assertEquals(Arrays.asList("ready", "selected Ab"), events);
        // CompletionInfo takes id, position and text; the state's word at position 1 must be beta.
        facade.resetKeyboardStateOnDisplay(new CompletionInfo[]{new CompletionInfo(1, 0, "alpha"), new CompletionInfo(2, 1, "beta")});
        assertEquals("beta", facade.getCurrentState().getWord(1));
        // Clears the singleton's handler and listener; these lines run only if every assertion
        // above passed.
        facade.setEventHandler(null);
        facade.setSettingsListener(null);
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches text containing the given string, ignoring case; the first
     * match is returned.
     */
    private static TextView findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text + " not in " + ImeHarness.visibleTexts(root), found.isEmpty());
        return (TextView) found.get(0);
    }
}
