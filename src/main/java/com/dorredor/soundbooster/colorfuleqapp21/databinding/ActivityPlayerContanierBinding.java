/*
 * Binds the activity_player_contanier layout to typed view fields. The inflate methods build the
 * view tree from the layout resource and can add it to a parent, then hand it to bind. bind looks
 * up each required child by id and throws if one is absent, so a returned binding always has every
 * field set. The root NestedScrollView is exposed both through getRoot and through mRoot, which
 * refer to the same object.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class ActivityPlayerContanierBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout btnEko;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final NestedScrollView mRoot;

  private ActivityPlayerContanierBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout btnEko, @NonNull FrameLayout fragment,
      @NonNull NestedScrollView mRoot) {
    this.rootView = rootView;
    this.btnEko = btnEko;
    this.fragment = fragment;
    this.mRoot = mRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerContanierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerContanierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_contanier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so missing ids are reported in the same way whether the view
    // was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerContanierBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the reporting code after it. Only a
    // complete set of views reaches the return statement.
    missingId: {
      id = R.id.btn_eko;
      FrameLayout btnEko = ViewBindings.findChildViewById(rootView, id);
      if (btnEko == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // No id lookup is done here, so this step can never trigger the break. A root of another
      // type fails with ClassCastException instead.
      NestedScrollView mRoot = (NestedScrollView) rootView;

      return new ActivityPlayerContanierBinding((NestedScrollView) rootView, btnEko, fragment,
          mRoot);
    }
    // This is reached only through a break. id still holds the last id tried, so if btn_eko is
    // found but fragment is not, the message names fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
