/*
 * Binds the activity_djpad_select_audio layout, a LinearLayout holding a RecyclerView and a
 * ProgressBar, to two typed fields. inflate builds the tree and passes it to bind. bind finds both
 * views by id, in a fixed order, before constructing the binding. If either is absent, it throws a
 * NullPointerException naming that id.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;

public final class ActivityDjpadSelectAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audioRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityDjpadSelectAudioBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.audioRecyclerView = audioRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjpadSelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjpadSelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root rather than the
    // parent; parent only shapes layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_djpad_select_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjpadSelectAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view id that was not found.
    int id;
    missingId: {
      id = R.id.audioRecyclerView;
      RecyclerView audioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerView == null) {
        break missingId;
      }

      // Checked only after audioRecyclerView is found, so when both are absent the error names
      // audioRecyclerView.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the top view to be a LinearLayout; any other root fails here with
      // ClassCastException, not with the missing-id error.
      return new ActivityDjpadSelectAudioBinding((LinearLayout) rootView, audioRecyclerView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
