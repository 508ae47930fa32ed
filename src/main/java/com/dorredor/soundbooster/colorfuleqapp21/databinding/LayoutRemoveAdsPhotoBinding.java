/*
 * Binds the view tree of the layout_remove_ads_photo layout, rooted at a LinearLayout, to eleven
 * public final fields so callers reach its views without repeated lookups. Its fields match those
 * of LayoutRemoveAdsBinding plus a ScrollView named scroll, which is looked up second. Each
 * inflate overload creates the tree and passes it to bind, which can also wrap a tree built
 * elsewhere. bind either finds every child and returns a fully populated binding, or throws naming
 * the first absent id, so no field is ever null.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class LayoutRemoveAdsPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout subsDialogClose;

  @NonNull
  public final TextView subsDialogContinue;

  @NonNull
  public final TextView subsDialogPrice;

  @NonNull
  public final TextView subsDialogRestore;

  @NonNull
  public final LinearLayout subsDialogRoot;

  @NonNull
  public final RecyclerView subsDialogRv;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * for null.
   */
  private LayoutRemoveAdsPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ScrollView scroll,
      @NonNull LinearLayout subsDialogClose, @NonNull TextView subsDialogContinue,
      @NonNull TextView subsDialogPrice, @NonNull TextView subsDialogRestore,
      @NonNull LinearLayout subsDialogRoot, @NonNull RecyclerView subsDialogRv,
      @NonNull TextView type1, @NonNull TextView type2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.scroll = scroll;
    this.subsDialogClose = subsDialogClose;
    this.subsDialogContinue = subsDialogContinue;
    this.subsDialogPrice = subsDialogPrice;
    this.subsDialogRestore = subsDialogRestore;
    this.subsDialogRoot = subsDialogRoot;
    this.subsDialogRv = subsDialogRv;
    this.type1 = type1;
    this.type2 = type2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoveAdsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not applied as LayoutParams, and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoveAdsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the returned view the layout root while letting parent
    // generate its LayoutParams; attachment, if wanted, happens just below.
    View root = inflater.inflate(R.layout.layout_remove_ads_photo, parent, false);
    // Requires a non-null parent in this case; a null parent here throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoveAdsPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed;
    // checks stop at the first failure, so with scroll and viewPager both missing only scroll is
    // reported.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.scroll;
      // Returns null if the root has no descendant with this id, including when the root is not a
      // ViewGroup.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.subs_dialog_close;
      LinearLayout subsDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogClose == null) {
        break missingId;
      }

      id = R.id.subs_dialog_continue;
      TextView subsDialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogContinue == null) {
        break missingId;
      }

      id = R.id.subs_dialog_price;
      TextView subsDialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogPrice == null) {
        break missingId;
      }

      id = R.id.subs_dialog_restore;
      TextView subsDialogRestore = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogRestore == null) {
        break missingId;
      }

      // No lookup is done here: the root doubles as subsDialogRoot, and the cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout subsDialogRoot = (LinearLayout) rootView;

      id = R.id.subs_dialog_rv;
      RecyclerView subsDialogRv = ViewBindings.findChildViewById(rootView, id);
      if (subsDialogRv == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutRemoveAdsPhotoBinding((LinearLayout) rootView, dotsIndicator, scroll,
          subsDialogClose, subsDialogContinue, subsDialogPrice, subsDialogRestore, subsDialogRoot,
          subsDialogRv, type1, type2, viewPager);
    }
    // Converts the failed id into its resource name so the NullPointerException message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
