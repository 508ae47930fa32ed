/*
 * Binds the delete dialog layout's two text views and its Lottie animation view to typed fields.
 * inflate creates the vc_delete_dialog hierarchy and forwards its root to bind. bind resolves
 * cancle, done and recordingView in that order and only then constructs the instance, so every
 * field is non-null; the first id not found is named in a NullPointerException instead.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class VcDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView done;

  /**
   * Shares its id name with the animation view of the recording screen binding, but bind searches
   * only below this dialog's own root, so the two fields refer to views of separate hierarchies.
   */
  @NonNull
  public final LottieAnimationView recordingView;

  private VcDeleteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView done, @NonNull LottieAnimationView recordingView) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.done = done;
    this.recordingView = recordingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's own view; when
    // attachToParent is true, the addView below attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.vc_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcDeleteDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.recordingView;
      LottieAnimationView recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a root of another class throws
      // ClassCastException here.
      return new VcDeleteDialogBinding((LinearLayout) rootView, cancle, done, recordingView);
    }
    // Converts the stored int id to its resource name so the message says which layout id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
