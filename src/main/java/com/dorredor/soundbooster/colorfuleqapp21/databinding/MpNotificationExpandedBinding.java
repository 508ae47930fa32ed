/*
 * Binds the mp_notification_expanded layout, rooted at a LinearLayout, to the same eight required
 * children, in the same order, that MpNotificationBinding holds. inflate builds the tree and
 * passes its root to bind, which checks each id in sequence. bind constructs the binding only when
 * all eight views exist; otherwise the first missing id ends the search and is thrown, by resource
 * name, in a NullPointerException. Only the inflated layout and the root type differ from
 * MpNotificationBinding.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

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

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class MpNotificationExpandedBinding implements ViewBinding {
  /**
   * Holds the root that bind received, cast to LinearLayout, and is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeNotif;

  @NonNull
  public final ImageView notImageLogo;

  /**
   * Looked up independently of notImageLogo, so bind does not require the ImageView to sit inside
   * this RelativeLayout.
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

  private MpNotificationExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeNotif, @NonNull ImageView notImageLogo,
      @NonNull RelativeLayout notImageLogoLayout, @NonNull TextView notMusicName,
      @NonNull TextView notTotalMsec, @NonNull ImageView notifNext,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false gives the root layout params from parent without
    // attaching it. The explicit addView does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.mp_notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpNotificationExpandedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that the error path can name whichever view was
      // missing.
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

      // This line is reached only after all eight lookups succeed. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new MpNotificationExpandedBinding((LinearLayout) rootView, closeNotif, notImageLogo,
          notImageLogoLayout, notMusicName, notTotalMsec, notifNext, notifPlayPause, notifPrevious);
    }
    // Example: with every view present except notifPrevious, id holds R.id.notifPrevious and the
    // exception message ends with that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
