/*
 * Reuses all of TracksFragment's loading, filtering and tap handling, and changes only the layout,
 * the list view id and the source of the tracks.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments;

import android.content.Context;
import android.net.Uri;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks.GetTracks;

import java.util.List;

/**
 * The tracks added to the device last come first.
 */
public class RecentFragment extends TracksFragment {

    public static RecentFragment newInstance(String query) {
        // The query goes into the arguments bundle, so a recreated fragment reads it again in
        // onCreate.
        return withQuery(new RecentFragment(), query);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mp_fragment_recent;
    }

    @Override
    protected int getListId() {
        return R.id.rfListViewMusic;
    }

    @Override
    protected List<Track> loadTracks(Context context) {
        // Called from refresh's background thread, so it must not touch views.
        return GetTracks.getRecentTracks(context);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
