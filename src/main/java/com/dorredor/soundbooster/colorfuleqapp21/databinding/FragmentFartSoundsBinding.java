/*
 * Wraps the fragment_fart_sounds layout in typed, non-null fields: a ScrollView root and six
 * LinearLayouts. Both inflate overloads inflate the layout without attaching, add the root to the
 * parent by hand if asked, and then call bind. bind resolves each child in declaration order and
 * constructs the object only once all six exist. Otherwise it throws a NullPointerException naming
 * the first child it could not find.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class FragmentFartSoundsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnBurping;

  @NonNull
  public final LinearLayout btnFartFusion;

  @NonNull
  public final LinearLayout btnFartMan;

  @NonNull
  public final LinearLayout btnFartSymphony;

  @NonNull
  public final LinearLayout btnSurpriseMe;

  @NonNull
  public final LinearLayout btnWhoopee;

  private FragmentFartSoundsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnBurping, @NonNull LinearLayout btnFartFusion,
      @NonNull LinearLayout btnFartMan, @NonNull LinearLayout btnFartSymphony,
      @NonNull LinearLayout btnSurpriseMe, @NonNull LinearLayout btnWhoopee) {
    this.rootView = rootView;
    this.btnBurping = btnBurping;
    this.btnFartFusion = btnFartFusion;
    this.btnFartMan = btnFartMan;
    this.btnFartSymphony = btnFartSymphony;
    this.btnSurpriseMe = btnSurpriseMe;
    this.btnWhoopee = btnWhoopee;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFartSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the ScrollView starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFartSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the ScrollView root instead of parent; attaching is done
    // below so bind still gets the root.
    View root = inflater.inflate(R.layout.fragment_fart_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFartSoundsBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the one reported when a lookup fails.
    int id;
    // The first null lookup breaks out of this block, skipping the constructor call, and id is
    // left on the failed child.
    missingId: {
      id = R.id.btnBurping;
      LinearLayout btnBurping = ViewBindings.findChildViewById(rootView, id);
      if (btnBurping == null) {
        break missingId;
      }

      id = R.id.btnFartFusion;
      LinearLayout btnFartFusion = ViewBindings.findChildViewById(rootView, id);
      if (btnFartFusion == null) {
        break missingId;
      }

      id = R.id.btnFartMan;
      LinearLayout btnFartMan = ViewBindings.findChildViewById(rootView, id);
      if (btnFartMan == null) {
        break missingId;
      }

      id = R.id.btnFartSymphony;
      LinearLayout btnFartSymphony = ViewBindings.findChildViewById(rootView, id);
      if (btnFartSymphony == null) {
        break missingId;
      }

      id = R.id.btnSurpriseMe;
      LinearLayout btnSurpriseMe = ViewBindings.findChildViewById(rootView, id);
      if (btnSurpriseMe == null) {
        break missingId;
      }

      id = R.id.btnWhoopee;
      LinearLayout btnWhoopee = ViewBindings.findChildViewById(rootView, id);
      if (btnWhoopee == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type raises ClassCastException here.
      return new FragmentFartSoundsBinding((ScrollView) rootView, btnBurping, btnFartFusion,
          btnFartMan, btnFartSymphony, btnSurpriseMe, btnWhoopee);
    }
    // Lookups run btnBurping through btnWhoopee, so a layout missing btnFartMan and btnWhoopee
    // reports btnFartMan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
