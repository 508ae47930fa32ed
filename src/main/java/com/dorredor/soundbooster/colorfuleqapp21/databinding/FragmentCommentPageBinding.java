/*
 * Declares the data-binding type for fragment_comment_page, a comment row with nine typed view
 * fields (an icon, name, date, five star images and comment text), plus static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in ViewDataBinding.bind. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. The class is abstract, and
 * FragmentCommentPageBindingImpl extends it with the rebinding logic.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public abstract class FragmentCommentPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Public so a subclass can pass in the views it resolved; the super call records the binding
   * component, the root and the count of observable local fields.
   */
  public FragmentCommentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, TextView date, ImageView icon, TextView name, ImageView star1,
      ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.date = date;
    this.icon = icon;
    this.name = name;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @NonNull
  public static FragmentCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<FragmentCommentPageBinding>inflateInternal(inflater, R.layout.fragment_comment_page, null, false, component);
  }

  @NonNull
  public static FragmentCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed straight to inflateInternal rather than handled in this class.
    return ViewDataBinding.<FragmentCommentPageBinding>inflateInternal(inflater, R.layout.fragment_comment_page, parent, attachToParent, component);
  }

  public static FragmentCommentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FragmentCommentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the result is narrowed
    // with a cast, which throws ClassCastException if it is some other binding.
    return (FragmentCommentPageBinding)ViewDataBinding.bind(component, view, R.layout.fragment_comment_page);
  }
}
