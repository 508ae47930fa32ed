/*
 * Stands in for the MediaStore content provider in tests. Each insert keeps a copy of the values
 * with a new _id and creates an empty cache file named media-<id>, which openFile opens, so the
 * app can write a recording into it. query returns _id, _display_name and relative_path either for
 * all rows or, when a selection is given, only for rows whose relative_path equals the first
 * selection argument. Tests register it under the "media" authority and read its rows directly.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store for the tests: audio rows with a file each, any volume. */
public class DJPadFakeMediaStore extends ContentProvider {
    /**
     * Rows are kept in insertion order and are visible to the tests in the package so they can
     * assert on them.
     */
    final List<ContentValues> rows = new ArrayList<>();
    /**
     * Ids start at 1 and only grow, so a deleted row's id is not handed out again.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Test helper that adds a row under the external audio URI, the same way the app inserts one.
     */
    Uri add(String displayName, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        return insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    ContentValues row(Uri uri) {
        for (ContentValues row : rows) {
            // Compares each row with the id parsed from the URI's last path segment; when nothing
            // matches, the method returns null.
            if (row.getAsLong("_id") == ContentUris.parseId(uri)) return row;
        }
        return null;
    }

    private File file(long id) {
        return new File(getContext().getCacheDir(), "media-" + id);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put("_id", id);
        rows.add(row);
        try {
            file(id).createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "relative_path"});
        for (ContentValues row : rows) {
            // The selection text itself is not read: any non-null selection filters on args[0] as
            // a relative path.
            if (selection == null || row.getAsString("relative_path").equals(args[0])) {
                cursor.addRow(new Object[]{row.get("_id"), row.get("_display_name"), row.get("relative_path")});
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The file exists because insert created it; parseMode turns a mode string such as "w" or
        // "r" into the open flags.
        return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Only the row is removed and its cache file stays. A URI with no row gives row() null,
        // remove returns false, and the result is 0.
        return rows.remove(row(uri)) ? 1 : 0;
    }

    /** MediaStore.createDeleteRequest: the system's confirmation screen. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // Any method name gets the same bundle: a PendingIntent under "result", which the tests
        // treat as the system's delete confirmation and answer by hand.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("confirm_delete"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the same type.
        return "audio/mp4";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Updates change nothing and report 0 rows.
        return 0;
    }
}
