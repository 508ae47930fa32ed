/*
 * Binds the activity_volume_layout layout, which contains a FrameLayout and two included
 * sub-layouts. The sub-layouts are exposed as nested VolumeBottomLayoutBinding and
 * VolumeTopLayoutBinding objects rather than raw views. bind finds each include root by id and
 * passes it to that binding's own bind, so the whole tree is resolved in one call. The root
 * LinearLayout is also stored as mRoot.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class ActivityVolumeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mRoot;

  @NonNull
  public final FrameLayout maVolumeBottomLayout;

  /**
   * A nested binding built from the subtree with id volume. Its own child fields are resolved when
   * this class's bind runs.
   */
  @NonNull
  public final VolumeBottomLayoutBinding volume;

  @NonNull
  public final VolumeTopLayoutBinding volumeTop;

  private ActivityVolumeLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mRoot,
      @NonNull FrameLayout maVolumeBottomLayout, @NonNull VolumeBottomLayoutBinding volume,
      @NonNull VolumeTopLayoutBinding volumeTop) {
    this.rootView = rootView;
    this.mRoot = mRoot;
    this.maVolumeBottomLayout = maVolumeBottomLayout;
    this.volume = volume;
    this.volumeTop = volumeTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent. Inflation itself only uses the parent
    // for layout params.
    View root = inflater.inflate(R.layout.activity_volume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolumeLayoutBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first and sets no id, so a root of the wrong type throws ClassCastException
      // before any lookup runs.
      LinearLayout mRoot = (LinearLayout) rootView;

      id = R.id.maVolumeBottomLayout;
      FrameLayout maVolumeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (maVolumeBottomLayout == null) {
        break missingId;
      }

      id = R.id.volume;
      // The lookup is typed as a plain View because only its subtree matters. The nested bind
      // decides which types its children must have.
      View volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged, so a child missing inside
      // the include is reported before volumeTop is checked.
      VolumeBottomLayoutBinding binding_volume = VolumeBottomLayoutBinding.bind(volume);

      id = R.id.volumeTop;
      View volumeTop = ViewBindings.findChildViewById(rootView, id);
      if (volumeTop == null) {
        break missingId;
      }
      // Runs only after volume has been bound, so the top include is validated second.
      VolumeTopLayoutBinding binding_volumeTop = VolumeTopLayoutBinding.bind(volumeTop);

      return new ActivityVolumeLayoutBinding((LinearLayout) rootView, mRoot, maVolumeBottomLayout,
          binding_volume, binding_volumeTop);
    }
    // Only the outer ids volume, volumeTop and maVolumeBottomLayout can be named here. Failures
    // inside the includes are thrown from the nested binds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
