/*
 * Lists the songs marked as favorite in the song database and plays a tapped one within the
 * favorites list. onViewCreated starts LoadFavList, which queries getSongListByFav(true) off the
 * main thread, keeps the result in songListByFav and passes it to CustomFavListAdapter. refresh
 * reruns the same load. On a tap, the stored list is turned into Track objects, and the host
 * MPHomeActivity plays the tapped song with that list, after which gotoEqoActivity is called with
 * its title. The host must implement OnFragmentInteractionListener, or onAttach throws.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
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
import com.dorredor.soundbooster.colorfuleqapp21.database.SongDao;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongModelDatabase;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters.CustomFavListAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.common.Common;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FavoriteFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FavoriteFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String query;

    /**
     * Created in onCreateView, so it exists before onViewCreated starts the first load that fills
     * it.
     */
    private CustomFavListAdapter mfRecyclerViewAdapter;
    /**
     * Set on the background thread by LoadFavList and read on the main thread by getListAsTrack
     * when a row is tapped.
     */
    private List<SongModelDatabase> songListByFav;
    private List<Track> trackList;

    private OnFragmentInteractionListener mListener;

    /**
     * Must be called on the main thread, as AsyncTask.execute requires.
     */
    private void loadTracksAsyncTask() {
        // start the AsyncTask to fetch the songList
        new LoadFavList().execute();
    }

    public FavoriteFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment FavoriteFragment.
     */
    public static FavoriteFragment newInstance(String param1) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    public class LoadFavList extends AsyncTask<Void, List<SongModelDatabase>, List<SongModelDatabase>>  {

        private LoadFavList() {}

        @Override
        public List<SongModelDatabase> doInBackground(Void... voids) {
            // Returns null when the fragment is no longer attached, and onPostExecute then skips
            // the update.
            FragmentActivity activity = getActivity();
            if (activity == null) return null;
            SongDao songDao = Common.getSongDatabase(activity).songDao();
            // Kept in a field so a later tap can rebuild the track list from the same rows the
            // adapter shows.
            songListByFav = songDao.getSongListByFav(true);
            return songListByFav;
        }

        @Override
        public void onPostExecute(List<SongModelDatabase> songModelDatabaseList) {
            // A null result leaves the current list untouched. An empty list replaces the data
            // with no rows.
            if (songModelDatabaseList == null) return;
            mfRecyclerViewAdapter.setData(songModelDatabaseList);

        }
    }

    private void playTrack(int position, List<Track> tracks) {
        // Ignores negative positions such as RecyclerView.NO_POSITION, and any position for which
        // the adapter returns no item.
        if (position < 0) return;
        SongModelDatabase track = mfRecyclerViewAdapter.getItem(position);
        if (track == null) return;

        // Skipped when detached. The cast assumes the host is MPHomeActivity.
        if (getActivity() != null) {
            Track tt = attachTrack(track);
            ((MPHomeActivity) getActivity()).playTrackWithCurrentList(tt, tracks);
            ((MPHomeActivity) getActivity()).gotoEqoActivity(track.getTitle());

        }

    }

    /**
     * Copies each stored song field into a new Track and marks it as playing, including tracks
     * that were not tapped.
     */
    private Track attachTrack(SongModelDatabase s) {
        Track t = new Track();
        t.setAlbum(s.getAlbum());
        t.setAlbumId(s.getAlbumId());
        t.setArtist(s.getArtist());
        t.setArtistId(s.getArtistId());
        t.setDuration(s.getDuration());
        t.setId(s.getSongId());
        t.setPath(s.getPath());
        t.setPlaying(true);
        t.setTitle(s.getTitle());
        t.setTotalMsec(s.getTotalMsec());
        t.setTrackNo(s.getTrackNo());
        return t;
    }

    /**
     * Rebuilds trackList on each tap. songListByFav is non-null whenever a row exists, because the
     * adapter's rows come from that same result.
     */
    private List<Track> getListAsTrack() {
        trackList = new ArrayList<>();
        for (SongModelDatabase s: songListByFav) {
            Track t = attachTrack(s);
            trackList.add(t);
        }
        return trackList;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive interaction events.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the uri only while attached, because onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            query = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mp_fragment_favorite, container,false);
        RecyclerView recyclerView = view.findViewById(R.id.afListViewMusic);
        // The layout manager and divider are set only when a context is available.
        if (getContext() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        // Each tap converts the current favorites to tracks and plays the tapped position within
        // them.
        mfRecyclerViewAdapter = new CustomFavListAdapter(getContext(), new ArrayList<>(), (v, i) -> {
            this.playTrack(i, this.getListAsTrack());
        });
        recyclerView.setAdapter(mfRecyclerViewAdapter);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts here, after onCreateView, so the adapter exists when onPostExecute runs.
        loadTracksAsyncTask();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stores the new query and reruns the favorites load.
     */
    public void refresh(String query) {
        this.query = query;
        this.loadTracksAsyncTask();
    }
}
