/*
 * Binds the mp_fragment_tracks layout, a FrameLayout root with one required RecyclerView child, to
 * final fields. inflate creates the tree and hands it to bind, which yields the binding or throws
 * a NullPointerException naming the id it could not find.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class MpFragmentTracksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tfListViewMusic;

  private MpFragmentTracksBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tfListViewMusic) {
    this.rootView = rootView;
    this.tfListViewMusic = tfListViewMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpFragmentTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpFragmentTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the addView below attaches the root,
    // and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mp_fragment_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpFragmentTracksBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup sits inside the block, so the error path always reports
    // R.id.tfListViewMusic.
    missingId: {
      id = R.id.tfListViewMusic;
      RecyclerView tfListViewMusic = ViewBindings.findChildViewById(rootView, id);
      if (tfListViewMusic == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException.
      return new MpFragmentTracksBinding((FrameLayout) rootView, tfListViewMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
