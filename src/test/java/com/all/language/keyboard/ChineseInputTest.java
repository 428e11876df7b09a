/*
 * Drives the real input view through ImeHarness under Robolectric with a fixed screen size, after
 * storing Chinese as the added and current language. Helpers type letters by key label, read the
 * composing text and the arrow colours, and find the candidate slots on the page the ViewPager
 * shows. The tests check candidate paging, commits from taps and from space, raw commits on enter,
 * and how delete treats composing text versus committed text.
 */
package com.all.language.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zennobex.keyboardview.keyboard.KeyboardLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * With the Chinese (pinyin) language current, the real keyboard composes pinyin, pages its
 * candidates three at a time, and commits the one tapped (or the first on space).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWindowContextController.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChineseInputTest {
    private ImeHarness h;
    private ViewPager pager;

    @Before
    public void chineseKeyboard() {
        // These keys and the comma-joined format are the ones LanguageManager reads; commit writes
        // synchronously, so the values are in place before the harness starts the keyboard.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("enabled_languages", "en_US,zh_CN").putString("current_language", "zh_CN").commit();
        h = new ImeHarness();
        pager = h.inputView().findViewById(R.id.view_pager);
    }

    /** Taps each letter whatever the shift state (the editor starts a sentence, so it is shifted). */
    private void type(String letters) {
        for (char c : letters.toCharArray()) {
            for (KeyboardLayout.Key key : h.keyboardView().getKeyboard().getKeys()) {
                // Compares without case and taps the key's own label, which is uppercase while the
                // keyboard is shifted.
                if (key.label.equalsIgnoreCase(String.valueOf(c))) {
                    h.tap(key.label);
                    break;
                }
            }
        }
    }

    private String composing() {
        return ((TextView) h.inputView().findViewById(R.id.composing_tv)).getText().toString();
    }

    private void click(int id) {
        h.inputView().findViewById(id).performClick();
        // Lets the pager's scroll and any posted work finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int color(int id) {
        return ((TextView) h.inputView().findViewById(id)).getCurrentTextColor();
    }

    /** The slot (item1..item3) of the page the pager shows. */
    private TextView slot(int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager keeps neighbouring pages as children too, in no fixed order, so the shown
            // page is the one whose left edge sits at currentItem times the pager's width.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page.findViewById(id);
            }
        }
        throw new AssertionError("page " + pager.getCurrentItem() + " not laid out");
    }

    private String page() {
        return slot(R.id.item1).getText() + "," + slot(R.id.item2).getText() + "," + slot(R.id.item3).getText();
    }

    @Test
    public void typingPinyinShowsCandidatesAndTappingOneCommitsIt() {
        type("ni");
        assertEquals("ni", composing());
        // Seven pages of three slots: six full pages plus a last one holding two candidates and a
        // blank slot.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("你,呢,泥", page());
        // The panel sits over the strip; the keys stay on screen under it.
        assertTrue(h.keyboardView().isShown());
        assertTrue(pager.getHeight() < h.keyboardView().getHeight());
        assertEquals("", h.text());

        slot(R.id.item2).performClick();
        ImeHarness.idle();
        assertEquals("呢", h.text());
        assertEquals("", composing());
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void arrowsPageTheCandidatesAndFadeAtTheEnds() {
        type("ni");
        // On the first page the left arrow is transparent, and tapping it stays on page 0.
        assertEquals(Color.TRANSPARENT, color(R.id.left));
        assertEquals(Color.BLACK, color(R.id.right));
        click(R.id.left);
        assertEquals(0, pager.getCurrentItem());

        click(R.id.right);
        assertEquals("拟,逆,尼", page());
        assertEquals(Color.BLACK, color(R.id.left));
        // The earlier right tap reached page 1, so five of these six taps reach page 6, and the
        // sixth stays there because it is the last of the seven pages.
        for (int i = 0; i < 6; i++) {
            click(R.id.right);
        }
        assertEquals(6, pager.getCurrentItem());
        assertEquals("你好,你们,", page());
        assertEquals(Color.BLACK, color(R.id.left));
        assertEquals(Color.TRANSPARENT, color(R.id.right));

        // A blank slot past the end commits nothing; a tap on the last page gives that candidate.
        slot(R.id.item3).performClick();
        assertEquals("", h.text());
        slot(R.id.item2).performClick();
        assertEquals("你们", h.text());
        // Both arrows fade once the commit leaves no candidates.
        assertEquals(Color.TRANSPARENT, color(R.id.left));
        assertEquals(Color.TRANSPARENT, color(R.id.right));
    }

    @Test
    public void spaceEnterAndDeleteWhileComposing() {
        type("nih");
        assertEquals("你好", slot(R.id.item1).getText().toString());
        // Space commits the first candidate for the composing pinyin.
        h.tap("space");
        assertEquals("你好", h.text());

        type("wo");
        // Enter commits the composing letters themselves, not a candidate.
        h.tap("↵");
        assertEquals("你好wo", h.text());

        type("ai");
        h.tap("⌫");
        // Delete first takes one letter off the composing text; only once nothing is composing
        // does it reach the committed text.
        assertEquals("a", composing());
        h.tap("⌫");
        assertEquals("", composing());
        assertEquals("你好wo", h.text());
        h.tap("⌫");
        assertEquals("你好w", h.text());
    }
}
