/*
 * Gives typed access to the twelve views of the design_activity_start layout: five seek bars and
 * their container, the icon, name and background images, and a loading indicator with its layout
 * and text. bind resolves every id in order and builds the binding only when all are found;
 * otherwise it throws with the first missing id. The inflate overloads create the tree with
 * LayoutInflater and then hand it to bind, and the root must be a ConstraintLayout.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.VerticalSeekBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Fields are final and set once, so each inflation needs its own binding.
 */
public final class DesignActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalSeekBar sbSplash1;

  @NonNull
  public final VerticalSeekBar sbSplash2;

  @NonNull
  public final VerticalSeekBar sbSplash3;

  @NonNull
  public final VerticalSeekBar sbSplash4;

  @NonNull
  public final VerticalSeekBar sbSplash5;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final ImageView startAppIcon;

  @NonNull
  public final TextView startAppName;

  @NonNull
  public final ImageView startBackgroundImage;

  /**
   * Typed as the Material CircularProgressIndicator, so the layout must declare that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final CircularProgressIndicator startLoadingIndicator;

  @NonNull
  public final LinearLayout startLoadingLayout;

  @NonNull
  public final TextView startLoadingText;

  /**
   * Private; argument order must match the call in bind, since the five VerticalSeekBar parameters
   * share a type and a swap would compile silently.
   */
  private DesignActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalSeekBar sbSplash1, @NonNull VerticalSeekBar sbSplash2,
      @NonNull VerticalSeekBar sbSplash3, @NonNull VerticalSeekBar sbSplash4,
      @NonNull VerticalSeekBar sbSplash5, @NonNull LinearLayout seekbarLayout,
      @NonNull ImageView startAppIcon, @NonNull TextView startAppName,
      @NonNull ImageView startBackgroundImage,
      @NonNull CircularProgressIndicator startLoadingIndicator,
      @NonNull LinearLayout startLoadingLayout, @NonNull TextView startLoadingText) {
    this.rootView = rootView;
    this.sbSplash1 = sbSplash1;
    this.sbSplash2 = sbSplash2;
    this.sbSplash3 = sbSplash3;
    this.sbSplash4 = sbSplash4;
    this.sbSplash5 = sbSplash5;
    this.seekbarLayout = seekbarLayout;
    this.startAppIcon = startAppIcon;
    this.startAppName = startAppName;
    this.startBackgroundImage = startBackgroundImage;
    this.startLoadingIndicator = startLoadingIndicator;
    this.startLoadingLayout = startLoadingLayout;
    this.startLoadingText = startLoadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are not applied until the
    // caller adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root instead of the parent; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.design_activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignActivityStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search so that, after a break, it names the view that was not
      // found.
      id = R.id.sbSplash1;
      VerticalSeekBar sbSplash1 = ViewBindings.findChildViewById(rootView, id);
      if (sbSplash1 == null) {
        break missingId;
      }

      id = R.id.sbSplash2;
      VerticalSeekBar sbSplash2 = ViewBindings.findChildViewById(rootView, id);
      if (sbSplash2 == null) {
        break missingId;
      }

      id = R.id.sbSplash3;
      VerticalSeekBar sbSplash3 = ViewBindings.findChildViewById(rootView, id);
      if (sbSplash3 == null) {
        break missingId;
      }

      id = R.id.sbSplash4;
      VerticalSeekBar sbSplash4 = ViewBindings.findChildViewById(rootView, id);
      if (sbSplash4 == null) {
        break missingId;
      }

      id = R.id.sbSplash5;
      VerticalSeekBar sbSplash5 = ViewBindings.findChildViewById(rootView, id);
      if (sbSplash5 == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.start_app_icon;
      ImageView startAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (startAppIcon == null) {
        break missingId;
      }

      id = R.id.start_app_name;
      TextView startAppName = ViewBindings.findChildViewById(rootView, id);
      if (startAppName == null) {
        break missingId;
      }

      id = R.id.start_background_image;
      ImageView startBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (startBackgroundImage == null) {
        break missingId;
      }

      id = R.id.start_loading_indicator;
      // The lookup succeeds only if a view with this id exists under rootView; a view of a
      // different class there raises ClassCastException on assignment.
      CircularProgressIndicator startLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (startLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.start_loading_layout;
      LinearLayout startLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLoadingLayout == null) {
        break missingId;
      }

      id = R.id.start_loading_text;
      TextView startLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (startLoadingText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new DesignActivityStartBinding((ConstraintLayout) rootView, sbSplash1, sbSplash2,
          sbSplash3, sbSplash4, sbSplash5, seekbarLayout, startAppIcon, startAppName,
          startBackgroundImage, startLoadingIndicator, startLoadingLayout, startLoadingText);
    }
    // The message carries the full resource name, for example one ending in id/start_loading_text
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
