/*
 * Wraps the fragment_fart_whoopee layout, a LinearLayout root holding one ImageView, in typed,
 * non-null fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * either finds the image and builds the object, or throws with that id.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class FragmentFartWhoopeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnImage;

  private FragmentFartWhoopeeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnImage) {
    this.rootView = rootView;
    this.btnImage = btnImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFartWhoopeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFartWhoopeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the LinearLayout root rather than parent; attaching is done
    // below.
    View root = inflater.inflate(R.layout.fragment_fart_whoopee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFartWhoopeeBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the one reported when a lookup fails.
    int id;
    missingId: {
      id = R.id.btn_image;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type raises ClassCastException.
      return new FragmentFartWhoopeeBinding((LinearLayout) rootView, btnImage);
    }
    // Only one child is checked, so this message can name only btn_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
