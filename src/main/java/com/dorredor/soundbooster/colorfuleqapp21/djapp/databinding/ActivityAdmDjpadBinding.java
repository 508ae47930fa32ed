/*
 * Binds the views of the activity_adm_djpad layout to typed fields so callers reach them without
 * their own id lookups. Either inflate overload builds the view tree and hands its top view to
 * bind. bind looks up ten views by id in a fixed order and passes them, with the top view cast to
 * LinearLayout, to the private constructor. A binding exists only when every lookup succeeds; the
 * first absent id stops the search and is reported in a NullPointerException.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;

public final class ActivityAdmDjpadBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot so callers attach or show the whole layout
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImageLayout;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout top;

  /**
   * Reached only through bind, which has already found every argument in the tree, so no null
   * check is repeated here.
   */
  private ActivityAdmDjpadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backImageLayout, @NonNull LinearLayout bottom,
      @NonNull Button downloadButton, @NonNull LinearLayout progressBarLayout,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView progressBarText,
      @NonNull FrameLayout rootContainer, @NonNull TextView titleTextView,
      @NonNull RelativeLayout toolbar, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.backImageLayout = backImageLayout;
    this.bottom = bottom;
    this.downloadButton = downloadButton;
    this.progressBarLayout = progressBarLayout;
    this.progressBarLoading = progressBarLoading;
    this.progressBarText = progressBarText;
    this.rootContainer = rootContainer;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets default layout params and the caller
   * must add it to a window or container itself.
   */
  @NonNull
  public static ActivityAdmDjpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdmDjpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent instead
    // of the new view when it attaches; parent still supplies matching layout params, and the
    // manual addView below keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.activity_adm_djpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, but its top view must be a LinearLayout or the cast at the end
   * throws ClassCastException once all children are found.
   */
  @NonNull
  public static ActivityAdmDjpadBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view id that was not found.
    int id;
    missingId: {
      id = R.id.backImageLayout;
      LinearLayout backImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (backImageLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.progressBarText;
      TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.root_container;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ActivityAdmDjpadBinding((LinearLayout) rootView, backImageLayout, bottom,
          downloadButton, progressBarLayout, progressBarLoading, progressBarText, rootContainer,
          titleTextView, toolbar, top);
    }
    // Example: if bottom and top are both absent, the search stops at bottom, so the message names
    // only that resource in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
