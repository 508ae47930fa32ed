/*
 * Wraps the player layout so callers get its play image, next and previous buttons, title text,
 * track image and two inner layouts as typed fields instead of repeated id lookups. Either inflate
 * overload inflates R.layout.mp_player_layout and passes the root to bind. bind looks up all seven
 * children and builds the instance only when every one is found. All fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class MpPlayerLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and returned by getRoot with the narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView maPlayImage;

  @NonNull
  public final Button maPlayNextImage;

  @NonNull
  public final Button maPlayPreviousImage;

  @NonNull
  public final TextView maTitle;

  @NonNull
  public final LinearLayout maTitleArtistLayout;

  @NonNull
  public final ImageView maTrackImage;

  @NonNull
  public final LinearLayout txtLayout;

  private MpPlayerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView maPlayImage,
      @NonNull Button maPlayNextImage, @NonNull Button maPlayPreviousImage,
      @NonNull TextView maTitle, @NonNull LinearLayout maTitleArtistLayout,
      @NonNull ImageView maTrackImage, @NonNull LinearLayout txtLayout) {
    this.rootView = rootView;
    this.maPlayImage = maPlayImage;
    this.maPlayNextImage = maPlayNextImage;
    this.maPlayPreviousImage = maPlayPreviousImage;
    this.maTitle = maTitle;
    this.maTitleArtistLayout = maTitleArtistLayout;
    this.maTrackImage = maTrackImage;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params; addView does
    // the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.mp_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpPlayerLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A lookup that succeeds falls through toward the return inside this block, and any null
    // breaks out to the throw below, so bind never returns a partly filled binding.
    missingId: {
      id = R.id.maPlayImage;
      ImageView maPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (maPlayImage == null) {
        break missingId;
      }

      id = R.id.maPlayNextImage;
      Button maPlayNextImage = ViewBindings.findChildViewById(rootView, id);
      if (maPlayNextImage == null) {
        break missingId;
      }

      id = R.id.maPlayPreviousImage;
      Button maPlayPreviousImage = ViewBindings.findChildViewById(rootView, id);
      if (maPlayPreviousImage == null) {
        break missingId;
      }

      id = R.id.maTitle;
      TextView maTitle = ViewBindings.findChildViewById(rootView, id);
      if (maTitle == null) {
        break missingId;
      }

      id = R.id.maTitleArtistLayout;
      LinearLayout maTitleArtistLayout = ViewBindings.findChildViewById(rootView, id);
      if (maTitleArtistLayout == null) {
        break missingId;
      }

      id = R.id.maTrackImage;
      ImageView maTrackImage = ViewBindings.findChildViewById(rootView, id);
      if (maTrackImage == null) {
        break missingId;
      }

      id = R.id.txtLayout;
      LinearLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; otherwise a ClassCastException is thrown
      // even though all seven children were found.
      return new MpPlayerLayoutBinding((LinearLayout) rootView, maPlayImage, maPlayNextImage,
          maPlayPreviousImage, maTitle, maTitleArtistLayout, maTrackImage, txtLayout);
    }
    // Lookups stop at the first miss, so only that id is named: with maPlayImage found and
    // maPlayNextImage absent, id still holds R.id.maPlayNextImage and the message gives its
    // package:id/maPlayNextImage resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
