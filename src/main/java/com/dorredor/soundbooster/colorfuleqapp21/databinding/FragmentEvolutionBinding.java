/*
 * Declares the data-binding view holder for fragment_evolution, with fields for two TextViews and
 * a ViewPager2. The inflate and bind overloads do not construct it themselves. They hand the
 * layout id to ViewDataBinding's static helpers, which create the concrete instance for that
 * layout. Overloads without a component argument supply DataBindingUtil's default component.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public abstract class FragmentEvolutionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed fields
   * from it; the three view fields are set once and never change.
   */
  public FragmentEvolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, TextView btnPrevious, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentEvolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and without attaching, so the returned binding's root stands alone
    // until a caller adds it.
    return ViewDataBinding.<FragmentEvolutionBinding>inflateInternal(inflater, R.layout.fragment_evolution, null, false, component);
  }

  @NonNull
  public static FragmentEvolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot through lets the library attach the inflated root to root when it is
    // true.
    return ViewDataBinding.<FragmentEvolutionBinding>inflateInternal(inflater, R.layout.fragment_evolution, root, attachToRoot, component);
  }

  public static FragmentEvolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvolutionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_evolution; a view from another
    // layout yields some other binding type or null.
    return (FragmentEvolutionBinding)bind(component, view, R.layout.fragment_evolution);
  }
}
