/*
 * Binds the mp_fragment_favorite layout, whose root is a FrameLayout, to a binding that holds its
 * single required RecyclerView child. inflate builds the tree and defers to bind, which either
 * returns the binding or throws a NullPointerException naming the missing id.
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

public final class MpFragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView afListViewMusic;

  private MpFragmentFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView afListViewMusic) {
    this.rootView = rootView;
    this.afListViewMusic = afListViewMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpFragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpFragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here; setting attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.mp_fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpFragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, this labeled block holds a single lookup. Breaking out leaves id
    // set to R.id.afListViewMusic for the error message.
    missingId: {
      id = R.id.afListViewMusic;
      RecyclerView afListViewMusic = ViewBindings.findChildViewById(rootView, id);
      if (afListViewMusic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new MpFragmentFavoriteBinding((FrameLayout) rootView, afListViewMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
