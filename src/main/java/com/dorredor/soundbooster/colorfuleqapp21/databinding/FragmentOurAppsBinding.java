/*
 * Wraps R.layout.fragment_our_apps, whose ScrollView root holds seven required child
 * LinearLayouts: btnHairClipper, btnLauncher, btnPhotoEditor, btnQibla, btnRadar, btnTranslate and
 * btnWeather. Both inflate overloads create the view tree and end in bind. bind is the only caller
 * of the private constructor and builds a binding only when every child id resolves. A missing
 * child stops binding with a NullPointerException that carries its resource name. The references
 * are final, so a binding always reflects the tree it was built from and is not rebound later.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class FragmentOurAppsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnHairClipper;

  @NonNull
  public final LinearLayout btnLauncher;

  @NonNull
  public final LinearLayout btnPhotoEditor;

  @NonNull
  public final LinearLayout btnQibla;

  @NonNull
  public final LinearLayout btnRadar;

  @NonNull
  public final LinearLayout btnTranslate;

  @NonNull
  public final LinearLayout btnWeather;

  /**
   * Private so that instances come only from bind, after all seven children were found, which
   * makes the NonNull annotations hold.
   */
  private FragmentOurAppsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnHairClipper, @NonNull LinearLayout btnLauncher,
      @NonNull LinearLayout btnPhotoEditor, @NonNull LinearLayout btnQibla,
      @NonNull LinearLayout btnRadar, @NonNull LinearLayout btnTranslate,
      @NonNull LinearLayout btnWeather) {
    this.rootView = rootView;
    this.btnHairClipper = btnHairClipper;
    this.btnLauncher = btnLauncher;
    this.btnPhotoEditor = btnPhotoEditor;
    this.btnQibla = btnQibla;
    this.btnRadar = btnRadar;
    this.btnTranslate = btnTranslate;
    this.btnWeather = btnWeather;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build the root's layout params. The root is attached in a separate
    // step, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_our_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOurAppsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Seven lookups run in the order of the fields. If the first five succeed and btnTranslate is
    // null, id is left at R.id.btnTranslate and btnWeather is never searched for.
    missingId: {
      id = R.id.btnHairClipper;
      LinearLayout btnHairClipper = ViewBindings.findChildViewById(rootView, id);
      if (btnHairClipper == null) {
        break missingId;
      }

      id = R.id.btnLauncher;
      LinearLayout btnLauncher = ViewBindings.findChildViewById(rootView, id);
      if (btnLauncher == null) {
        break missingId;
      }

      id = R.id.btnPhotoEditor;
      LinearLayout btnPhotoEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoEditor == null) {
        break missingId;
      }

      id = R.id.btnQibla;
      LinearLayout btnQibla = ViewBindings.findChildViewById(rootView, id);
      if (btnQibla == null) {
        break missingId;
      }

      id = R.id.btnRadar;
      LinearLayout btnRadar = ViewBindings.findChildViewById(rootView, id);
      if (btnRadar == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      LinearLayout btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.btnWeather;
      LinearLayout btnWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnWeather == null) {
        break missingId;
      }

      // bind must receive the ScrollView root itself. Any other view type throws
      // ClassCastException here, after all seven lookups succeeded.
      return new FragmentOurAppsBinding((ScrollView) rootView, btnHairClipper, btnLauncher,
          btnPhotoEditor, btnQibla, btnRadar, btnTranslate, btnWeather);
    }
    // getResourceName turns the failing numeric id into its full readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
