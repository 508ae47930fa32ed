/*
 * Binds the app_bar_equazlier layout, which holds an equalizer LabeledSwitch, navigation and
 * page-switch icons, two top ad containers, a loading overlay and a title TextView. It also holds
 * an included content layout, exposed as a nested ContentEqualizerBinding. inflate creates the
 * tree and calls bind. bind resolves the include first, then each remaining view by id, and throws
 * naming the first id it cannot find. Callers reach the equalizer content through contents instead
 * of looking its views up themselves.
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
import com.github.angads25.toggle.widget.LabeledSwitch;

public final class AppBarEquazlierBinding implements ViewBinding {
  /**
   * The RelativeLayout root. Unlike the other bindings, no public field aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by ContentEqualizerBinding.bind from the subtree with id contents. It holds that
   * layout's own typed fields.
   */
  @NonNull
  public final ContentEqualizerBinding contents;

  /**
   * Typed as LabeledSwitch, so the view with id equalizer_switch must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final LabeledSwitch equalizerSwitch;

  @NonNull
  public final ImageView homeIconRecent;

  @NonNull
  public final LinearLayout layoutAdTop1;

  @NonNull
  public final LinearLayout layoutAdTop2;

  /**
   * A RelativeLayout with its own id, distinct from the root.
   */
  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final ImageView navMenuBtn;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final ImageView switchPage;

  @NonNull
  public final TextView txtWhichPage;

  private AppBarEquazlierBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentEqualizerBinding contents, @NonNull LabeledSwitch equalizerSwitch,
      @NonNull ImageView homeIconRecent, @NonNull LinearLayout layoutAdTop1,
      @NonNull LinearLayout layoutAdTop2, @NonNull RelativeLayout layoutLoading,
      @NonNull ImageView navMenuBtn, @NonNull LinearLayout switchLayout,
      @NonNull ImageView switchPage, @NonNull TextView txtWhichPage) {
    this.rootView = rootView;
    this.contents = contents;
    this.equalizerSwitch = equalizerSwitch;
    this.homeIconRecent = homeIconRecent;
    this.layoutAdTop1 = layoutAdTop1;
    this.layoutAdTop2 = layoutAdTop2;
    this.layoutLoading = layoutLoading;
    this.navMenuBtn = navMenuBtn;
    this.switchLayout = switchLayout;
    this.switchPage = switchPage;
    this.txtWhichPage = txtWhichPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarEquazlierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarEquazlierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below runs only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.app_bar_equazlier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens entirely in bind, so both inflate overloads fail in the same way.
    return bind(root);
  }

  @NonNull
  public static AppBarEquazlierBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: contents, equalizer_switch, home_icon_recent, layoutAdTop_1,
    // layoutAdTop_2, layoutLoading, nav_menu_btn, switchLayout, switchPage, txtWhichPage. The
    // exception names the first missing id in this order.
    missingId: {
      id = R.id.contents;
      // Looked up as a plain View because the nested binding checks the types of the children.
      View contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. A view missing inside the included content
      // is therefore reported from ContentEqualizerBinding before equalizer_switch is checked.
      ContentEqualizerBinding binding_contents = ContentEqualizerBinding.bind(contents);

      id = R.id.equalizer_switch;
      // findChildViewById is generic, so a view of another class with this id throws
      // ClassCastException here rather than being reported as missing.
      LabeledSwitch equalizerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (equalizerSwitch == null) {
        break missingId;
      }

      id = R.id.home_icon_recent;
      ImageView homeIconRecent = ViewBindings.findChildViewById(rootView, id);
      if (homeIconRecent == null) {
        break missingId;
      }

      id = R.id.layoutAdTop_1;
      LinearLayout layoutAdTop1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop1 == null) {
        break missingId;
      }

      id = R.id.layoutAdTop_2;
      LinearLayout layoutAdTop2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop2 == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      RelativeLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.nav_menu_btn;
      ImageView navMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (navMenuBtn == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchPage;
      ImageView switchPage = ViewBindings.findChildViewById(rootView, id);
      if (switchPage == null) {
        break missingId;
      }

      id = R.id.txtWhichPage;
      TextView txtWhichPage = ViewBindings.findChildViewById(rootView, id);
      if (txtWhichPage == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is cast to RelativeLayout
      // here, after every lookup has succeeded.
      return new AppBarEquazlierBinding((RelativeLayout) rootView, binding_contents, equalizerSwitch,
          homeIconRecent, layoutAdTop1, layoutAdTop2, layoutLoading, navMenuBtn, switchLayout,
          switchPage, txtWhichPage);
    }
    // Reached only through a break. The message gives the full package:type/entry name of id. For
    // example, if all views up to switchLayout exist but switchPage does not, it ends in
    // id/switchPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
