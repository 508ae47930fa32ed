/*
 * Binds the activity_setting layout to typed fields for its app bar, back button, page title, ad
 * containers and a FrameLayout that holds page content. inflate creates the view tree from the
 * resource, optionally adds it to a parent, and delegates to bind. bind resolves each child by id
 * in a fixed order and stops at the first one missing. The root LinearLayout is held both as
 * rootView and as mainContent.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomAdWrapper;

  @NonNull
  public final ImageView btnBack;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView txtWhichPage;

  @NonNull
  public final FrameLayout viewPagerLay;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull LinearLayout appBarLayout, @NonNull LinearLayout bottomAdWrapper,
      @NonNull ImageView btnBack, @NonNull LinearLayout mainContent,
      @NonNull TextView txtWhichPage, @NonNull FrameLayout viewPagerLay) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBarLayout = appBarLayout;
    this.bottomAdWrapper = bottomAdWrapper;
    this.btnBack = btnBack;
    this.mainContent = mainContent;
    this.txtWhichPage = txtWhichPage;
    this.viewPagerLay = viewPagerLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the parent only supplies layout params here. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the validation, so both inflate overloads share the same failure behaviour.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // The lookups run in the order adContainer, appBarLayout, bottomAdWrapper, btn_back,
    // txtWhichPage, viewPager_lay. When several views are missing, the exception names the first
    // of them in that order.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomAdWrapper;
      LinearLayout bottomAdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // mainContent comes from casting the root rather than from a lookup, so it can never cause
      // the missing-view exception. id keeps the btn_back value until the next assignment.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.txtWhichPage;
      TextView txtWhichPage = ViewBindings.findChildViewById(rootView, id);
      if (txtWhichPage == null) {
        break missingId;
      }

      id = R.id.viewPager_lay;
      FrameLayout viewPagerLay = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLay == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and mainContent are identical.
      return new ActivitySettingBinding((LinearLayout) rootView, adContainer, appBarLayout,
          bottomAdWrapper, btnBack, mainContent, txtWhichPage, viewPagerLay);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // id/viewPager_lay when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
