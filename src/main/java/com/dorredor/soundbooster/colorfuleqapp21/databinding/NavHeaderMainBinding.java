/*
 * Binds the navigation header layout that holds a single close-drawer image and gives callers a
 * typed btnCloseDrawer field. inflate creates R.layout.nav_header_main and calls bind. bind throws
 * a NullPointerException naming the id when that image is missing.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseDrawer;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseDrawer) {
    this.rootView = rootView;
    this.btnCloseDrawer = btnCloseDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so addView below does it, and a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is done inline instead of through a labeled block, and
    // the id is kept in a variable so the failure message can name it.
    int id = R.id.btnCloseDrawer;
    ImageView btnCloseDrawer = ViewBindings.findChildViewById(rootView, id);
    if (btnCloseDrawer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the inflated root to be a LinearLayout, or a ClassCastException follows the
    // successful lookup.
    return new NavHeaderMainBinding((LinearLayout) rootView, btnCloseDrawer);
  }
}
