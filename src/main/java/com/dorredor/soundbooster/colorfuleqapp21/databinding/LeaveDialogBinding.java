/*
 * Wraps the leave_dialog layout and holds its five named views (two image views, a FrameLayout and
 * two text views) as final fields next to the LinearLayout root. Each inflate overload builds the
 * tree and passes it to bind, which looks up those five ids in order and returns a binding only if
 * all are present. A missing view makes bind throw NullPointerException naming the first absent
 * id, so no field is null once construction succeeds.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class LeaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitDialogNo;

  @NonNull
  public final FrameLayout exitDialogYes;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private LeaveDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView exitDialogNo,
      @NonNull FrameLayout exitDialogYes, @NonNull ImageView imageView5,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.exitDialogNo = exitDialogNo;
    this.exitDialogYes = exitDialogYes;
    this.imageView5 = imageView5;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false returns the dialog's own root with
    // LayoutParams from parent; it is attached below only on request.
    View root = inflater.inflate(R.layout.leave_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order decides the report: if exit_dialog_yes and textView9 are both missing, the exception
    // names exit_dialog_yes.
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

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast here without a lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only after all five lookups succeed.
      return new LeaveDialogBinding((LinearLayout) rootView, exitDialogNo, exitDialogYes,
          imageView5, textView8, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
