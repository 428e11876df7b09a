/*
 * Takes a chosen GIF, builds its provider URI and gives it to the focused editor through the
 * running LatinIME. If the editor declares a MIME type that matches image/gif, the GIF goes as
 * committed content with a read grant. Otherwise the URI string is committed as plain text.
 */
package com.zennobex.content.sender;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.inputmethod.latin.LatinIME;
import com.zennobex.content.GifContentProvider;
import com.zennobex.function.gifsending.dataclass.GifItem;

/**
 * Hands a GIF to the app's editor: as rich content where the editor accepts image/gif; elsewhere
 * the GIF's content link is typed as text, as a link to a GIF would be.
 */
public class GifSender {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final GifSender INSTANCE = new GifSender();

    public static GifSender getInstance() {
        return INSTANCE;
    }

    /**
     * Uses whatever connection and editor info the service holds at the time of the call.
     */
    public void sendGif(GifItem item) {
        LatinIME ime = LatinIME.getInstance();
        InputConnection ic = ime.getCurrentInputConnection();
        EditorInfo info = ime.getCurrentInputEditorInfo();
        Uri uri = GifContentProvider.getUri(item.getFile());
        if (acceptsGif(info)) {
            // The GIF's file name serves as the clip label.
            ClipDescription description = new ClipDescription(item.getFile(), new String[] {GifContentProvider.MIME_TYPE});
            // The read-permission flag lets the receiving app open the provider URI.
            InputConnectionCompat.commitContent(ic, info, new InputContentInfoCompat(uri, description, null),
                    InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
        } else {
            // A newCursorPosition of 1 leaves the cursor just after the inserted text.
            ic.commitText(uri.toString(), 1);
        }
    }

    private static boolean acceptsGif(EditorInfo info) {
        // An editor that declares no content types gives an empty array, so the method returns
        // false.
        for (String mimeType : EditorInfoCompat.getContentMimeTypes(info)) {
            if (ClipDescription.compareMimeTypes(GifContentProvider.MIME_TYPE, mimeType)) {
                return true;
            }
        }
        return false;
    }
}
