/*
 * Wraps the layout R.layout.fragment_home and exposes its root LinearLayout plus three required
 * child LinearLayouts: btnCreateMusic, btnFunnySounds and btnMusicTools. Callers either inflate
 * the layout, optionally attaching it to a parent, or bind a tree that is already inflated. Both
 * routes meet in bind, which throws NullPointerException rather than return a binding with a child
 * missing.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCreateMusic;

  @NonNull
  public final LinearLayout btnFunnySounds;

  @NonNull
  public final LinearLayout btnMusicTools;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCreateMusic, @NonNull LinearLayout btnFunnySounds,
      @NonNull LinearLayout btnMusicTools) {
    this.rootView = rootView;
    this.btnCreateMusic = btnCreateMusic;
    this.btnFunnySounds = btnFunnySounds;
    this.btnMusicTools = btnMusicTools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached. The
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in a fixed order and id is overwritten before each one, so after a break it
    // names exactly the child that failed. When all three are found, the block ends in the return,
    // and the throw below is never reached.
    missingId: {
      id = R.id.btnCreateMusic;
      LinearLayout btnCreateMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMusic == null) {
        break missingId;
      }

      id = R.id.btnFunnySounds;
      LinearLayout btnFunnySounds = ViewBindings.findChildViewById(rootView, id);
      if (btnFunnySounds == null) {
        break missingId;
      }

      id = R.id.btnMusicTools;
      LinearLayout btnMusicTools = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicTools == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, btnCreateMusic, btnFunnySounds,
          btnMusicTools);
    }
    // getResourceName gives the full resource name of the missing id, in package:type/entry form,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
