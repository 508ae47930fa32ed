/*
 * Gives typed, non-null access to the views of the content_equalizer layout, so callers use fields
 * instead of repeated lookups. An instance comes only from bind. bind either receives a view tree
 * that is already inflated or is reached through inflate after LayoutInflater builds one. It
 * resolves all 27 child ids before it calls the private constructor, so every public field is set
 * once an instance exists. The root must be a LinearLayout, and a missing id stops binding with an
 * exception that names that id.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.tasks.AnalogController;
import com.dorredor.soundbooster.colorfuleqapp21.tasks.CustomVisualizer;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.VerticalSeekBar;

/**
 * All fields are final and are assigned once, so a binding stays tied to one view tree; inflating
 * again yields a new binding rather than updating this one.
 */
public final class ContentEqualizerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPausePlay;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final AnalogController controller3D;

  @NonNull
  public final AnalogController controllerBass;

  @NonNull
  public final LinearLayout equalizerContainer;

  @NonNull
  public final RelativeLayout equalizerLayout;

  @NonNull
  public final LinearLayout fbMenum;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutAdBottom1;

  @NonNull
  public final LinearLayout playerBg;

  @NonNull
  public final RecyclerView recyclerPreset;

  /**
   * seekBar1 through seekBar5 are only located here; this class sets no ranges, values or
   * listeners on them, so that setup belongs to the caller.
   */
  @NonNull
  public final VerticalSeekBar seekBar1;

  @NonNull
  public final VerticalSeekBar seekBar2;

  @NonNull
  public final VerticalSeekBar seekBar3;

  @NonNull
  public final VerticalSeekBar seekBar4;

  @NonNull
  public final VerticalSeekBar seekBar5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout txtLayout;

  @NonNull
  public final TextView txtSongName;

  @NonNull
  public final AnalogController vBooster;

  @NonNull
  public final CustomVisualizer vis1;

  @NonNull
  public final LinearLayout volumeLayout;

  /**
   * Private, so bind is the only way in; it stores each view unchecked and relies on bind having
   * rejected nulls. The argument order in bind must match this list exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private ContentEqualizerBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPausePlay, @NonNull Button btnPrevious,
      @NonNull AnalogController controller3D, @NonNull AnalogController controllerBass,
      @NonNull LinearLayout equalizerContainer, @NonNull RelativeLayout equalizerLayout,
      @NonNull LinearLayout fbMenum, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutAdBottom1, @NonNull LinearLayout playerBg,
      @NonNull RecyclerView recyclerPreset, @NonNull VerticalSeekBar seekBar1,
      @NonNull VerticalSeekBar seekBar2, @NonNull VerticalSeekBar seekBar3,
      @NonNull VerticalSeekBar seekBar4, @NonNull VerticalSeekBar seekBar5,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull LinearLayout txtLayout,
      @NonNull TextView txtSongName, @NonNull AnalogController vBooster,
      @NonNull CustomVisualizer vis1, @NonNull LinearLayout volumeLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPausePlay = btnPausePlay;
    this.btnPrevious = btnPrevious;
    this.controller3D = controller3D;
    this.controllerBass = controllerBass;
    this.equalizerContainer = equalizerContainer;
    this.equalizerLayout = equalizerLayout;
    this.fbMenum = fbMenum;
    this.imageView = imageView;
    this.layoutAdBottom1 = layoutAdBottom1;
    this.playerBg = playerBg;
    this.recyclerPreset = recyclerPreset;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtLayout = txtLayout;
    this.txtSongName = txtSongName;
    this.vBooster = vBooster;
    this.vis1 = vis1;
    this.volumeLayout = volumeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received; after inflate with attachToParent false, the caller
    // must still add it to a container.
    return rootView;
  }

  @NonNull
  public static ContentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout width and height attributes are not applied until it is added with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the inflater can create fitting layout params, and attaching separately means bind
    // always gets the inflated root rather than the parent, which is what inflate returns when
    // attaching itself.
    View root = inflater.inflate(R.layout.content_equalizer, parent, false);
    // attachToParent true with a null parent throws NullPointerException on the next line, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEqualizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so when a break leaves the block, id still holds the
    // identifier that failed. Lookups run in a fixed order and the first missing view skips the
    // rest.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the views under rootView and yields null when none carries the
      // id. The result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException instead of breaking out.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPausePlay;
      Button btnPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPausePlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.controller3D;
      AnalogController controller3D = ViewBindings.findChildViewById(rootView, id);
      if (controller3D == null) {
        break missingId;
      }

      id = R.id.controllerBass;
      AnalogController controllerBass = ViewBindings.findChildViewById(rootView, id);
      if (controllerBass == null) {
        break missingId;
      }

      id = R.id.equalizerContainer;
      LinearLayout equalizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (equalizerContainer == null) {
        break missingId;
      }

      id = R.id.equalizerLayout;
      RelativeLayout equalizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizerLayout == null) {
        break missingId;
      }

      id = R.id.fbMenum;
      LinearLayout fbMenum = ViewBindings.findChildViewById(rootView, id);
      if (fbMenum == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The field name drops the underscore of this id, as vis1 does for vis_1 further down.
      id = R.id.layoutAdBottom_1;
      LinearLayout layoutAdBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBottom1 == null) {
        break missingId;
      }

      id = R.id.playerBg;
      LinearLayout playerBg = ViewBindings.findChildViewById(rootView, id);
      if (playerBg == null) {
        break missingId;
      }

      id = R.id.recyclerPreset;
      RecyclerView recyclerPreset = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPreset == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      VerticalSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      VerticalSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      VerticalSeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seekBar4;
      VerticalSeekBar seekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.seekBar5;
      VerticalSeekBar seekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar5 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtLayout;
      LinearLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      id = R.id.txtSongName;
      TextView txtSongName = ViewBindings.findChildViewById(rootView, id);
      if (txtSongName == null) {
        break missingId;
      }

      id = R.id.vBooster;
      AnalogController vBooster = ViewBindings.findChildViewById(rootView, id);
      if (vBooster == null) {
        break missingId;
      }

      id = R.id.vis_1;
      CustomVisualizer vis1 = ViewBindings.findChildViewById(rootView, id);
      if (vis1 == null) {
        break missingId;
      }

      id = R.id.volumeLayout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ContentEqualizerBinding((LinearLayout) rootView, btnNext, btnPausePlay,
          btnPrevious, controller3D, controllerBass, equalizerContainer, equalizerLayout, fbMenum,
          imageView, layoutAdBottom1, playerBg, recyclerPreset, seekBar1, seekBar2, seekBar3,
          seekBar4, seekBar5, textView1, textView2, textView3, textView4, textView5, txtLayout,
          txtSongName, vBooster, vis1, volumeLayout);
    }
    // getResourceName gives the full package:type/entry form, so a missing seekBar3 produces a
    // message ending in id/seekBar3 after the package prefix. NullPointerException is unchecked,
    // so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
