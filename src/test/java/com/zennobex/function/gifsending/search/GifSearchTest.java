/*
 * Drives GIF search through an ImeHarness that runs the input method under Robolectric, taps and
 * types on its keys, and reads the search screen's views and the editor's text. The first test
 * walks one session in order: open, type a query, page through results, send one, search for
 * nothing, clear, close, then type again. Each step relies on the state the step before left. The
 * second test checks the catalogue's matching on its own. The third gives the editor a content
 * listener, so the send takes the content path instead of committing text.
 */
package com.zennobex.function.gifsending.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.ImeHarness;
import com.all.language.keyboard.R;
import com.all.language.keyboard.ShadowWindowContextController;
import com.zennobex.content.sender.GifSender;
import com.zennobex.function.gifsending.dataclass.GifItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** GIF search from the keyboard's GIF key, its catalogue rules, and the two ways a GIF is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWindowContextController.class, qualifiers = "h640dp")
public class GifSearchTest {

    @Test
    public void gifKeySearchesPagesSendsClearsAndCloses() {
        ImeHarness h = new ImeHarness();
        h.tap("GIF");
        View root = h.inputView();
        EditText field = root.findViewById(R.id.gif_search_edit_text);
        RecyclerView list = root.findViewById(R.id.gif_search_result_list);
        View noResult = root.findViewById(R.id.gif_search_progress_layout);
        View clear = root.findViewById(R.id.gif_search_clear_layout);
        // getLocationInWindow fills at with x then y. The bottom of the keys, y plus their height,
        // must not pass the root's height, so even on a tall h640dp screen the keys stay inside
        // the window.
        int[] at = new int[2];
        h.keyboardView().getLocationInWindow(at);
        assertTrue("the keys stay in the window under the screen",
                at[1] + h.keyboardView().getHeight() <= root.getHeight());

        // Two letters are enough to show the keyword suggestions strip. The keys type into the
        // search field and not the editor, which the empty editor text below confirms.
        h.type("ca");
        assertEquals(View.VISIBLE, root.findViewById(R.id.gif_search_suggestions_background).getVisibility());
        h.type("t");
        h.tap("↵");
        assertEquals("cat", field.getText().toString());
        assertEquals("", h.text());
        assertEquals(View.VISIBLE, list.getVisibility());
        // Loading the first page of 10 may already have fetched the next one, so either 10 or 20
        // items are accepted.
        int shown = list.getAdapter().getItemCount();
        assertTrue("pages of 10, not all at once: " + shown, shown == 10 || shown == 20);
        // Each scroll moves toward the list's end so the next page is requested, and idling lets
        // that load finish. The 25 results arrive as 10, then 20, then the last 5.
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, 500);
            ImeHarness.idle();
        }
        assertEquals("all 25 cat GIFs, page by page", 25, list.getAdapter().getItemCount());

        // A holder exists only for a bound row, so the list goes back to the top before position 0
        // is looked up.
        list.scrollToPosition(0);
        ImeHarness.idle();
        ((GifResultAdapter.GifViewHolder) list.findViewHolderForAdapterPosition(0)).binding.gifImage.performClick();
        // This editor has no content listener, so the GIF is committed as its link text.
        assertEquals("a plain editor gets the GIF's link", "content://com.all.language.keyboard.gif/cat_01.gif", h.text());

        // A query with no match keeps the list in the layout but sets it INVISIBLE, and shows the
        // no-result layout with its message.
        field.setText("zzz");
        root.findViewById(R.id.gif_search_btn).performClick();
        ImeHarness.idle();
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertTrue(ImeHarness.visibleTexts(noResult).contains("No GIFs found"));

        // Clearing empties the field and the adapter, and hides both the no-result layout and the
        // clear button itself.
        clear.performClick();
        ImeHarness.idle();
        assertEquals("", field.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, noResult.getVisibility());
        assertEquals(View.GONE, clear.getVisibility());

        // Closing removes the screen from the container. The editor still holds the link sent
        // earlier, so the typed letters are checked only as a suffix.
        root.findViewById(R.id.gif_search_close_btn).performClick();
        ImeHarness.idle();
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.screen_container)).getChildCount());
        h.type("hi");
        assertTrue("the keys type into the editor again", h.text().endsWith(".gifhi"));
    }

    @Test
    public void catalogueMatchesWholeKeywordsAndSuggestsTheirPrefixes() {
        GifCatalogue catalogue = GifCatalogue.getInstance(RuntimeEnvironment.getApplication());
        // Search trims and ignores case, but needs the whole keyword. A blank query returns
        // nothing.
        assertEquals(25, catalogue.search(" Cat ").size());
        assertEquals(4, catalogue.search("THANK YOU").size());
        assertTrue("a keyword's prefix finds nothing", catalogue.search("thank").isEmpty());
        assertTrue(catalogue.search(" ").isEmpty());
        // Suggestions are trimmed and lower-cased prefixes, returned in sorted order.
        assertEquals(Arrays.asList("thank you", "thanks"), catalogue.getKeywordsStartingWith(" Tha"));
        assertEquals(Arrays.asList("happy", "heart", "hello", "hi"), catalogue.getKeywordsStartingWith("h"));
        assertTrue(catalogue.getKeywordsStartingWith(" ").isEmpty());
    }

    @Test
    public void editorTakingImagesGetsTheGifAsReadableContent() throws Exception {
        ImeHarness h = new ImeHarness();
        List<ContentInfo> received = new ArrayList<>();
        h.editor.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload);
            return null;
        });
        h.startInput();
        GifSender.getInstance().sendGif(new GifItem("dog_01.gif", 120, 90));

        assertEquals(1, received.size());
        assertEquals("", h.text());
        Uri uri = received.get(0).getClip().getItemAt(0).getUri();
        assertEquals("content://com.all.language.keyboard.gif/dog_01.gif", uri.toString());
        ContentResolver resolver = h.editor.getContext().getContentResolver();
        // The URI must resolve through the app's content resolver to the GIF type and to data that
        // starts with the GIF89a header.
        assertEquals("image/gif", resolver.getType(uri));
        try (InputStream in = resolver.openInputStream(uri)) {
            byte[] head = new byte[6];
            assertEquals(6, in.read(head));
            assertEquals("GIF89a", new String(head, "US-ASCII"));
        }
    }
}
