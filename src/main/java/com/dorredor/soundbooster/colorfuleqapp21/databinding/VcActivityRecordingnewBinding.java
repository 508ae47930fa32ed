/*
 * Binds the views of the vc_activity_recordingnew layout to typed, final fields so callers reach
 * them without repeated lookups. The inflate overloads inflate the layout and hand its root to
 * bind, or a caller passes an already inflated root to bind directly. bind searches the root for
 * all eighteen required ids in a fixed order and builds the object only when every one is found;
 * otherwise it throws before any binding exists. getRoot returns the same root that bind received,
 * and every field is a view found below it.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class VcActivityRecordingnewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnPlay;

  /**
   * The only Button among the bound views; the generic lookup in bind casts to Button, so a view
   * of another class under btn_record fails with ClassCastException rather than being reported as
   * missing.
   */
  @NonNull
  public final Button btnRecord;

  @NonNull
  public final LinearLayout deletebtn;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final LinearLayout layoutStoredData;

  @NonNull
  public final LinearLayout lltop;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LottieAnimationView recordingView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout stopbtn;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecord1;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private VcActivityRecordingnewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsView, @NonNull LinearLayout back, @NonNull LinearLayout btnNext,
      @NonNull LinearLayout btnPlay, @NonNull Button btnRecord, @NonNull LinearLayout deletebtn,
      @NonNull LinearLayout firstLayout, @NonNull ImageView imagePlay,
      @NonNull LinearLayout layoutStoredData, @NonNull LinearLayout lltop,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout menuLayout,
      @NonNull LottieAnimationView recordingView, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout stopbtn, @NonNull TextView tvHeader, @NonNull TextView tvRecord,
      @NonNull TextView tvRecord1) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.back = back;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.deletebtn = deletebtn;
    this.firstLayout = firstLayout;
    this.imagePlay = imagePlay;
    this.layoutStoredData = layoutStoredData;
    this.lltop = lltop;
    this.mainLayout = mainLayout;
    this.menuLayout = menuLayout;
    this.recordingView = recordingView;
    this.secondLayout = secondLayout;
    this.stopbtn = stopbtn;
    this.tvHeader = tvHeader;
    this.tvRecord = tvRecord;
    this.tvRecord1 = tvRecord1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the
   * caller must add the root wherever it goes.
   */
  @NonNull
  public static VcActivityRecordingnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcActivityRecordingnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true; parent is passed
    // only so it can build the root's layout params. Attaching here would make inflate return
    // parent instead of the layout's own root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.vc_activity_recordingnew, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcActivityRecordingnewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out to the throw below with id still holding the missing id; the
    // return inside is reached only when every lookup succeeds.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // if both btn_next and tv_header are absent, the message names btn_next.
      id = R.id.adsView;
      LinearLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      LinearLayout deletebtn = ViewBindings.findChildViewById(rootView, id);
      if (deletebtn == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.layout_stored_data;
      LinearLayout layoutStoredData = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoredData == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.recordingView;
      LottieAnimationView recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.stopbtn;
      LinearLayout stopbtn = ViewBindings.findChildViewById(rootView, id);
      if (stopbtn == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record1;
      TextView tvRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here, after all child lookups have passed.
      return new VcActivityRecordingnewBinding((LinearLayout) rootView, adsView, back, btnNext,
          btnPlay, btnRecord, deletebtn, firstLayout, imagePlay, layoutStoredData, lltop,
          mainLayout, menuLayout, recordingView, secondLayout, stopbtn, tvHeader, tvRecord,
          tvRecord1);
    }
    // getResourceName turns the int id into its "package:id/name" form, so a missing btn_next
    // yields a message ending in ":id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
