/*
 * Wraps the dialog_no_internet layout so callers get its four child views as typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which resolves each id under
 * the root. Only bind calls the private constructor, and only after every lookup has succeeded, so
 * a built instance never holds a null view.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exitDialogNo;

  @NonNull
  public final FrameLayout exitDialogYes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvYes;

  private DialogNoInternetBinding(@NonNull FrameLayout rootView, @NonNull ImageView exitDialogNo,
      @NonNull FrameLayout exitDialogYes, @NonNull TextView tvMessage, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.exitDialogNo = exitDialogNo;
    this.exitDialogYes = exitDialogYes;
    this.tvMessage = tvMessage;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when a parent is given, so it returns the layout's own
    // root rather than the parent and bind searches the right tree; the parent only supplies
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null and skips the return, leaving id set to that
    // lookup; with exit_dialog_no found but exit_dialog_yes absent, id ends as
    // R.id.exit_dialog_yes.
    missingId: {
      id = R.id.exit_dialog_no;
      ImageView exitDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogNo == null) {
        break missingId;
      }

      id = R.id.exit_dialog_yes;
      FrameLayout exitDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogYes == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogNoInternetBinding((FrameLayout) rootView, exitDialogNo, exitDialogYes,
          tvMessage, tvYes);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
