/*
 * Wraps R.layout.fragment_music_tools and exposes its LinearLayout root and five required child
 * LinearLayouts: btnEqualizer, btnEvolution, btnMusicPLayer, btnVoiceChanger and btnVolumeBooster.
 * inflate creates the view tree, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up each child in turn and builds the binding only when all five are present.
 * Otherwise it throws NullPointerException naming the first missing id. The fields are final and
 * public, so callers read the child views directly, while the root is reached through getRoot.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class FragmentMusicToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnEqualizer;

  @NonNull
  public final LinearLayout btnEvolution;

  @NonNull
  public final LinearLayout btnMusicPLayer;

  @NonNull
  public final LinearLayout btnVoiceChanger;

  @NonNull
  public final LinearLayout btnVolumeBooster;

  /**
   * Private so that the only way to get an instance is through bind, after every child has been
   * checked for null.
   */
  private FragmentMusicToolsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnEqualizer, @NonNull LinearLayout btnEvolution,
      @NonNull LinearLayout btnMusicPLayer, @NonNull LinearLayout btnVoiceChanger,
      @NonNull LinearLayout btnVolumeBooster) {
    this.rootView = rootView;
    this.btnEqualizer = btnEqualizer;
    this.btnEvolution = btnEvolution;
    this.btnMusicPLayer = btnMusicPLayer;
    this.btnVoiceChanger = btnVoiceChanger;
    this.btnVolumeBooster = btnVolumeBooster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The root then has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps parent's layout
    // params on the root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_music_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicToolsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Children are searched in this order: btnEqualizer, btnEvolution, btnMusicPLayer,
    // btnVoiceChanger, btnVolumeBooster. If btnMusicPLayer is missing, id stays at
    // R.id.btnMusicPLayer, and the last two are never looked up.
    missingId: {
      id = R.id.btnEqualizer;
      LinearLayout btnEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (btnEqualizer == null) {
        break missingId;
      }

      id = R.id.btnEvolution;
      LinearLayout btnEvolution = ViewBindings.findChildViewById(rootView, id);
      if (btnEvolution == null) {
        break missingId;
      }

      id = R.id.btnMusicPLayer;
      LinearLayout btnMusicPLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicPLayer == null) {
        break missingId;
      }

      id = R.id.btnVoiceChanger;
      LinearLayout btnVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceChanger == null) {
        break missingId;
      }

      id = R.id.btnVolumeBooster;
      LinearLayout btnVolumeBooster = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeBooster == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // succeeded.
      return new FragmentMusicToolsBinding((LinearLayout) rootView, btnEqualizer, btnEvolution,
          btnMusicPLayer, btnVoiceChanger, btnVolumeBooster);
    }
    // getResourceName maps the failing id to its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
