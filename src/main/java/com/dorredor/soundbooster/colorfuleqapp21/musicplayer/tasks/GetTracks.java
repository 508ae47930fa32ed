/*
 * Reads audio rows from the Android media store into Track objects and asks the media scanner to
 * index sound files on shared storage. Every query goes through query, which maps the nine
 * PROJECTION columns by position into a Track and formats its duration. queryMusic adds the
 * is-music filter and the external content URI for the title, recent, album and artist lists.
 * getTrackList and getTrack skip that filter: the first matches ids and reorders the rows to the
 * caller's id order, and the second reads whatever rows a given uri returns. refreshDatas walks
 * the storage tree on a new thread and hands every sound file it finds to one scanner call.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.MediaUtils;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the device's audio files from the media store.
 */
public class GetTracks {
    /**
     * Column order matters, because query reads each column by index, for example 6 for DATA.
     * Reordering or inserting a column here means changing the positions used in query.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.TRACK};
    /**
     * Keeps only rows whose IS_MUSIC flag is non-zero, so audio the media store does not mark as
     * music never reaches the lists built on queryMusic.
     */
    private static final String MUSIC = MediaStore.Audio.Media.IS_MUSIC + " != 0";
    /**
     * COLLATE NOCASE sorts "abc" and "ABC" together instead of putting all capitalised titles
     * first.
     */
    private static final String BY_TITLE = MediaStore.Audio.Media.TITLE + " COLLATE NOCASE, " + MediaStore.Audio.Media._ID;

    private static List<Track> query(Context context, Uri uri, String selection, String[] args, String sortOrder) {
        List<Track> tracks = new ArrayList<>();
        // try-with-resources closes the cursor even when a getter throws. A null cursor skips the
        // loop and gives an empty list instead of an exception.
        try (Cursor cursor = context.getContentResolver().query(uri, PROJECTION, selection, args, sortOrder)) {
            while (cursor != null && cursor.moveToNext()) {
                Track track = new Track();
                track.setId(cursor.getLong(0));
                track.setTitle(cursor.getString(1));
                track.setArtist(cursor.getString(2));
                track.setAlbum(cursor.getString(3));
                track.setAlbumId(cursor.getLong(4));
                track.setArtistId(cursor.getLong(5));
                track.setPath(cursor.getString(6));
                track.setDuration(cursor.getLong(7));
                track.setTrackNo(cursor.getInt(8));
                // Derived from the duration set just above, so this line has to stay after
                // setDuration.
                track.setTotalMsec(MediaUtils.getTimeWithFormatForMilliSecond(track.getDuration()));
                tracks.add(track);
            }
        }
        return tracks;
    }

    private static List<Track> queryMusic(Context context, String selection, String[] args, String sortOrder) {
        // A caller's selection is joined to the music filter with AND. For example, the album
        // query becomes "is_music != 0 AND album_id = ?".
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                selection == null ? MUSIC : MUSIC + " AND " + selection, args, sortOrder);
    }

    /**
     * Sorted by title, then id, so the order is the same on every call.
     */
    public static List<Track> getAllTracks(Context context) {
        return queryMusic(context, null, null, BY_TITLE);
    }

    public static List<Track> getRecentTracks(Context context) {
        // Newest first. DATE_ADDED is in seconds, and the descending id orders tracks added in the
        // same second.
        return queryMusic(context, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC, " + MediaStore.Audio.Media._ID + " DESC");
    }

    public static List<Track> getAllTracksForAlbum(Context context, long albumId) {
        // The album id is bound as a ? argument, not pasted into the SQL. Rows sort by track
        // number, then case-insensitive title, then id.
        return queryMusic(context, MediaStore.Audio.Media.ALBUM_ID + " = ?", new String[]{String.valueOf(albumId)},
                MediaStore.Audio.Media.TRACK + ", " + BY_TITLE);
    }

    public static List<Track> getAllTracksForArtist(Context context, long artistId) {
        return queryMusic(context, MediaStore.Audio.Media.ARTIST_ID + " = ?", new String[]{String.valueOf(artistId)}, BY_TITLE);
    }

    public static List<Track> getAllTracksForGenre(Context context, long[] audioIds) {
        // Loads the given audio ids like any id list, in their given order and without the music
        // filter.
        return getTrackList(context, audioIds);
    }

    /**
     * The tracks in the order of the ids; ids the media store no longer has are left out.
     */
    public static List<Track> getTrackList(Context context, long[] ids) {
        List<Track> tracks = new ArrayList<>();
        // Null or empty input returns an empty list without querying.
        if (ids == null || ids.length == 0) return tracks;
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) args[i] = String.valueOf(ids[i]);
        // Builds one ? per id, so three ids give "?,?,?", matching args one to one.
        String marks = TextUtils.join(",", Collections.nCopies(ids.length, "?"));
        // This query has no music filter and no sort order, because the order is rebuilt from ids
        // below.
        List<Track> found = query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media._ID + " IN (" + marks + ")", args, null);
        // The outer loop over ids sets the order: ids {7, 3} give track 7 then track 3, whatever
        // order the rows came in. An id repeated in ids adds its track once per occurrence, and an
        // id with no row adds nothing.
        for (long id : ids) {
            for (Track track : found) {
                if (track.getId() == id) tracks.add(track);
            }
        }
        return tracks;
    }

    public static Track getTrack(Context context, Uri uri) {
        if (uri == null) return null;
        // Uses the uri as given, with no selection or sort. When several rows match, only the
        // first is returned, and no rows gives null.
        List<Track> tracks = query(context, uri, null, null, null);
        return tracks.isEmpty() ? null : tracks.get(0);
    }

    public static String getAlbumImagePath(Context context, long albumId) {
        // Reads the ALBUM_ART column of the album row with this id. The result is null when there
        // is no such row, no cursor, or a null column value.
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId);
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Audio.Albums.ALBUM_ART}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        return null;
    }

    /**
     * Has the media scanner index the sound files on the shared storage, so that new files show up
     * in the lists.
     */
    public static void refreshDatas(Context context) {
        // Captures the application context so the background thread keeps no reference to whatever
        // context the caller passed.
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            // Walks the whole tree before making a single scanFile call, and requests no scan when
            // no sound file turns up. The caller is not told when either step finishes.
            collectSoundFiles(Environment.getExternalStorageDirectory(), paths);
            if (!paths.isEmpty())
                MediaScannerConnection.scanFile(appContext, paths.toArray(new String[0]), null, null);
        }).start();
    }

    private static void collectSoundFiles(File dir, List<String> paths) {
        File[] files = dir.listFiles();
        // listFiles returns null for a path it cannot list, which quietly ends that branch.
        if (files == null) return;
        for (File file : files) {
            // Recurses into subdirectories depth first. Whether a file counts as sound is left to
            // Utils.isSoundFile.
            if (file.isDirectory()) collectSoundFiles(file, paths);
            else if (Utils.isSoundFile(file)) paths.add(file.getPath());
        }
    }
}
