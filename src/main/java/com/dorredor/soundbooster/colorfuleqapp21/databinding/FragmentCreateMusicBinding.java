/*
 * Wraps the fragment_create_music layout in typed, non-null fields: the root LinearLayout, two
 * TextViews and two LinearLayouts. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up every child and then calls the private constructor, so an instance exists
 * only when all four children were found.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class FragmentCreateMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDJPad;

  @NonNull
  public final LinearLayout btnMeditationSounds;

  @NonNull
  public final TextView btnMp3Cutter;

  @NonNull
  public final LinearLayout btnVoiceRecorder;

  private FragmentCreateMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDJPad,
      @NonNull LinearLayout btnMeditationSounds, @NonNull TextView btnMp3Cutter,
      @NonNull LinearLayout btnVoiceRecorder) {
    this.rootView = rootView;
    this.btnDJPad = btnDJPad;
    this.btnMeditationSounds = btnMeditationSounds;
    this.btnMp3Cutter = btnMp3Cutter;
    this.btnVoiceRecorder = btnVoiceRecorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root; with true it
    // would return parent, and the cast in bind would then fail. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.fragment_create_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the one reported when a lookup fails.
    int id;
    // A failed lookup breaks out of this labeled block to the throw; the block's normal path ends
    // in a return.
    missingId: {
      id = R.id.btnDJPad;
      TextView btnDJPad = ViewBindings.findChildViewById(rootView, id);
      if (btnDJPad == null) {
        break missingId;
      }

      id = R.id.btnMeditationSounds;
      LinearLayout btnMeditationSounds = ViewBindings.findChildViewById(rootView, id);
      if (btnMeditationSounds == null) {
        break missingId;
      }

      id = R.id.btnMp3Cutter;
      TextView btnMp3Cutter = ViewBindings.findChildViewById(rootView, id);
      if (btnMp3Cutter == null) {
        break missingId;
      }

      id = R.id.btnVoiceRecorder;
      LinearLayout btnVoiceRecorder = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceRecorder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentCreateMusicBinding((LinearLayout) rootView, btnDJPad, btnMeditationSounds,
          btnMp3Cutter, btnVoiceRecorder);
    }
    // Lookups run in field order, so if btnMeditationSounds and btnVoiceRecorder were both absent,
    // only btnMeditationSounds is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
