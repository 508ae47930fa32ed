/*
 * Shows the saved albums from the album database in a one-column grid and opens a tapped album's
 * songs in a bottom sheet. The LoadAlbum AsyncTask reads the list off the main thread and hands it
 * to CustomAlbumAdapter in onPostExecute. The list reloads after an album is created through
 * AlertCreateAlbum, 500 ms after the adapter reports a deletion, and when the host MPHomeActivity
 * invokes the callback registered in onCreate. The host must implement
 * OnFragmentInteractionListener and must be an MPHomeActivity, because both casts are unchecked.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MPHomeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.alert.AlertCreateAlbum;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.database.AlbumEntity;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters.CustomAlbumAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.common.Common;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link AlbumFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AlbumFragment extends Fragment implements CustomAlbumAdapter.ItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private String query;

    private RecyclerView afListViewMusic;
    private CustomAlbumAdapter adapter;
    private LinearLayout noItemLayout;
    private View btnAlbum;

    private OnFragmentInteractionListener mListener;

    /**
     * AsyncTask.execute must be called on the main thread, so every caller reaches this on the UI
     * thread.
     */
    private void loadList() {
        // start the AsyncTask to fetch the album list
        new LoadAlbum().execute();
    }

    public AlbumFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment AlbumFragment.
     */
    public static AlbumFragment newInstance(String param1) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host activity cannot receive interaction events.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the uri only while attached, because onDetach sets mListener to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onClick(AlbumEntity entity) {
        // Returns early when MymUtils.isContextInvalid reports the activity unusable, because
        // getActivity() is dereferenced below to reach its fragment manager.
        if (MymUtils.isContextInvalid(getActivity())) return;

        AlbumPlayListFragment fragment = new AlbumPlayListFragment();
        Bundle bundle = new Bundle();
        // AlbumPlayListFragment reads the "albumName" key in onCreateView to query that album's
        // songs, so both sides must use the same key.
        bundle.putString("albumName", entity.getName());
        fragment.setArguments(bundle);
        fragment.show(getActivity().getSupportFragmentManager(),fragment.getTag());
    }

    public class LoadAlbum extends AsyncTask<Void, List<AlbumEntity>, List<AlbumEntity>> {

        /**
         * Weak, so a pending database read does not keep a finished activity alive.
         */
        WeakReference<Context> weakReference;

        private LoadAlbum() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Captured in onPreExecute, which runs on the main thread before doInBackground.
            weakReference = new WeakReference<>(getActivity());
        }

        @Override
        public List<AlbumEntity> doInBackground(Void... voids) {
            Context context = weakReference.get();
            // If the activity has been collected, returns null, and onPostExecute then does
            // nothing.
            if (context == null) return null;
            // The query runs on the background thread. By default, Room rejects database queries
            // made on the main thread.
            return Common.getAlbumDatabase(context.getApplicationContext()).albumDatabase().getAlbumList();
        }

        @Override
        public void onPostExecute(List<AlbumEntity> songModelDatabaseList) {
            // A null result means no context was available, and the view is left unchanged. An
            // empty list hides the RecyclerView without passing new data to the adapter. A
            // non-empty list shows the view and replaces the adapter data.
            if (songModelDatabaseList == null) return;
            if (songModelDatabaseList.size() > 0){
                afListViewMusic.setVisibility(View.VISIBLE);
                adapter.setData(songModelDatabaseList);
            }else {
                afListViewMusic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            query = getArguments().getString(ARG_PARAM1);
        }
        // Registers a callback on the host that reloads with the current query. The cast assumes
        // the host is MPHomeActivity.
        if (MymUtils.isContextInvalid(getActivity())) return;
        ((MPHomeActivity) getActivity()).setListener(() -> refresh(query));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mp_fragment_album, container, false);
        afListViewMusic = view.findViewById(R.id.afListViewMusic);
        btnAlbum = view.findViewById(R.id.btnCreateAlbum);
        // After an album is created, the dialog callback moves to the UI thread before touching
        // the activity and starting the load task, which must start on the main thread.
        btnAlbum.setOnClickListener(v -> {
            if (MymUtils.isContextInvalid(getActivity())) return;

            new AlertCreateAlbum(getActivity(), () -> {
                getActivity().runOnUiThread(() ->{
                    ((MPHomeActivity) getActivity()).showAd();
                    loadList();
                });
            }).show();
        });


        // When the activity is unusable, returns the view without a layout manager, adapter or
        // divider.
        if (MymUtils.isContextInvalid(getActivity())) return view;

        // Span count 1 gives a single column. The span size lookup supplied by the adapter decides
        // how many spans each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);

        adapter = new CustomAlbumAdapter(getActivity(), this);

        // creating a layout and setting it to recyclerview
        afListViewMusic.setLayoutManager(gridLayoutManager);

        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        afListViewMusic.addItemDecoration(itemDecorator);

        //set the adapter to recyclerview
        afListViewMusic.setAdapter(adapter);


        return view;
    }

    @Override
    public void onDeletedItem() {
        // Posting to the main looper delays the reload by 500 ms after a deletion and also ensures
        // the AsyncTask starts on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(this::loadList,500);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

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
     * Stores the new query and reloads the album list. The host reaches this through the callback
     * set in onCreate.
     */
    public void refresh(String query) {
        this.query = query;
        this.loadList();
    }
}
