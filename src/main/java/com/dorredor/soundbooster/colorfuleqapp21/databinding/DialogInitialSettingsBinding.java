/*
 * Binds the dialog_initial_settings layout to typed fields: a next control, a RecyclerView and
 * four text views. bind checks the six ids in a fixed order, throws on the first one missing, and
 * otherwise builds the binding around a LinearLayout root. inflate creates the tree with
 * LayoutInflater and then delegates to bind, so both paths enforce the same checks.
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

public final class DialogInitialSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonNext is typed as TextView, matching the id button_next with its underscore removed.
   */
  @NonNull
  public final TextView buttonNext;

  /**
   * Only located here; this class sets no adapter or layout manager, so the caller must provide
   * both before items can appear.
   */
  @NonNull
  public final RecyclerView rvInitial;

  /**
   * Fields follow the alphabetical order of their ids, so textView11 comes before textView6; the
   * constructor and bind use the same order.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private DialogInitialSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonNext, @NonNull RecyclerView rvInitial, @NonNull TextView textView,
      @NonNull TextView textView11, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.rvInitial = rvInitial;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInitialSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInitialSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params, and attachToRoot stays false so the
    // inflated root is what bind receives.
    View root = inflater.inflate(R.layout.dialog_initial_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInitialSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each search lets the throw below report which view was absent.
      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.rv_initial;
      RecyclerView rvInitial = ViewBindings.findChildViewById(rootView, id);
      if (rvInitial == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast needs the root to be a LinearLayout.
      return new DialogInitialSettingsBinding((LinearLayout) rootView, buttonNext, rvInitial,
          textView, textView11, textView6, textView7);
    }
    // The message holds the full resource name, for example one ending in id/rv_initial when the
    // list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
