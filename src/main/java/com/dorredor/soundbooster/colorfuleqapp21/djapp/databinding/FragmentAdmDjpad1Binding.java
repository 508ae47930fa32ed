/*
 * Wraps the view tree inflated from layout fragment_adm_djpad_1 and exposes 19 of its child views,
 * found by id, as final fields so callers skip repeated lookups. The inflate methods build the
 * tree and pass its root to bind. bind looks up each child in a fixed order, stops at the first
 * one that is absent and throws with that id's resource name. When all are found, bind builds the
 * object through the private constructor. Fields are set once, so a binding stays tied to the one
 * tree it was built from.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer.DJPadDrumPadView;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadCustomScrollView;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadToggleImageButton;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadVisualizerView_Hor;

public final class FragmentAdmDjpad1Binding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DJPadToggleImageButton btnBassDrumEnable;

  @NonNull
  public final ImageButton btnBpmDec;

  @NonNull
  public final ImageButton btnBpmInc;

  @NonNull
  public final LinearLayout btnEqu;

  @NonNull
  public final LinearLayout btnLoadTrack;

  @NonNull
  public final DJPadToggleImageButton btnRec;

  @NonNull
  public final DJPadDrumPadView drumPadView;

  @NonNull
  public final LinearLayout layoutBpm;

  @NonNull
  public final LinearLayout layoutEnableBassDrum;

  @NonNull
  public final LinearLayout layoutTrackInfo;

  @NonNull
  public final DJPadVisualizerView_Hor myWave;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DJPadCustomScrollView scrollView;

  @NonNull
  public final TextView txtBpm;

  @NonNull
  public final TextView txtRecTime;

  @NonNull
  public final TextView txtTrackName;

  @NonNull
  public final TextView txtTrackTime;

  @NonNull
  public final FrameLayout waveLayout;

  /**
   * Private, so bind is the only caller and an instance exists only after every lookup in bind has
   * succeeded; each argument is stored as given.
   */
  private FragmentAdmDjpad1Binding(@NonNull LinearLayout rootView,
      @NonNull DJPadToggleImageButton btnBassDrumEnable, @NonNull ImageButton btnBpmDec,
      @NonNull ImageButton btnBpmInc, @NonNull LinearLayout btnEqu,
      @NonNull LinearLayout btnLoadTrack, @NonNull DJPadToggleImageButton btnRec,
      @NonNull DJPadDrumPadView drumPadView, @NonNull LinearLayout layoutBpm,
      @NonNull LinearLayout layoutEnableBassDrum, @NonNull LinearLayout layoutTrackInfo,
      @NonNull DJPadVisualizerView_Hor myWave, @NonNull ImageView playImage,
      @NonNull ProgressBar progressBar, @NonNull DJPadCustomScrollView scrollView,
      @NonNull TextView txtBpm, @NonNull TextView txtRecTime, @NonNull TextView txtTrackName,
      @NonNull TextView txtTrackTime, @NonNull FrameLayout waveLayout) {
    this.rootView = rootView;
    this.btnBassDrumEnable = btnBassDrumEnable;
    this.btnBpmDec = btnBpmDec;
    this.btnBpmInc = btnBpmInc;
    this.btnEqu = btnEqu;
    this.btnLoadTrack = btnLoadTrack;
    this.btnRec = btnRec;
    this.drumPadView = drumPadView;
    this.layoutBpm = layoutBpm;
    this.layoutEnableBassDrum = layoutEnableBassDrum;
    this.layoutTrackInfo = layoutTrackInfo;
    this.myWave = myWave;
    this.playImage = playImage;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.txtBpm = txtBpm;
    this.txtRecTime = txtRecTime;
    this.txtTrackName = txtTrackName;
    this.txtTrackTime = txtTrackTime;
    this.waveLayout = waveLayout;
  }

  /**
   * Returns the same root on each call; the LinearLayout return type narrows ViewBinding's View,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent nothing is attached, and the root's own layout_* attributes get no parent to
   * build layout params from; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAdmDjpad1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdmDjpad1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // the parent, yet still returns the root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_adm_djpad_1, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding a child for each id below. The children must have the
   * field types; findChildViewById is generic, so a child of another class fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentAdmDjpad1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw with id still naming the view that was not found. Example: if btnRec is absent, the
    // first five lookups succeed, id is left at R.id.btnRec, and the message names btnRec.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one is
      // reported.
      id = R.id.btnBassDrumEnable;
      DJPadToggleImageButton btnBassDrumEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnBassDrumEnable == null) {
        break missingId;
      }

      id = R.id.btnBpmDec;
      ImageButton btnBpmDec = ViewBindings.findChildViewById(rootView, id);
      if (btnBpmDec == null) {
        break missingId;
      }

      id = R.id.btnBpmInc;
      ImageButton btnBpmInc = ViewBindings.findChildViewById(rootView, id);
      if (btnBpmInc == null) {
        break missingId;
      }

      id = R.id.btnEqu;
      LinearLayout btnEqu = ViewBindings.findChildViewById(rootView, id);
      if (btnEqu == null) {
        break missingId;
      }

      id = R.id.btnLoadTrack;
      LinearLayout btnLoadTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadTrack == null) {
        break missingId;
      }

      id = R.id.btnRec;
      DJPadToggleImageButton btnRec = ViewBindings.findChildViewById(rootView, id);
      if (btnRec == null) {
        break missingId;
      }

      id = R.id.drumPadView;
      DJPadDrumPadView drumPadView = ViewBindings.findChildViewById(rootView, id);
      if (drumPadView == null) {
        break missingId;
      }

      id = R.id.layoutBpm;
      LinearLayout layoutBpm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBpm == null) {
        break missingId;
      }

      id = R.id.layoutEnableBassDrum;
      LinearLayout layoutEnableBassDrum = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableBassDrum == null) {
        break missingId;
      }

      id = R.id.layoutTrackInfo;
      LinearLayout layoutTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackInfo == null) {
        break missingId;
      }

      id = R.id.myWave;
      DJPadVisualizerView_Hor myWave = ViewBindings.findChildViewById(rootView, id);
      if (myWave == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      DJPadCustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtBpm;
      TextView txtBpm = ViewBindings.findChildViewById(rootView, id);
      if (txtBpm == null) {
        break missingId;
      }

      id = R.id.txtRecTime;
      TextView txtRecTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRecTime == null) {
        break missingId;
      }

      id = R.id.txtTrackName;
      TextView txtTrackName = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackName == null) {
        break missingId;
      }

      id = R.id.txtTrackTime;
      TextView txtTrackTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackTime == null) {
        break missingId;
      }

      id = R.id.waveLayout;
      FrameLayout waveLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, and throws ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new FragmentAdmDjpad1Binding((LinearLayout) rootView, btnBassDrumEnable, btnBpmDec,
          btnBpmInc, btnEqu, btnLoadTrack, btnRec, drumPadView, layoutBpm, layoutEnableBassDrum,
          layoutTrackInfo, myWave, playImage, progressBar, scrollView, txtBpm, txtRecTime,
          txtTrackName, txtTrackTime, waveLayout);
    }
    // getResourceName returns the "package:id/name" form, so the message shows which id the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
