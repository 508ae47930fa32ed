/*
 * Binds the activity_settings_contanier layout to a TextView button, an inner LinearLayout and a
 * RecyclerView. The inflate overloads create the tree and pass it to bind, which resolves
 * btn_adSettings, lay_2 and themesRv by id. It throws NullPointerException naming the first id it
 * cannot find. The root LinearLayout is returned by getRoot and is also stored as mainContent.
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

public final class ActivitySettingsContanierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdSettings;

  @NonNull
  public final LinearLayout lay2;

  /**
   * Same instance as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView themesRv;

  private ActivitySettingsContanierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdSettings, @NonNull LinearLayout lay2, @NonNull LinearLayout mainContent,
      @NonNull RecyclerView themesRv) {
    this.rootView = rootView;
    this.btnAdSettings = btnAdSettings;
    this.lay2 = lay2;
    this.mainContent = mainContent;
    this.themesRv = themesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsContanierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsContanierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. It must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_settings_contanier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsContanierBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one reporting step instead of repeating
    // the throw.
    missingId: {
      id = R.id.btn_adSettings;
      TextView btnAdSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAdSettings == null) {
        break missingId;
      }

      id = R.id.lay_2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this never breaks out. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.themesRv;
      RecyclerView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      return new ActivitySettingsContanierBinding((LinearLayout) rootView, btnAdSettings, lay2,
          mainContent, themesRv);
    }
    // id names whichever lookup failed. If btn_adSettings and lay_2 exist but themesRv does not,
    // the message names themesRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
