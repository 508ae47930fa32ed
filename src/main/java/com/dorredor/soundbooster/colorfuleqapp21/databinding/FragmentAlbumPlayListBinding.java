/*
 * Binds the fragment_album_play_list layout, a FrameLayout root holding one RecyclerView, so
 * callers reach the list through recyclerAlbumList. inflate produces the tree and bind resolves
 * the single child id, throwing if it is absent.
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

public final class FragmentAlbumPlayListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerAlbumList;

  private FragmentAlbumPlayListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerAlbumList) {
    this.rootView = rootView;
    this.recyclerAlbumList = recyclerAlbumList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind expects; attachment, if
    // asked for, is done by addView below, with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_album_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumPlayListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerAlbumList;
      RecyclerView recyclerAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlbumList == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentAlbumPlayListBinding((FrameLayout) rootView, recyclerAlbumList);
    }
    // With a single lookup, id can only be R.id.recyclerAlbumList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
