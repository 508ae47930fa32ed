/*
 * Wraps R.layout.fragment_jolly_sounds, whose root is a ScrollView, and holds six required child
 * LinearLayouts found by id: btnAirHorn, btnCarHonk, btnDoorBell, btnEngineSounds, btnPoliceSiren
 * and btnWhiteSounds. inflate builds the view tree and hands it to bind. bind either finds all six
 * and returns a binding, or throws and names the first one missing. The fields are final and set
 * once in the private constructor, so a binding keeps pointing at the views it was built from.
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

public final class FragmentJollySoundsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnAirHorn;

  @NonNull
  public final LinearLayout btnCarHonk;

  @NonNull
  public final LinearLayout btnDoorBell;

  @NonNull
  public final LinearLayout btnEngineSounds;

  @NonNull
  public final LinearLayout btnPoliceSiren;

  @NonNull
  public final LinearLayout btnWhiteSounds;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentJollySoundsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnAirHorn, @NonNull LinearLayout btnCarHonk,
      @NonNull LinearLayout btnDoorBell, @NonNull LinearLayout btnEngineSounds,
      @NonNull LinearLayout btnPoliceSiren, @NonNull LinearLayout btnWhiteSounds) {
    this.rootView = rootView;
    this.btnAirHorn = btnAirHorn;
    this.btnCarHonk = btnCarHonk;
    this.btnDoorBell = btnDoorBell;
    this.btnEngineSounds = btnEngineSounds;
    this.btnPoliceSiren = btnPoliceSiren;
    this.btnWhiteSounds = btnWhiteSounds;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJollySoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJollySoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, then added explicitly. A
    // null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.fragment_jolly_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJollySoundsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Six lookups run in a fixed order. If the first four succeed and btnPoliceSiren is null, the
    // break leaves id at R.id.btnPoliceSiren, and btnWhiteSounds is never searched for.
    missingId: {
      id = R.id.btnAirHorn;
      LinearLayout btnAirHorn = ViewBindings.findChildViewById(rootView, id);
      if (btnAirHorn == null) {
        break missingId;
      }

      id = R.id.btnCarHonk;
      LinearLayout btnCarHonk = ViewBindings.findChildViewById(rootView, id);
      if (btnCarHonk == null) {
        break missingId;
      }

      id = R.id.btnDoorBell;
      LinearLayout btnDoorBell = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorBell == null) {
        break missingId;
      }

      id = R.id.btnEngineSounds;
      LinearLayout btnEngineSounds = ViewBindings.findChildViewById(rootView, id);
      if (btnEngineSounds == null) {
        break missingId;
      }

      id = R.id.btnPoliceSiren;
      LinearLayout btnPoliceSiren = ViewBindings.findChildViewById(rootView, id);
      if (btnPoliceSiren == null) {
        break missingId;
      }

      id = R.id.btnWhiteSounds;
      LinearLayout btnWhiteSounds = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteSounds == null) {
        break missingId;
      }

      // The root must be a ScrollView. A view of another type throws ClassCastException here, even
      // after all six children were found.
      return new FragmentJollySoundsBinding((ScrollView) rootView, btnAirHorn, btnCarHonk,
          btnDoorBell, btnEngineSounds, btnPoliceSiren, btnWhiteSounds);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
