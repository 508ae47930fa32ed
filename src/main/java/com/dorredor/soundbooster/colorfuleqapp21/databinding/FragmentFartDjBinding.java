/*
 * Wraps the fragment_fart_dj layout in typed, non-null fields: a RelativeLayout root, a
 * DJNeedleRoundView, a RelativeLayout for the tutorial and its TextView. Both inflate overloads
 * load the layout and pass its root to bind. bind resolves all three children before calling the
 * private constructor, and it throws if any is absent.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.DJNeedleRoundView;

public final class FragmentFartDjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DJNeedleRoundView djNeedleRoundView;

  @NonNull
  public final RelativeLayout layoutTutorial;

  @NonNull
  public final TextView tvDJTutorial;

  private FragmentFartDjBinding(@NonNull RelativeLayout rootView,
      @NonNull DJNeedleRoundView djNeedleRoundView, @NonNull RelativeLayout layoutTutorial,
      @NonNull TextView tvDJTutorial) {
    this.rootView = rootView;
    this.djNeedleRoundView = djNeedleRoundView;
    this.layoutTutorial = layoutTutorial;
    this.tvDJTutorial = tvDJTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFartDjBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFartDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the layout's own root even when parent is given. Attaching
    // happens by hand below, so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_fart_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFartDjBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the one reported when a lookup fails.
    int id;
    // The first missing child breaks out of this block to the throw; the normal path returns
    // inside it.
    missingId: {
      id = R.id.djNeedleRoundView;
      DJNeedleRoundView djNeedleRoundView = ViewBindings.findChildViewById(rootView, id);
      if (djNeedleRoundView == null) {
        break missingId;
      }

      id = R.id.layoutTutorial;
      RelativeLayout layoutTutorial = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorial == null) {
        break missingId;
      }

      id = R.id.tvDJTutorial;
      TextView tvDJTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvDJTutorial == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type raises
      // ClassCastException.
      return new FragmentFartDjBinding((RelativeLayout) rootView, djNeedleRoundView, layoutTutorial,
          tvDJTutorial);
    }
    // Children are checked in the order djNeedleRoundView, layoutTutorial, tvDJTutorial, so only
    // the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
