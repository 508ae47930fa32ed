/*
 * Binds the djpad_notification layout, a logo image, the layout around it and an info text, to
 * typed fields. inflate builds the tree and passes it to bind. bind resolves the three views in
 * order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;

public final class DjpadNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notImageLogo;

  @NonNull
  public final RelativeLayout notImageLogoLayout;

  @NonNull
  public final TextView notInfo;

  private DjpadNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView notImageLogo,
      @NonNull RelativeLayout notImageLogoLayout, @NonNull TextView notInfo) {
    this.rootView = rootView;
    this.notImageLogo = notImageLogo;
    this.notImageLogoLayout = notImageLogoLayout;
    this.notInfo = notInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjpadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjpadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns this layout's root; the
    // later addView does the attaching.
    View root = inflater.inflate(R.layout.djpad_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjpadNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view id that was not found.
    int id;
    missingId: {
      id = R.id.notImageLogo;
      ImageView notImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (notImageLogo == null) {
        break missingId;
      }

      id = R.id.notImageLogoLayout;
      // Looked up separately from the logo it surrounds, so each needs its own id in the layout.
      RelativeLayout notImageLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (notImageLogoLayout == null) {
        break missingId;
      }

      id = R.id.notInfo;
      TextView notInfo = ViewBindings.findChildViewById(rootView, id);
      if (notInfo == null) {
        break missingId;
      }

      return new DjpadNotificationBinding((LinearLayout) rootView, notImageLogo, notImageLogoLayout,
          notInfo);
    }
    // Turns the numeric id into its resource name so the error message identifies the absent view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
