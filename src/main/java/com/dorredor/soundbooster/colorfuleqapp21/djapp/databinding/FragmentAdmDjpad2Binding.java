/*
 * Wraps the view tree inflated from layout fragment_adm_djpad_2 and exposes 23 of its child views,
 * found by id, as final fields. It follows the same flow as FragmentAdmDjpad1Binding: inflate
 * builds the tree, and bind looks up each child in a fixed order. bind throws at the first missing
 * id and otherwise builds the object through the private constructor. The views differ from that
 * class. btnEqu and btnLoadTrack are ImageViews here, myWave is a DJPadVisualizerView_Ver, and
 * imageView2, layoutDisc, layoutPlayer and layoutPlayerBtns are added. Callers cannot swap one
 * binding type for the other when they reach those fields.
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
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadVisualizerView_Ver;

public final class FragmentAdmDjpad2Binding implements ViewBinding {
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

  /**
   * Typed ImageView here, so code shared with the other binding cannot treat this view as a
   * LinearLayout.
   */
  @NonNull
  public final ImageView btnEqu;

  @NonNull
  public final ImageView btnLoadTrack;

  @NonNull
  public final DJPadToggleImageButton btnRec;

  @NonNull
  public final DJPadDrumPadView drumPadView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layoutBpm;

  @NonNull
  public final FrameLayout layoutDisc;

  @NonNull
  public final LinearLayout layoutEnableBassDrum;

  @NonNull
  public final LinearLayout layoutPlayer;

  @NonNull
  public final FrameLayout layoutPlayerBtns;

  @NonNull
  public final LinearLayout layoutTrackInfo;

  /**
   * Typed DJPadVisualizerView_Ver here, so the layout must declare that class for this id or bind
   * fails at the assignment.
   */
  @NonNull
  public final DJPadVisualizerView_Ver myWave;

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
   * Private, so bind is the only caller. Instances exist only once all 23 lookups have succeeded,
   * and each argument is stored as given.
   */
  private FragmentAdmDjpad2Binding(@NonNull LinearLayout rootView,
      @NonNull DJPadToggleImageButton btnBassDrumEnable, @NonNull ImageButton btnBpmDec,
      @NonNull ImageButton btnBpmInc, @NonNull ImageView btnEqu, @NonNull ImageView btnLoadTrack,
      @NonNull DJPadToggleImageButton btnRec, @NonNull DJPadDrumPadView drumPadView,
      @NonNull ImageView imageView2, @NonNull LinearLayout layoutBpm,
      @NonNull FrameLayout layoutDisc, @NonNull LinearLayout layoutEnableBassDrum,
      @NonNull LinearLayout layoutPlayer, @NonNull FrameLayout layoutPlayerBtns,
      @NonNull LinearLayout layoutTrackInfo, @NonNull DJPadVisualizerView_Ver myWave,
      @NonNull ImageView playImage, @NonNull ProgressBar progressBar,
      @NonNull DJPadCustomScrollView scrollView, @NonNull TextView txtBpm,
      @NonNull TextView txtRecTime, @NonNull TextView txtTrackName, @NonNull TextView txtTrackTime,
      @NonNull FrameLayout waveLayout) {
    this.rootView = rootView;
    this.btnBassDrumEnable = btnBassDrumEnable;
    this.btnBpmDec = btnBpmDec;
    this.btnBpmInc = btnBpmInc;
    this.btnEqu = btnEqu;
    this.btnLoadTrack = btnLoadTrack;
    this.btnRec = btnRec;
    this.drumPadView = drumPadView;
    this.imageView2 = imageView2;
    this.layoutBpm = layoutBpm;
    this.layoutDisc = layoutDisc;
    this.layoutEnableBassDrum = layoutEnableBassDrum;
    this.layoutPlayer = layoutPlayer;
    this.layoutPlayerBtns = layoutPlayerBtns;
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
   * Returns the same root on each call, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent nothing is attached, and the root's layout_* attributes get no parent to build
   * layout params from; the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentAdmDjpad2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdmDjpad2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately so this call returns the root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_adm_djpad_2, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding a child of the field's class for each id below. A
   * child of another class fails with ClassCastException at its assignment, because
   * findChildViewById is generic.
   */
  @NonNull
  public static FragmentAdmDjpad2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block, skipping the return, and reaches the throw with id
    // still set to the view not found. Example: if layoutDisc is absent, nine lookups succeed, id
    // is R.id.layoutDisc, and the message names layoutDisc even if later views are absent too.
    missingId: {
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
      ImageView btnEqu = ViewBindings.findChildViewById(rootView, id);
      if (btnEqu == null) {
        break missingId;
      }

      id = R.id.btnLoadTrack;
      ImageView btnLoadTrack = ViewBindings.findChildViewById(rootView, id);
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

      // Required like the rest: a layout without this id makes bind throw even if no caller reads
      // imageView2.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layoutBpm;
      LinearLayout layoutBpm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBpm == null) {
        break missingId;
      }

      id = R.id.layoutDisc;
      FrameLayout layoutDisc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisc == null) {
        break missingId;
      }

      id = R.id.layoutEnableBassDrum;
      LinearLayout layoutEnableBassDrum = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableBassDrum == null) {
        break missingId;
      }

      id = R.id.layoutPlayer;
      LinearLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layoutPlayerBtns;
      FrameLayout layoutPlayerBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerBtns == null) {
        break missingId;
      }

      id = R.id.layoutTrackInfo;
      LinearLayout layoutTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackInfo == null) {
        break missingId;
      }

      id = R.id.myWave;
      DJPadVisualizerView_Ver myWave = ViewBindings.findChildViewById(rootView, id);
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

      // The cast runs only after all 23 lookups pass. It throws ClassCastException if the top
      // element is not a LinearLayout.
      return new FragmentAdmDjpad2Binding((LinearLayout) rootView, btnBassDrumEnable, btnBpmDec,
          btnBpmInc, btnEqu, btnLoadTrack, btnRec, drumPadView, imageView2, layoutBpm, layoutDisc,
          layoutEnableBassDrum, layoutPlayer, layoutPlayerBtns, layoutTrackInfo, myWave, playImage,
          progressBar, scrollView, txtBpm, txtRecTime, txtTrackName, txtTrackTime, waveLayout);
    }
    // getResourceName gives the "package:id/name" form, so the message tells which id the inflated
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
