package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities;

/**
 * The picker started on Android 10+; the media store list it shows already holds content Uris
 * only, so it needs nothing of its own.
 */
public class Mp3CutterSelectQActivity extends Mp3CutterSelectActivity {
}
