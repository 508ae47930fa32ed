/*
 * Binds the djpad_dialog_layout tree, a title, a content text and two action views, to typed
 * fields for a dialog. inflate creates the tree and passes it to bind. bind resolves the four
 * views in order and builds the binding only when all four exist, throwing a NullPointerException
 * with the first absent id otherwise. The negative action is typed as a TextView and the positive
 * one as a Button, so callers hook clicks on each through those types.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;

public final class DjpadDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogNegativeBtn;

  @NonNull
  public final Button dialogPositiveBtn;

  @NonNull
  public final TextView dialogTitle;

  private DjpadDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogNegativeBtn,
      @NonNull Button dialogPositiveBtn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogNegativeBtn = dialogNegativeBtn;
    this.dialogPositiveBtn = dialogPositiveBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjpadDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjpadDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the layout params parent would assign while
    // returning this layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.djpad_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjpadDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view id that was not found.
    int id;
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_negative_btn;
      // The lookup result is cast to TextView on assignment, so a view with this id of an
      // unrelated type throws ClassCastException instead of taking the missing-id path.
      TextView dialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_positive_btn;
      Button dialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DjpadDialogLayoutBinding((LinearLayout) rootView, dialogContent, dialogNegativeBtn,
          dialogPositiveBtn, dialogTitle);
    }
    // id still holds the last id tried, which is the absent one, since each success moves on to
    // the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
