/*
 * Binds the mp_notification layout, rooted at a FrameLayout, to eight required children: five
 * ImageViews, a RelativeLayout and two TextViews. inflate inflates the layout and passes its root
 * to bind, which looks the children up by id one after another. The binding is built only after
 * all eight are found. A missing child stops the lookups at once and surfaces as a
 * NullPointerException carrying that id's resource name, so callers never get a binding with null
 * fields.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class MpNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeNotif;

  @NonNull
  public final ImageView notImageLogo;

  /**
   * Found by its own lookup, separate from notImageLogo; bind does not check that the ImageView
   * sits inside this layout.
   */
  @NonNull
  public final RelativeLayout notImageLogoLayout;

  @NonNull
  public final TextView notMusicName;

  @NonNull
  public final TextView notTotalMsec;

  @NonNull
  public final ImageView notifNext;

  @NonNull
  public final ImageView notifPlayPause;

  @NonNull
  public final ImageView notifPrevious;

  private MpNotificationBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeNotif,
      @NonNull ImageView notImageLogo, @NonNull RelativeLayout notImageLogoLayout,
      @NonNull TextView notMusicName, @NonNull TextView notTotalMsec, @NonNull ImageView notifNext,
      @NonNull ImageView notifPlayPause, @NonNull ImageView notifPrevious) {
    this.rootView = rootView;
    this.closeNotif = closeNotif;
    this.notImageLogo = notImageLogo;
    this.notImageLogoLayout = notImageLogoLayout;
    this.notMusicName = notMusicName;
    this.notTotalMsec = notTotalMsec;
    this.notifNext = notifNext;
    this.notifPlayPause = notifPlayPause;
    this.notifPrevious = notifPrevious;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached through addView, so attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. When several ids are missing, only the
      // first one in this order is reported.
      id = R.id.closeNotif;
      ImageView closeNotif = ViewBindings.findChildViewById(rootView, id);
      if (closeNotif == null) {
        break missingId;
      }

      id = R.id.notImageLogo;
      ImageView notImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (notImageLogo == null) {
        break missingId;
      }

      id = R.id.notImageLogoLayout;
      RelativeLayout notImageLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (notImageLogoLayout == null) {
        break missingId;
      }

      id = R.id.notMusicName;
      TextView notMusicName = ViewBindings.findChildViewById(rootView, id);
      if (notMusicName == null) {
        break missingId;
      }

      id = R.id.notTotalMsec;
      TextView notTotalMsec = ViewBindings.findChildViewById(rootView, id);
      if (notTotalMsec == null) {
        break missingId;
      }

      id = R.id.notifNext;
      ImageView notifNext = ViewBindings.findChildViewById(rootView, id);
      if (notifNext == null) {
        break missingId;
      }

      id = R.id.notifPlayPause;
      ImageView notifPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (notifPlayPause == null) {
        break missingId;
      }

      id = R.id.notifPrevious;
      ImageView notifPrevious = ViewBindings.findChildViewById(rootView, id);
      if (notifPrevious == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new MpNotificationBinding((FrameLayout) rootView, closeNotif, notImageLogo,
          notImageLogoLayout, notMusicName, notTotalMsec, notifNext, notifPlayPause, notifPrevious);
    }
    // Example: if closeNotif through notTotalMsec are found and notifNext is not, the message
    // names notifNext, and notifPlayPause and notifPrevious are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
