/*
 * Binds the effects screen layout, whose children are a RecyclerView for the effect list, a header
 * TextView and five LinearLayout containers. inflate creates R.layout.vc_activity_effects and
 * passes the root to bind. bind resolves all seven children in field order and builds the binding
 * only when each is present. The instance keeps these references and no other state.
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

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class VcActivityEffectsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which the cast in bind requires the inflated root to
   * be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsview;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final RecyclerView effectList;

  @NonNull
  public final LinearLayout lltop;

  @NonNull
  public final TextView tvHeader;

  private VcActivityEffectsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsview,
      @NonNull LinearLayout back, @NonNull LinearLayout bottom, @NonNull LinearLayout downloadBtn,
      @NonNull RecyclerView effectList, @NonNull LinearLayout lltop, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.adsview = adsview;
    this.back = back;
    this.bottom = bottom;
    this.downloadBtn = downloadBtn;
    this.effectList = effectList;
    this.lltop = lltop;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcActivityEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcActivityEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout params; addView then
    // attaches the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vc_activity_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcActivityEffectsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each null breaks out to the throw after this block, so the constructor only ever receives
    // views that were found.
    missingId: {
      id = R.id.adsview;
      LinearLayout adsview = ViewBindings.findChildViewById(rootView, id);
      if (adsview == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      LinearLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      // The id looked up is effect_list while the field is effectList, so renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.effect_list;
      RecyclerView effectList = ViewBindings.findChildViewById(rootView, id);
      if (effectList == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all seven
      // lookups succeed.
      return new VcActivityEffectsBinding((LinearLayout) rootView, adsview, back, bottom,
          downloadBtn, effectList, lltop, tvHeader);
    }
    // Only the first missing view is reported: if adsview and back exist but bottom does not, id
    // holds R.id.bottom, and downloadBtn, effect_list, lltop and tv_header are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
