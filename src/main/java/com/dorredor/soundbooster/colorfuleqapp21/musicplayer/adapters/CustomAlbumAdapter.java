/*
 * Shows each user-made album as a row with its image and name, and lets the user open, edit or
 * delete it. Row taps go straight to the ItemClickListener. Editing and deleting do their database
 * work on new threads and come back through Activity.runOnUiThread before touching views. Editing
 * builds one checkbox per device track, pre-checked from the song table, and each toggle at once
 * inserts or removes a song row for this album. Deleting first detaches the album's songs, then
 * removes the album row, and only then calls onDeletedItem so the host can reload.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.database.AlbumDao;
import com.dorredor.soundbooster.colorfuleqapp21.database.AlbumEntity;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongDao;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongModelDatabase;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.common.Common;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks.GetTracks;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BaseAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BindableViewHolder;

import java.util.List;

public class CustomAlbumAdapter extends BaseAdapter<AlbumEntity, CustomAlbumAdapter.ViewHolder> {


    /**
     * Host callback shared by every holder, since ViewHolder is an inner class; it receives row
     * taps and the end of a deletion.
     */
    ItemClickListener listener;

    /**
     * Passes item_album2 to BaseAdapter as the row layout; createViewHolder only wraps the view it
     * is given.
     */
    public CustomAlbumAdapter(Activity activity,ItemClickListener listener) {
        super(activity, R.layout.item_album2);
        this.listener = listener;
    }

    @NonNull
    @Override
    public CustomAlbumAdapter.ViewHolder createViewHolder(ViewGroup parent, int viewType, View view) {
        return new CustomAlbumAdapter.ViewHolder(view);
    }

    public class ViewHolder extends BindableViewHolder<AlbumEntity> {

        private ImageView thumbnail,deleteAlbum;
        private TextView albumTitle;
        private ImageView customizeAlbum;
        List<Track> items;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            albumTitle = itemView.findViewById(R.id.albumTitle);
            customizeAlbum = itemView.findViewById(R.id.customizeAlbum);
            deleteAlbum = itemView.findViewById(R.id.deleteAlbum);
        }

        /**
         * Runs off the main thread because the DAO calls block. Song links are cleared by title
         * before the album row is deleted, and the toast and onDeletedItem run on the UI thread
         * only after both steps finish.
         */
        private void deleteItem(AlbumEntity albumEntity,Activity activity) {
            new Thread(() -> {
                AlbumDao albumDatabase = Common.getAlbumDatabase(activity).albumDatabase();
                SongDao songDatabase = Common.getSongDatabase(activity).songDao();
                List<SongModelDatabase> list = songDatabase.getSongListByAlbum(albumEntity.getName());

                for (SongModelDatabase songModel : list) {
                    songDatabase.removeFromAlbum(songModel.getTitle(), albumEntity.getName());
                }
                albumDatabase.deleteSingleItem(albumEntity.getId(), albumEntity.getName());
                activity.runOnUiThread(() -> {
                    Toast.makeText(activity, activity.getResources().getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                    listener.onDeletedItem();
                });

            }).start();
        }

        /**
         * Builds the dialog labels as one title per track, in the order getAllTracks returns them,
         * so index j here is the index the dialog later reports as which.
         */
        private String[] getSongsNames(Context context) {
            int j = 0;
            List<Track> items = GetTracks.getAllTracks(context);
            String[] tracks = new String[items.size()];
            for (j = 0; j < items.size(); j++) {
                tracks[j] = items.get(j).getTitle();
            }
            return tracks;
        }

        /**
         * Runs on every bind of a possibly recycled holder, so all three click listeners are set
         * again here and each lambda captures this albumEntity rather than an earlier one.
         */
        @Override
        public void bindTo(Activity activity, AlbumEntity albumEntity, int position) {

            Glide.with(activity).load(albumEntity.getImgId()).into(thumbnail);
            albumTitle.setText(albumEntity.getName());

            itemView.setOnClickListener(v -> {

                listener.onClick(albumEntity);
            });

            customizeAlbum.setOnClickListener(v -> {
                // Loading every track and checking membership for each one blocks, so this runs on
                // its own thread; the dialog is built only once the checked states are known.
                new Thread(() -> {
                    String[] names = getSongsNames(activity);
                    SongDao database = Common.getSongDatabase(activity).songDao();
                    // Starting checked state for each name: it is true when the song table already
                    // links that title to this album, so membership is keyed on title plus album
                    // name.
                    boolean[] booleanArrayElements = new boolean[names.length];

                    for (int j = 0; j < names.length; j++) {
                        booleanArrayElements[j] = database.existsInAlbum(names[j], albumEntity.getName());
                    }

                    activity.runOnUiThread(() -> {
                        new AlertDialog.Builder(activity)
                                .setTitle(R.string.pick_your_songs)

                                // Checking a song adds it to this album, unchecking removes it
                                .setMultiChoiceItems(names, booleanArrayElements, (dialogInterface, which, isChecked) -> {

                                    // which indexes the names array, so this lookup relies on a
                                    // fresh getAllTracks call returning the same tracks in the
                                    // same order as when the labels were built.
                                    Track track = GetTracks.getAllTracks(activity).get(which);
                                    if (isChecked) {

                                        new Thread(() -> {
                                            // Copies the device track into a song row stamped with
                                            // this album's name, which is the name later passed to
                                            // existsInAlbum and removeFromAlbum.
                                            SongModelDatabase songModel = new SongModelDatabase();
                                            songModel.setSongId(track.getId());
                                            songModel.setAlbumId(track.getAlbumId());
                                            songModel.setArtistId(track.getArtistId());
                                            songModel.setPath(track.getPath());
                                            songModel.setTitle(track.getTitle());
                                            songModel.setAlbum(track.getAlbum());
                                            songModel.setArtist(track.getArtist());
                                            songModel.setDuration(track.getDuration());
                                            songModel.setTrackNo(track.getTrackNo());
                                            songModel.setTotalMsec(track.getTotalMsec());
                                            songModel.setPlaying(true);
                                            songModel.setAlbumName(albumEntity.getName());


                                            database.insertSong(songModel);

                                        }).start();
                                    } else {
                                        // Unchecking removes by title, so every linked song with
                                        // that title leaves this album.
                                        new Thread(() -> database.removeFromAlbum(track.getTitle(), albumEntity.getName())).start();
                                    }

                                }).setPositiveButton(R.string.confirm, (dialog, which) -> {

                        })
                                .create().show();
                    });
                }).start();

            });

            deleteAlbum.setOnClickListener(v -> {

                deleteItem(albumEntity, activity);

            });

        }
    }


    /**
     * onClick fires on the main thread when a row is tapped; onDeletedItem fires on the main
     * thread after the album and its song links are gone.
     */
    public interface ItemClickListener{
        void onClick(AlbumEntity albumEntity);
        void onDeletedItem();
    }
}
