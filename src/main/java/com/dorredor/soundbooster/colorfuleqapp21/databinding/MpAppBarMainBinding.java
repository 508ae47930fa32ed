/*
 * Binds the views of the mp_app_bar_main layout to typed final fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up seven required children by id in
 * a fixed order. It wraps the child with id contents in its own MpActivityContentBinding. It calls
 * the private constructor only after every lookup succeeds, so a returned binding never holds a
 * null field.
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

public final class MpAppBarMainBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  /**
   * This is a nested binding, not a View: MpActivityContentBinding.bind builds it from the child
   * with id contents, and that layout's own views are reached through it.
   */
  @NonNull
  public final MpActivityContentBinding contents;

  @NonNull
  public final LinearLayout layoutAdTop1;

  @NonNull
  public final LinearLayout layoutAdTop2;

  @NonNull
  public final ImageView navMenuBtn;

  @NonNull
  public final TextView txtWhichPage;

  @NonNull
  public final View view;

  private MpAppBarMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch,
      @NonNull MpActivityContentBinding contents, @NonNull LinearLayout layoutAdTop1,
      @NonNull LinearLayout layoutAdTop2, @NonNull ImageView navMenuBtn,
      @NonNull TextView txtWhichPage, @NonNull View view) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.contents = contents;
    this.layoutAdTop1 = layoutAdTop1;
    this.layoutAdTop2 = layoutAdTop2;
    this.navMenuBtn = navMenuBtn;
    this.txtWhichPage = txtWhichPage;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.mp_app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpAppBarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.contents;
      View contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked. A view missing inside the contents
      // layout therefore throws from there, ahead of any check on layoutAdTop_1 or later ids.
      MpActivityContentBinding binding_contents = MpActivityContentBinding.bind(contents);

      id = R.id.layoutAdTop_1;
      LinearLayout layoutAdTop_1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop_1 == null) {
        break missingId;
      }

      id = R.id.layoutAdTop_2;
      LinearLayout layoutAdTop_2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop_2 == null) {
        break missingId;
      }

      id = R.id.nav_menu_btn;
      ImageView navMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (navMenuBtn == null) {
        break missingId;
      }

      id = R.id.txtWhichPage;
      TextView txtWhichPage = ViewBindings.findChildViewById(rootView, id);
      if (txtWhichPage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MpAppBarMainBinding((LinearLayout) rootView, btnSearch, binding_contents,
          layoutAdTop_1, layoutAdTop_2, navMenuBtn, txtWhichPage, view);
    }
    // Example: if btn_search and contents are found but layoutAdTop_1 is not, id still holds
    // R.id.layoutAdTop_1 and the message ends with its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
