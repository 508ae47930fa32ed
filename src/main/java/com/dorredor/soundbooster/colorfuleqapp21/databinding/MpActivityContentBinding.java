/*
 * Wraps the mp_activity_content layout, a LinearLayout root holding a ViewPager, a TabLayout, a
 * SearchView, two RelativeLayouts and a LinearLayout, and exposes those six views as final fields.
 * Both inflate overloads produce the tree and hand it to bind, which can also wrap a tree inflated
 * elsewhere. bind looks up the six ids in a fixed order and builds the binding only if each is
 * found; otherwise it throws NullPointerException naming the first missing id.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.google.android.material.tabs.TabLayout;

public final class MpActivityContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final LinearLayout layoutAdBottom1;

  @NonNull
  public final RelativeLayout maCloseSearch;

  @NonNull
  public final SearchView maSearchView;

  @NonNull
  public final RelativeLayout mptoolbarSearch;

  @NonNull
  public final TabLayout slidingTabs;

  private MpActivityContentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager container,
      @NonNull LinearLayout layoutAdBottom1, @NonNull RelativeLayout maCloseSearch,
      @NonNull SearchView maSearchView, @NonNull RelativeLayout mptoolbarSearch,
      @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.container = container;
    this.layoutAdBottom1 = layoutAdBottom1;
    this.maCloseSearch = maCloseSearch;
    this.maSearchView = maSearchView;
    this.mptoolbarSearch = mptoolbarSearch;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams, since no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root LayoutParams suited to parent but
    // returns the root itself, not parent.
    View root = inflater.inflate(R.layout.mp_activity_content, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpActivityContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss; if maSearchView and sliding_tabs were both absent, only
    // maSearchView appears in the message.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The id is layoutAdBottom_1, with an underscore, though the field drops it; a missing view
      // is reported under the underscore name.
      id = R.id.layoutAdBottom_1;
      LinearLayout layoutAdBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBottom1 == null) {
        break missingId;
      }

      id = R.id.maCloseSearch;
      RelativeLayout maCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (maCloseSearch == null) {
        break missingId;
      }

      id = R.id.maSearchView;
      SearchView maSearchView = ViewBindings.findChildViewById(rootView, id);
      if (maSearchView == null) {
        break missingId;
      }

      id = R.id.mptoolbarSearch;
      RelativeLayout mptoolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (mptoolbarSearch == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      return new MpActivityContentBinding((LinearLayout) rootView, container, layoutAdBottom1,
          maCloseSearch, maSearchView, mptoolbarSearch, slidingTabs);
    }
    // getResourceName maps the numeric id back to its name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
