/*
 * Binds the djpad_item_audio row layout, a title, a more button and an anchor view, to typed
 * fields. inflate builds a row and passes it to bind. bind checks the three views in order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;

public final class DjpadItemAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final AppCompatTextView title;

  private DjpadItemAudioBinding(@NonNull LinearLayout rootView, @NonNull View anchor,
      @NonNull ImageView btnMore, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btnMore = btnMore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjpadItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjpadItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the row while attachToRoot stays false, so root is the row
    // itself; attaching, when asked, is done below with addView.
    View root = inflater.inflate(R.layout.djpad_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjpadItemAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view id that was not found.
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the top view must be a LinearLayout or this
      // cast throws ClassCastException.
      return new DjpadItemAudioBinding((LinearLayout) rootView, anchor, btnMore, title);
    }
    // Example: a row without btnMore leaves id at R.id.btnMore, and its full resource name ends up
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
