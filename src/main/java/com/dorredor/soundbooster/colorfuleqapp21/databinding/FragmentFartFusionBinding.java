/*
 * Wraps the fragment_fart_fusion layout in typed, non-null fields: a RelativeLayout root, three
 * ImageViews, a LinearLayout and two TextViews. Layout ids written with underscores, such as
 * btn_minus, fill camel-case fields such as btnMinus. Both inflate overloads pass the inflated
 * root to bind. bind builds the object only when all six children are found, and otherwise throws
 * with the first missing id.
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

public final class FragmentFartFusionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final LinearLayout layTimer;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtTimer;

  private FragmentFartFusionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnImage,
      @NonNull ImageView btnMinus, @NonNull ImageView btnPlus, @NonNull LinearLayout layTimer,
      @NonNull TextView txtStart, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.layTimer = layTimer;
    this.txtStart = txtStart;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFartFusionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFartFusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than parent; the manual addView
    // below does the attaching so bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_fart_fusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFartFusionBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the one reported when a lookup fails.
    int id;
    // Each lookup below stops at the first missing child and jumps past the return to the throw.
    missingId: {
      id = R.id.btn_image;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.lay_timer;
      LinearLayout layTimer = ViewBindings.findChildViewById(rootView, id);
      if (layTimer == null) {
        break missingId;
      }

      id = R.id.txt_start;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentFartFusionBinding((RelativeLayout) rootView, btnImage, btnMinus, btnPlus,
          layTimer, txtStart, txtTimer);
    }
    // With lookups in the order btn_image, btn_minus, btn_plus, lay_timer, txt_start, txt_timer, a
    // layout lacking both btn_plus and txt_timer reports only btn_plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
