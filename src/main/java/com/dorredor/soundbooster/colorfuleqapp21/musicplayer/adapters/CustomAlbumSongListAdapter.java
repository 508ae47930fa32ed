/*
 * Lists saved song rows with album art, title, artist and duration, and reports taps by position.
 * The adapter keeps its own copy of the rows. The constructor and setData copy the given list,
 * update swaps one element and clear empties it, and each is followed by the matching RecyclerView
 * notification. Binding looks up the art path by album id and falls back to a bundled image. Each
 * ViewHolder sends the tapped view and its current adapter position to MedCustomItemClickListener,
 * and callers map that position back to a song with getItem.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongModelDatabase;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners.MedCustomItemClickListener;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks.GetTracks;

import java.util.ArrayList;
import java.util.List;

public class CustomAlbumSongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int CONTENT_TYPE = 0;
    private final Context context;
    private final MedCustomItemClickListener listener;
    private List<SongModelDatabase> rowItems;

    public CustomAlbumSongListAdapter(Context context, List<SongModelDatabase> rowItems, MedCustomItemClickListener listener) {
        this.context = context;
        // Copying means later edits to the caller's list do not reach the adapter unless they are
        // passed through setData.
        this.rowItems = new ArrayList<>(rowItems);
        this.listener = listener;
    }

    public void clear() {
        rowItems.clear();
        notifyDataSetChanged();
    }

    public SongModelDatabase getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public int getItemCount() {
        return rowItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row kind, so onCreateViewHolder ignores viewType.
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SongModelDatabase row = getItem(position);
        ViewHolder mHolder = (ViewHolder) holder;
        ImageView mlTrackImage = mHolder.mlTrackImage;
        // The art path is looked up on every bind, on the calling thread; null and empty both
        // count as no art.
        String albumArt = GetTracks.getAlbumImagePath(context, row.getAlbumId());
        if (!TextUtils.isEmpty(albumArt)) {
            // Caches both the source and the resized images on disk, crops to fill the view, and
            // drops the fade so reused rows switch pictures at once.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate();
            Glide.with(context).load(albumArt).apply(options).into(mlTrackImage);
        } else {
            // A recycled row may still await the art of the song it showed before.
            Glide.with(context).clear(mlTrackImage);
            mlTrackImage.setImageResource(R.drawable.eq_cd);
        }

        mHolder.txtTitle.setText(row.getTitle());
        mHolder.txtArtist.setText(row.getArtist());
        mHolder.txtTotalMsec.setText(row.getTotalMsec());


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewgroup_song_list_item, parent, false);
        return new CustomAlbumSongListAdapter.ViewHolder(view);
    }

    public void setData(List<SongModelDatabase> rowItems) {
        this.rowItems = new ArrayList<>(rowItems);
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0 to getItemCount() - 1, or ArrayList.set throws
     * IndexOutOfBoundsException.
     */
    public void update(int position, SongModelDatabase songModelDatabase) {
        rowItems.set(position, songModelDatabase);
        notifyItemChanged(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mlTrackImage;
        private final TextView txtTitle;
        private final TextView txtArtist;
        private final TextView txtTotalMsec;

        public ViewHolder(View view) {
            super(view);
            View lay_zemin = view.findViewById(R.id.lay_zemin);
            View lay_center = view.findViewById(R.id.lay_center);
            mlTrackImage = view.findViewById(R.id.img);
            txtTitle = view.findViewById(R.id.textViewTitle);
            txtArtist = view.findViewById(R.id.TxtCloud);
            txtTotalMsec = view.findViewById(R.id.textViewDuration);
            // The position is read at click time, not at bind time, so it follows moved rows. It
            // is RecyclerView.NO_POSITION (-1) while the row is being removed, and getItem with
            // that value would throw.
            View.OnClickListener onClickListener = v -> listener.onItemClick(v, getAdapterPosition());
            lay_zemin.setOnClickListener(onClickListener);
            lay_center.setOnClickListener(onClickListener);
        }
    }

}
