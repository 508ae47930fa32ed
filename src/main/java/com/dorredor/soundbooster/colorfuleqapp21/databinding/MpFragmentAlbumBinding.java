/*
 * Binds the mp_fragment_album layout's root LinearLayout and three required children (a
 * RecyclerView, a LinearLayout and an ImageView) to final fields. inflate builds the view tree and
 * passes it to bind. bind looks up the children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has no null fields.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class MpFragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView afListViewMusic;

  @NonNull
  public final LinearLayout btnCreateAlbum;

  @NonNull
  public final ImageView imageView3;

  private MpFragmentAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView afListViewMusic, @NonNull LinearLayout btnCreateAlbum,
      @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.afListViewMusic = afListViewMusic;
    this.btnCreateAlbum = btnCreateAlbum;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mp_fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpFragmentAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.afListViewMusic;
      // findChildViewById searches the children of rootView, not rootView itself, so a root
      // carrying this id would not satisfy the lookup.
      RecyclerView afListViewMusic = ViewBindings.findChildViewById(rootView, id);
      if (afListViewMusic == null) {
        break missingId;
      }

      id = R.id.btnCreateAlbum;
      LinearLayout btnCreateAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAlbum == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MpFragmentAlbumBinding((LinearLayout) rootView, afListViewMusic, btnCreateAlbum,
          imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
