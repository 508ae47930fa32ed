/*
 * Binds the dialog_premium layout to typed final fields: a LinearLayout root holding a close icon,
 * a comment input, a send control, a title, a subscription link and six premium feature labels.
 * Both inflate overloads funnel into bind, which resolves every child id in a fixed order. It
 * either builds the binding or throws, naming the first id it could not find, so a constructed
 * instance never holds a null view. The root is exposed twice, through getRoot and through
 * subsDialogRoot.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextInputEditText commentEdittext;

  /**
   * Typed as a LinearLayout despite the name; bind assigns its lookup to a LinearLayout variable,
   * so the element with this id must be one or a ClassCastException follows.
   */
  @NonNull
  public final LinearLayout descriptionTextview;

  @NonNull
  public final TextView googleSubscriptionLinkTextview;

  @NonNull
  public final TextView premiumDjPad;

  @NonNull
  public final TextView premiumEqualizer;

  @NonNull
  public final TextView premiumFartSounds;

  @NonNull
  public final TextView premiumMeditationSounds;

  @NonNull
  public final TextView premiumMp3Cutter;

  @NonNull
  public final TextView premiumVolumeBooster;

  @NonNull
  public final TextView sendTextview;

  /**
   * Not a child lookup: bind sets it from the root view itself, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout subsDialogRoot;

  @NonNull
  public final TextView titleTextview;

  private DialogPremiumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull ImageView close, @NonNull TextInputEditText commentEdittext,
      @NonNull LinearLayout descriptionTextview, @NonNull TextView googleSubscriptionLinkTextview,
      @NonNull TextView premiumDjPad, @NonNull TextView premiumEqualizer,
      @NonNull TextView premiumFartSounds, @NonNull TextView premiumMeditationSounds,
      @NonNull TextView premiumMp3Cutter, @NonNull TextView premiumVolumeBooster,
      @NonNull TextView sendTextview, @NonNull LinearLayout subsDialogRoot,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.close = close;
    this.commentEdittext = commentEdittext;
    this.descriptionTextview = descriptionTextview;
    this.googleSubscriptionLinkTextview = googleSubscriptionLinkTextview;
    this.premiumDjPad = premiumDjPad;
    this.premiumEqualizer = premiumEqualizer;
    this.premiumFartSounds = premiumFartSounds;
    this.premiumMeditationSounds = premiumMeditationSounds;
    this.premiumMp3Cutter = premiumMp3Cutter;
    this.premiumVolumeBooster = premiumVolumeBooster;
    this.sendTextview = sendTextview;
    this.subsDialogRoot = subsDialogRoot;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root, not the parent, and bind
    // searches the right tree; attachment is done on the next line instead.
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen child lookups run in declaration order, and each null breaks to the throw below
    // with id still set to that lookup's id; a null premium_equalizer after six successes leaves
    // id as R.id.premium_equalizer.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment_edittext;
      TextInputEditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.description_textview;
      LinearLayout descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.google_subscription_link_textview;
      TextView googleSubscriptionLinkTextview = ViewBindings.findChildViewById(rootView, id);
      if (googleSubscriptionLinkTextview == null) {
        break missingId;
      }

      id = R.id.premium_dj_pad;
      TextView premiumDjPad = ViewBindings.findChildViewById(rootView, id);
      if (premiumDjPad == null) {
        break missingId;
      }

      id = R.id.premium_equalizer;
      TextView premiumEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (premiumEqualizer == null) {
        break missingId;
      }

      id = R.id.premium_fart_sounds;
      TextView premiumFartSounds = ViewBindings.findChildViewById(rootView, id);
      if (premiumFartSounds == null) {
        break missingId;
      }

      id = R.id.premium_meditation_sounds;
      TextView premiumMeditationSounds = ViewBindings.findChildViewById(rootView, id);
      if (premiumMeditationSounds == null) {
        break missingId;
      }

      id = R.id.premium_mp3_cutter;
      TextView premiumMp3Cutter = ViewBindings.findChildViewById(rootView, id);
      if (premiumMp3Cutter == null) {
        break missingId;
      }

      id = R.id.premium_volume_booster;
      TextView premiumVolumeBooster = ViewBindings.findChildViewById(rootView, id);
      if (premiumVolumeBooster == null) {
        break missingId;
      }

      id = R.id.send_textview;
      TextView sendTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendTextview == null) {
        break missingId;
      }

      // Gets no null check because it is the root itself; the cast throws ClassCastException if
      // the root is not a LinearLayout, before title_textview is looked up.
      LinearLayout subsDialogRoot = (LinearLayout) rootView;

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters; many neighbours share the
      // TextView type, so a swap would still compile but wire the wrong views.
      return new DialogPremiumBinding((LinearLayout) rootView, buttonLayout, close, commentEdittext,
          descriptionTextview, googleSubscriptionLinkTextview, premiumDjPad, premiumEqualizer,
          premiumFartSounds, premiumMeditationSounds, premiumMp3Cutter, premiumVolumeBooster,
          sendTextview, subsDialogRoot, titleTextview);
    }
    // Reached only after a break; getResourceName gives the package:type/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
