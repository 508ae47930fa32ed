/*
 * Binds the tone playback screen, whose root is a RelativeLayout, and exposes a SeekBar, four
 * TextViews, two ImageViews, a CardView and five LinearLayouts as typed fields. inflate creates
 * R.layout.vc_activity_play_tone and passes its root to bind. bind searches the thirteen ids in
 * field order and constructs the binding only when every one is found. Any missing view ends the
 * search with a NullPointerException naming that id.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class VcActivityPlayToneBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns that type, and the cast in bind requires the
   * layout's top view to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar allSongTimeline;

  @NonNull
  public final TextView allTime;

  @NonNull
  public final TextView allTimeCurrent;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout lltop;

  @NonNull
  public final ImageView musicLogo;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final CardView rotateImage;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so instances come only from bind, which passes a view found by id for every argument.
   */
  private VcActivityPlayToneBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar allSongTimeline, @NonNull TextView allTime, @NonNull TextView allTimeCurrent,
      @NonNull LinearLayout delete, @NonNull LinearLayout layBack,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout lltop, @NonNull ImageView musicLogo,
      @NonNull ImageView pause, @NonNull CardView rotateImage, @NonNull LinearLayout share,
      @NonNull TextView text, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.allSongTimeline = allSongTimeline;
    this.allTime = allTime;
    this.allTimeCurrent = allTimeCurrent;
    this.delete = delete;
    this.layBack = layBack;
    this.layoutButton = layoutButton;
    this.lltop = lltop;
    this.musicLogo = musicLogo;
    this.pause = pause;
    this.rotateImage = rotateImage;
    this.share = share;
    this.text = text;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcActivityPlayToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcActivityPlayToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params to the inflated root; attaching is left
    // to addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.vc_activity_play_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcActivityPlayToneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every null breaks out to the throw below, skipping the return, so no binding is ever built
    // with a missing view.
    missingId: {
      // Ids mix snake case such as all_song_timeline, lay_back and music_logo with camel case such
      // as layoutButton and rotateImage, so each id here is written exactly as it appears in R and
      // differs from some field names.
      id = R.id.all_song_timeline;
      SeekBar allSongTimeline = ViewBindings.findChildViewById(rootView, id);
      if (allSongTimeline == null) {
        break missingId;
      }

      id = R.id.all_time;
      TextView allTime = ViewBindings.findChildViewById(rootView, id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.all_time_current;
      TextView allTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (allTimeCurrent == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.lay_back;
      LinearLayout layBack = ViewBindings.findChildViewById(rootView, id);
      if (layBack == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.music_logo;
      ImageView musicLogo = ViewBindings.findChildViewById(rootView, id);
      if (musicLogo == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      // rotateImage is looked up as a CardView, so the view with this id must be a CardView or a
      // subclass for the assignment to succeed.
      id = R.id.rotateImage;
      CardView rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // thirteen lookups succeed.
      return new VcActivityPlayToneBinding((RelativeLayout) rootView, allSongTimeline, allTime,
          allTimeCurrent, delete, layBack, layoutButton, lltop, musicLogo, pause, rotateImage, share,
          text, tvHeader);
    }
    // If every view up to pause is found but rotateImage is missing, id holds R.id.rotateImage,
    // the message names it, and share, text and tv_header are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
