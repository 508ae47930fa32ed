/*
 * Serves the device media store to Robolectric tests as an in-memory SQLite provider. Static
 * helpers insert tracks and album art through the app's own content resolver, so the app's queries
 * read back the same rows. Each track's file path is also given to ShadowMediaPlayer with its
 * length, so a player opened on that path runs for that long and then completes. install must run
 * before add or addAlbumArt, because inserts reach the database only once the provider is
 * registered. A nested shadow makes BassBoost report that it supports a strength.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.audiofx.BassBoost;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

/**
 * What the host gives the player: the media store's audio and album art tables (SQLite tables
 * answering the app's own queries) and playable files for the tracks put into it.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Created in onCreate and holds the audio and albums tables. It lives only as long as this
     * provider instance.
     */
    private SQLiteDatabase db;

    /**
     * Registers this provider under the MediaStore authority, so resolver calls to MediaStore URIs
     * land here.
     */
    public static void install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Puts a track of the given length (ms) into the store; its file plays under MediaPlayer.
     */
    public static long add(String title, String artist, long dateAdded, long duration) {
        // The path is built from the title alone, so two tracks with the same title share one path
        // and one registered media info.
        String path = "/storage/emulated/0/Music/" + title + ".mp3";
        // Tells ShadowMediaPlayer that this path plays for duration ms. The cast to int keeps
        // lengths within int range.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) duration, 0));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, artist + " Album");
        // Every track gets album id 7 and artist id 9, so tracks can share album art added under
        // id 7.
        values.put(MediaStore.Audio.Media.ALBUM_ID, 7);
        values.put(MediaStore.Audio.Media.ARTIST_ID, 9);
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.TRACK, 1);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        values.put(MediaStore.Audio.Media.DATE_ADDED, dateAdded);
        // The resolver routes this insert to insert below, which picks the audio table because the
        // URI is not under albums.
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // The id is the SQLite row id that insert appended to the URI.
        return ContentUris.parseId(uri);
    }

    /**
     * Gives the album the art file at the given path.
     */
    public static void addAlbumArt(long albumId, String path) {
        ContentValues values = new ContentValues();
        // The album id becomes the row's primary key, which is what query matches against the last
        // segment of an albums/<id> URI.
        values.put(MediaStore.Audio.Albums._ID, albumId);
        values.put(MediaStore.Audio.Albums.ALBUM_ART, path);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null);
        // The column names are the MediaStore column names add writes, so ContentValues map
        // straight onto them.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT, album_id INTEGER,"
                + " artist_id INTEGER, _data TEXT, duration INTEGER, track INTEGER, is_music INTEGER, date_added INTEGER)");
        db.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY, album_art TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Album lookups take the id from the URI and ignore the caller's selection and sort. Only
        // the projection is passed on.
        if (uri.getPath().startsWith("/external/audio/albums/"))
            return db.query("albums", projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null);
        // Any URI outside the audio media path gets no cursor.
        if (!uri.getPath().startsWith("/external/audio/media")) return null;
        // Audio queries pass the caller's selection, arguments and sort order straight to SQLite.
        return db.query("audio", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Any path not under albums goes to the audio table.
        String table = uri.getPath().startsWith("/external/audio/albums") ? "albums" : "audio";
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails (for example
        // on a duplicate album _id), and that value is appended to the URI.
        return ContentUris.withAppendedId(uri, db.insert(table, null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Deletes and updates change nothing and report zero rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /**
     * A device bass boost: it says it supports a strength and keeps the one set.
     */
    @Implements(BassBoost.class)
    public static class ShadowDeviceBassBoost extends ShadowAudioEffect {
        /**
         * Parameter queries are read as a native-order int id. duplicate leaves the caller's
         * buffer position and order untouched. Asking whether strength is supported gets 1; every
         * other parameter falls back to the base shadow.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            if (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0) == BassBoost.PARAM_STRENGTH_SUPPORTED) {
                ByteBuffer value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(1);
                // flip sets position 0 and limit 4, so the reader sees exactly the int just
                // written.
                value.flip();
                return Optional.of(value);
            }
            return super.getDefaultParameter(parameter);
        }
    }
}
