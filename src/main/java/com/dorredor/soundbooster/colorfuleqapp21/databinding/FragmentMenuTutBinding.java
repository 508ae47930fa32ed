/*
 * Wraps R.layout.fragment_menu_tut: a LinearLayout root holding an ImageView, ivTutorial, and two
 * TextViews, tvDesc and tvTitle. FragmentPagerEvolutionBinding looks up the same three ids and
 * view types, but its inflate uses a different layout resource. Every instance is built by bind,
 * which checks that all three children exist first.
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

public final class FragmentMenuTutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentMenuTutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTutorial,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTutorial = ivTutorial;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuTutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. Attaching happens in the next step,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_tut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuTutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so a break reports that lookup's id. If ivTutorial is missing,
    // the message names R.id.ivTutorial, and tvDesc and tvTitle are never looked up.
    missingId: {
      id = R.id.ivTutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise it throws ClassCastException
      // after all three children were found.
      return new FragmentMenuTutBinding((LinearLayout) rootView, ivTutorial, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
