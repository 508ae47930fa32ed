/*
 * Stands in for the media content provider in Robolectric, keeping audio rows in a list and their
 * files on disk under a test folder. `install` registers it under the media authority and sets
 * that folder. `insert` gives each row a 1-based id and a file path under that folder, then hooks
 * the content resolver's streams for the new item straight to that file. `addAudio` inserts a row
 * and writes the bytes to it. `query`, `update`, `getType` and `openFile` all find a row through
 * its id in the URI.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the host gives and Robolectric lacks: the "media" provider, holding audio rows whose
 * files live under a folder of the test.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Row id n sits at index n-1, because `insert` assigns ids from the list size and never
     * removes a row.
     */
    public final List<ContentValues> rows = new ArrayList<>();
    private File root;

    /**
     * `setupContentProvider` creates the provider before `root` is assigned, so `onCreate` must
     * not touch `root`.
     */
    public static TestMediaStore install(File root) {
        TestMediaStore store = Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        store.root = root;
        return store;
    }

    /**
     * Puts an audio file on the device as the media scanner would list it.
     */
    public Uri addAudio(String relativePath, String displayName, byte[] bytes, int durationMs) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativePath);
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Audio.Media.DURATION, durationMs);
        // The MIME type depends only on the extension: "hello.wav" gives "audio/x-wav", and any
        // other name gives "audio/mpeg".
        values.put(MediaStore.Audio.Media.MIME_TYPE, displayName.endsWith(".wav") ? "audio/x-wav" : "audio/mpeg");
        Uri uri = insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // The file's path is only known once `insert` has stored it in the row, so the write has
        // to come after the insert.
        try (FileOutputStream out = new FileOutputStream(file(uri))) {
            out.write(bytes);
        }
        return uri;
    }

    public ContentValues row(Uri uri) {
        // A URI ending in id 3 reads index 2, and an id past the list size throws
        // IndexOutOfBoundsException.
        return rows.get((int) ContentUris.parseId(uri) - 1);
    }

    public File file(Uri uri) {
        return new File(row(uri).getAsString(MediaStore.MediaColumns.DATA));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (!row.containsKey(MediaStore.MediaColumns.TITLE)) {
            // Removes only the last extension: "song.mp3" becomes "song", "a.b.wav" becomes "a.b",
            // and a name with no dot is kept whole.
            row.put(MediaStore.MediaColumns.TITLE, name.replaceFirst("\\.[^.]*$", ""));
        }
        // The path is root, then the relative path, then the display name, for example
        // root/Music/VoiceChanger/hello.wav.
        File file = new File(new File(root, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)), name);
        file.getParentFile().mkdirs();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        rows.add(row);
        Uri item = ContentUris.withAppendedId(uri, rows.size());
        // streams straight on the file: closing a ParcelFileDescriptor needs java.io opened to Robolectric
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        // Each supplier opens a fresh stream on every call, and checked IOExceptions are rethrown
        // unchecked because the supplier cannot throw them.
        resolver.registerInputStreamSupplier(item, () -> open(() -> new FileInputStream(file)));
        resolver.registerOutputStreamSupplier(item, () -> open(() -> new FileOutputStream(file)));
        return item;
    }

    private interface Opener<T> {
        T open() throws IOException;
    }

    private static <T> T open(Opener<T> opener) {
        try {
            return opener.open();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // A last path segment made only of digits selects the single row with that id; any other
        // URI returns every row.
        boolean oneRow = uri.getLastPathSegment().matches("\\d+");
        for (ContentValues row : rows) {
            if (oneRow && ContentUris.parseId(uri) != row.getAsLong(MediaStore.MediaColumns._ID)) continue;
            Object[] values = new Object[projection.length];
            // A projected column the row lacks comes back as null.
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return row(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Merges the new values into the row and reports one changed row, whatever the selection
        // says.
        row(uri).putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string, such as "r" or "rw", is turned into ParcelFileDescriptor flags on the
        // row's file.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }
}
