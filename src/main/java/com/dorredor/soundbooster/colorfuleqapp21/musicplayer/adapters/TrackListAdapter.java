/*
 * Binds media-store tracks to RecyclerView rows. The base adapter is given the song row layout and
 * calls createViewHolder with each inflated row; bindTo then fills the holder for a position.
 * Album art is looked up from the track's album id on every bind and loaded with Glide, or a fixed
 * drawable is shown when no art path is found.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks.GetTracks;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BaseAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BindableViewHolder;

/**
 * Rows of media-store tracks: album art, title, artist and length.
 */
public class TrackListAdapter extends BaseAdapter<Track, TrackListAdapter.ViewHolder> {

    public TrackListAdapter(Activity activity) {
        super(activity, R.layout.viewgroup_song_list_item);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType, View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Looks up the four row views once, so binding a recycled row does no findViewById calls.
     */
    public static class ViewHolder extends BindableViewHolder<Track> {
        private final ImageView img;
        private final TextView title, artist, duration;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            title = view.findViewById(R.id.textViewTitle);
            artist = view.findViewById(R.id.TxtCloud);
            duration = view.findViewById(R.id.textViewDuration);
        }

        @Override
        public void bindTo(Activity activity, Track track, int position) {
            // Looked up again on every bind, on the thread that binds; an empty or null result
            // selects the placeholder branch.
            String albumArt = GetTracks.getAlbumImagePath(activity, track.getAlbumId());
            if (!TextUtils.isEmpty(albumArt)) {
                // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so
                // scrolling back to a row doesn't decode the file again; dontAnimate avoids a fade
                // on reused rows.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate();
                Glide.with(activity).load(albumArt).apply(options).into(img);
            } else {
                // A recycled row may still await the art of the track it showed before.
                Glide.with(activity).clear(img);
                // Set after clear, so a cancelled request can no longer replace the placeholder.
                img.setImageResource(R.drawable.eq_cd);
            }
            title.setText(track.getTitle());
            artist.setText(track.getArtist());
            // totalMsec is already a display string and is shown as it is; the numeric duration is
            // not used here.
            duration.setText(track.getTotalMsec());
        }
    }
}
