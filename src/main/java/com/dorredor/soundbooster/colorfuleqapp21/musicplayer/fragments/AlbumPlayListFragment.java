/*
 * Bottom sheet that lists the songs stored under one album name in the song database. onCreateView
 * reads the "albumName" argument, builds the adapter and starts LoadTrackList. Its background step
 * queries songs by that album, keeps the result in songList and passes it to the adapter. On a
 * tap, songList is turned into Track objects, and MPHomeActivity is asked to play the tapped song
 * within that list and then gotoEqoActivity is called with its title.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MPHomeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongDao;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongModelDatabase;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters.CustomFavListAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.common.Common;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AlbumPlayListFragment extends BottomSheetDialogFragment {

    private CustomFavListAdapter adapter;
    private RecyclerView recyclerAlbumList;
    private String albumName;
    private List<SongModelDatabase> songList;
    private List<Track> trackList;

    public AlbumPlayListFragment() {
        // Required empty public constructor
    }

    /**
     * Copies each stored song field into a new Track and marks it as playing.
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
     * Rebuilds trackList on every tap from songList, which LoadTrackList sets before the adapter
     * receives any rows. So a tappable row implies songList is non-null.
     */
    private List<Track> getListAsTrack() {
        trackList = new ArrayList<>();
        for (SongModelDatabase s: songList) {
            Track t = attachTrack(s);
            trackList.add(t);
        }
        return trackList;
    }

    private void loadList() {
        // start the AsyncTask to fetch the songList
        new LoadTrackList().execute();
    }

    public class LoadTrackList extends AsyncTask<Void, List<SongModelDatabase>, List<SongModelDatabase>> {

        /**
         * Captured when the task is constructed on the main thread, before doInBackground runs. It
         * is null if the fragment is detached at that moment.
         */
        private final FragmentActivity activity = getActivity();

        private LoadTrackList() {}

        @Override
        public List<SongModelDatabase> doInBackground(Void... voids) {
            SongDao songDao = Common.getSongDatabase(activity).songDao();
            // Written on the background thread and read later on the main thread when a row is
            // tapped.
            songList = songDao.getSongListByAlbum(albumName);
            return songList;
        }

        @Override
        public void onPostExecute(List<SongModelDatabase> songModelDatabaseList) {
            adapter.setData(songModelDatabaseList);
        }
    }

    private void playTrack(int position, List<Track> tracks) {
        // Ignores negative positions such as RecyclerView.NO_POSITION, and rows the adapter cannot
        // return.
        if (position < 0) return;
        SongModelDatabase track = adapter.getItem(position);
        if (track == null) return;

        // getActivity() is null once the fragment is detached, and the call is then skipped. The
        // cast assumes the host is MPHomeActivity.
        if (getActivity() != null) {
            Track tt = attachTrack(track);
            ((MPHomeActivity) getActivity()).playTrackWithCurrentList(tt, tracks);
            ((MPHomeActivity) getActivity()).gotoEqoActivity(track.getTitle());

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album_play_list, container, false);
        recyclerAlbumList = view.findViewById(R.id.recyclerAlbumList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerAlbumList.setLayoutManager(linearLayoutManager);

        adapter = new CustomFavListAdapter(getActivity(), new ArrayList<>(), (v, i) -> {
            this.playTrack(i, this.getListAsTrack());
        });
        recyclerAlbumList.setAdapter(adapter);

        // albumName is read before loadList so the query uses it. Without arguments it stays null.
        if (getArguments() != null) {
            albumName = getArguments().getString("albumName");
        }
        loadList();

        return view;


    }
}
