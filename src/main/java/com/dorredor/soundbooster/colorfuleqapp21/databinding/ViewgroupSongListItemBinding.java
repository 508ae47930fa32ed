/*
 * Binds the views of one song list row: a RelativeLayout root holding title, location and duration
 * texts, several images and nested layouts. The inflate overloads inflate viewgroup_song_list_item
 * and forward the root to bind, which looks up twelve children by id in field order and takes the
 * root itself as layZemin. The constructor runs only once every lookup has returned a view, so
 * each field is non-null. A missing child stops bind with an exception naming its id, and getRoot
 * and layZemin return the same object.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class ViewgroupSongListItemBinding implements ViewBinding {
  /**
   * The public layZemin field refers to this same view, so changes made through either apply to
   * the row's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TxtCloud;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnPlayList;

  /**
   * Typed as FrameLayout; the generic lookup in bind casts the found view to this type, so a
   * different view class under btn_song fails with ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public final FrameLayout btnSong;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layRigt;

  /**
   * Not a child: bind assigns the root itself here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout layZemin;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; receives the root twice, as rootView and as layZemin, both from casts of the same
   * view in bind.
   */
  private ViewgroupSongListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TxtCloud, @NonNull ImageView btnDown, @NonNull ImageView btnPlayList,
      @NonNull FrameLayout btnSong, @NonNull RelativeLayout cardLayout,
      @NonNull ImageView imageView8, @NonNull ImageView img, @NonNull LinearLayout layCenter,
      @NonNull LinearLayout layRigt, @NonNull RelativeLayout layZemin,
      @NonNull TextView textViewDuration, @NonNull TextView textViewLocation,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.TxtCloud = TxtCloud;
    this.btnDown = btnDown;
    this.btnPlayList = btnPlayList;
    this.btnSong = btnSong;
    this.cardLayout = cardLayout;
    this.imageView8 = imageView8;
    this.img = img;
    this.layCenter = layCenter;
    this.layRigt = layRigt;
    this.layZemin = layZemin;
    this.textViewDuration = textViewDuration;
    this.textViewLocation = textViewLocation;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupSongListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupSongListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind sees the row's own RelativeLayout rather than
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.viewgroup_song_list_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupSongListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out to the throw below with id holding the missing id; the return is
    // reached only when all twelve lookups succeed.
    missingId: {
      // Lookups run in field order, so if TxtCloud and img are both absent, only TxtCloud is
      // reported.
      id = R.id.TxtCloud;
      TextView TxtCloud = ViewBindings.findChildViewById(rootView, id);
      if (TxtCloud == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_play_list;
      ImageView btnPlayList = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayList == null) {
        break missingId;
      }

      id = R.id.btn_song;
      FrameLayout btnSong = ViewBindings.findChildViewById(rootView, id);
      if (btnSong == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lay_center;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.lay_rigt;
      LinearLayout layRigt = ViewBindings.findChildViewById(rootView, id);
      if (layRigt == null) {
        break missingId;
      }

      // Taken as the root with no null check because the child lookup searches below the root and
      // would not return the root itself. This cast runs before the remaining lookups, so a root
      // of another class throws ClassCastException here before textViewDuration is checked.
      RelativeLayout layZemin = (RelativeLayout) rootView;

      id = R.id.textViewDuration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as layZemin, so the two fields always refer to one
      // view.
      return new ViewgroupSongListItemBinding((RelativeLayout) rootView, TxtCloud, btnDown,
          btnPlayList, btnSong, cardLayout, imageView8, img, layCenter, layRigt, layZemin,
          textViewDuration, textViewLocation, textViewTitle);
    }
    // getResourceName gives the id in "package:id/name" form, so a missing lay_rigt yields a
    // message ending in ":id/lay_rigt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
