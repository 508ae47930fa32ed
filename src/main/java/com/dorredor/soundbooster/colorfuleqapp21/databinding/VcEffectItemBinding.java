/*
 * Binds one effect item: two images and a label inside a LinearLayout root. Each inflate call
 * creates a fresh hierarchy and a new binding, so separate items each get their own view
 * references; bind can also wrap an item already inflated elsewhere. Lookups go effect_image,
 * effectText, selected_image, and the first missing one is named in the thrown exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class VcEffectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final TextView effectText;

  @NonNull
  public final ImageView selectedImage;

  private VcEffectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView effectImage,
      @NonNull TextView effectText, @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.effectImage = effectImage;
    this.effectText = effectText;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params built by that parent
   * without adding it; passing true adds it at once through addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static VcEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vc_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcEffectItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Each assignment to id must come before its lookup; without it the message below would name
      // the previously found view.
      id = R.id.effect_image;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      id = R.id.effectText;
      TextView effectText = ViewBindings.findChildViewById(rootView, id);
      if (effectText == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // Built only after all three lookups returned views; the root cast is unchecked and throws
      // ClassCastException if the root is not a LinearLayout.
      return new VcEffectItemBinding((LinearLayout) rootView, effectImage, effectText,
          selectedImage);
    }
    // Turns the int id into its resource name, so a missing selected_image gives a message ending
    // in ":id/selected_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
