/*
 * Inflates or wraps the layout R.layout.fragment_funny_sounds and keeps typed references to its
 * root LinearLayout and three children: the TextView btnDJFart and the LinearLayouts btnFartSounds
 * and btnJollySounds. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance holds all three children. The root stays private and is
 * reached through getRoot.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class FragmentFunnySoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDJFart;

  @NonNull
  public final LinearLayout btnFartSounds;

  @NonNull
  public final LinearLayout btnJollySounds;

  private FragmentFunnySoundsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDJFart,
      @NonNull LinearLayout btnFartSounds, @NonNull LinearLayout btnJollySounds) {
    this.rootView = rootView;
    this.btnDJFart = btnDJFart;
    this.btnFartSounds = btnFartSounds;
    this.btnJollySounds = btnJollySounds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunnySoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunnySoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for the
    // root from that parent. Attaching is done separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_funny_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunnySoundsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the last id tried, so if btnDJFart is found but btnFartSounds is not, the message names
    // btnFartSounds and btnJollySounds is never searched.
    missingId: {
      id = R.id.btnDJFart;
      TextView btnDJFart = ViewBindings.findChildViewById(rootView, id);
      if (btnDJFart == null) {
        break missingId;
      }

      id = R.id.btnFartSounds;
      LinearLayout btnFartSounds = ViewBindings.findChildViewById(rootView, id);
      if (btnFartSounds == null) {
        break missingId;
      }

      id = R.id.btnJollySounds;
      LinearLayout btnJollySounds = ViewBindings.findChildViewById(rootView, id);
      if (btnJollySounds == null) {
        break missingId;
      }

      // bind expects the layout's own root: a rootView that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new FragmentFunnySoundsBinding((LinearLayout) rootView, btnDJFart, btnFartSounds,
          btnJollySounds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
