/*
 * Reads a whole bundled asset into a string.
 */
package com.zennobex.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's bundled assets.
 */
public final class AssetUtils {
    private AssetUtils() {
    }

    /** The whole asset, decoded as UTF-8. */
    public static String readAsset(Context context, String name) throws IOException {
        // try-with-resources closes the stream on every path; a missing asset throws IOException
        // to the caller.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop ends when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only once everything is read, so no multi-byte character is
            // split across buffers.
            return out.toString("UTF-8");
        }
    }
}
