/*
 * Wraps the view tree of the layout_remove_ads layout, whose root must be a LinearLayout, and
 * exposes ten of its views as final fields so callers skip repeated lookups. Both inflate
 * overloads build the tree and pass it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves each child by id and throws before constructing anything if one is
 * absent, so a finished binding holds no null field. getRoot returns the root, which is also the
 * object held in subsDialogRoot.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class LayoutRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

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

  private LayoutRemoveAdsBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout subsDialogClose,
      @NonNull TextView subsDialogContinue, @NonNull TextView subsDialogPrice,
      @NonNull TextView subsDialogRestore, @NonNull LinearLayout subsDialogRoot,
      @NonNull RecyclerView subsDialogRv, @NonNull TextView type1, @NonNull TextView type2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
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
  public static LayoutRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no LayoutParams and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply LayoutParams while
    // still returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.layout_remove_ads, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoveAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if both subs_dialog_price and
    // type2 were absent the exception would name subs_dialog_price.
    missingId: {
      id = R.id.dots_indicator;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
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

      // The root itself is subsDialogRoot, so there is no lookup or null check and id keeps its
      // last value; the cast throws ClassCastException if the root is not a LinearLayout.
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

      return new LayoutRemoveAdsBinding((LinearLayout) rootView, dotsIndicator, subsDialogClose,
          subsDialogContinue, subsDialogPrice, subsDialogRestore, subsDialogRoot, subsDialogRv,
          type1, type2, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
