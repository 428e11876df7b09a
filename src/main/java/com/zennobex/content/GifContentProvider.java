/*
 * Serves bundled GIF assets read-only under a fixed authority. getUri builds a URI from a file
 * name, and openAssetFile and query turn that URI's last path segment back into an asset path
 * under GifCatalogue.ASSET_DIR. query reports the display name and size, getType reports image/gif
 * for every URI, and every write throws.
 */
package com.zennobex.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zennobex.function.gifsending.search.GifCatalogue;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Serves the bundled GIFs read-only to the editors they are sent to: content://AUTHORITY/file.
 */
public class GifContentProvider extends ContentProvider {
    /**
     * Every URI that getUri builds uses this authority.
     */
    public static final String AUTHORITY = "com.all.language.keyboard.gif";
    public static final String MIME_TYPE = "image/gif";

    public static Uri getUri(String file) {
        // appendPath encodes the name, for example "/" as %2F, and getLastPathSegment decodes it
        // again, so the name makes the round trip whole.
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(file).build();
    }

    @Override
    public boolean onCreate() {
        // There is nothing to set up ahead of time; assets are opened on each request.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Reports the same type for every URI, whether or not the file exists.
        return MIME_TYPE;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // The mode is ignored, so every open is read-only. openFd works only for assets stored
            // uncompressed in the package; a compressed one throws IOException here.
            return getContext().getAssets().openFd(GifCatalogue.ASSET_DIR + uri.getLastPathSegment());
        } catch (IOException e) {
            // Any failure to open is reported as FileNotFoundException, the only checked exception
            // this method may throw.
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection is ignored; the columns are always the two standard openable-file
        // columns.
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        try (InputStream in = getContext().getAssets().open(GifCatalogue.ASSET_DIR + uri.getLastPathSegment())) {
            // An asset stream's available() is its whole length.
            cursor.addRow(new Object[] {uri.getLastPathSegment(), in.available()});
        } catch (IOException e) {
            // An unknown file gives an empty cursor.
        }
        // Returned even when empty, never null.
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are rejected; the provider only serves the assets.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
