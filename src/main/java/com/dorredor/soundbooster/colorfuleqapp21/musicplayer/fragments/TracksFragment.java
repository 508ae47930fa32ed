/*
 * Shows a track list filtered by a query and starts playback when a row is tapped. refresh calls
 * the overridable loadTracks on a new thread, keeps the tracks whose lower-cased title contains
 * the lower-cased query, and posts the result to the UI thread. There it replaces both the
 * adapter's data and shownTracks, the list that a tap hands to the player as its queue. Subclasses
 * change the layout, the list id and the track source. The query is read from the arguments in
 * onCreate, and the first refresh runs in onViewCreated, after onCreateView has built the adapter.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MPHomeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters.TrackListAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks.GetTracks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The device's tracks whose title holds the search query; a tap plays one with the shown list
 * as queue.
 */
public class TracksFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String query;
    private TrackListAdapter adapter;
    /**
     * Exactly the list on screen; it becomes the player's queue, so next and previous follow the
     * visible order.
     */
    private List<Track> shownTracks = new ArrayList<>();

    public static TracksFragment newInstance(String query) {
        return withQuery(new TracksFragment(), query);
    }

    /**
     * Generic, so each subclass's newInstance gets its own type back without a cast.
     */
    static <F extends Fragment> F withQuery(F fragment, String query) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, query);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected int getLayoutId() {
        return R.layout.mp_fragment_tracks;
    }

    protected int getListId() {
        return R.id.tfListViewMusic;
    }

    protected List<Track> loadTracks(Context context) {
        return GetTracks.getAllTracks(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            query = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        RecyclerView recyclerView = view.findViewById(getListId());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        adapter = new TrackListAdapter(requireActivity());
        adapter.setClickListener((track, position) -> playTrack(track));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has set the adapter, so the first result has a place to go.
        refresh(query);
    }

    private void playTrack(Track track) {
        // Outside MPHomeActivity a tap does nothing.
        if (getActivity() instanceof MPHomeActivity) {
            MPHomeActivity activity = (MPHomeActivity) getActivity();
            activity.playTrackWithCurrentList(track, shownTracks);
            activity.gotoEqoActivity(track.getTitle());
        }
    }

    /**
     * May be called again with a new query; each call starts its own thread and stores the query
     * first, as the newest one.
     */
    public void refresh(String query) {
        this.query = query;
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        Context context = activity.getApplicationContext();
        // A null query filters by "", which every title contains, so all tracks with a title are
        // shown. Both sides are lower-cased with Locale.ROOT, so matching doesn't depend on the
        // device language: "Rock" finds "rock anthem".
        String filter = query == null ? "" : query.toLowerCase(Locale.ROOT);
        new Thread(() -> {
            List<Track> tracks = new ArrayList<>();
            // Tracks with a null title are always left out, even when the filter is empty.
            for (Track track : loadTracks(context)) {
                if (track.getTitle() != null && track.getTitle().toLowerCase(Locale.ROOT).contains(filter))
                    tracks.add(track);
            }
            activity.runOnUiThread(() -> {
                // Threads may finish out of order. If "ro" and then "roc" are searched and the
                // "ro" thread ends last, its query no longer equals this.query, so its stale list
                // is dropped.
                if (!Objects.equals(query, this.query)) return;
                shownTracks = tracks;
                // adapter is null until onCreateView runs, so a result that arrives earlier only
                // updates shownTracks.
                if (adapter != null) adapter.setData(tracks);
            });
        }).start();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
