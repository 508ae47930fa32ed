/*
 * Binds the mp_fragment_recent layout, rooted at a FrameLayout, to a binding exposing its one
 * required RecyclerView. Both inflate overloads end in bind, which returns the binding when the
 * child is found and otherwise throws a NullPointerException carrying the id's resource name.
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

public final class MpFragmentRecentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rfListViewMusic;

  private MpFragmentRecentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rfListViewMusic) {
    this.rootView = rootView;
    this.rfListViewMusic = rfListViewMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpFragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpFragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is passed; attachment happens only through addView,
    // so attachToParent must not be true with a null parent.
    View root = inflater.inflate(R.layout.mp_fragment_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpFragmentRecentBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on failure id is always R.id.rfListViewMusic when the block is
    // left.
    missingId: {
      id = R.id.rfListViewMusic;
      RecyclerView rfListViewMusic = ViewBindings.findChildViewById(rootView, id);
      if (rfListViewMusic == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new MpFragmentRecentBinding((FrameLayout) rootView, rfListViewMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
