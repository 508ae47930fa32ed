/*
 * Binds the dialog_rewarded layout to typed final fields: a LinearLayout root with three
 * ConstraintLayout pages, their close icons, images, texts and a continue control. inflate builds
 * the view tree and passes its root to bind. bind looks up twelve child ids one after another and
 * either constructs the binding or throws for the first id it cannot resolve. The constructor is
 * private and only bind calls it, so every field of a built instance refers to a view that was
 * found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class DialogRewardedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three page fields are only held here; nothing in this class shows, hides or orders them.
   */
  @NonNull
  public final ConstraintLayout page1;

  @NonNull
  public final ConstraintLayout page2;

  @NonNull
  public final ConstraintLayout page3;

  @NonNull
  public final ImageView rewardedClose1;

  @NonNull
  public final ImageView rewardedClose2;

  @NonNull
  public final ImageView rewardedClose3;

  @NonNull
  public final ImageView rewardedCloudImg;

  @NonNull
  public final TextView rewardedContinue;

  @NonNull
  public final ImageView rewardedCupImage;

  @NonNull
  public final ImageView rewardedDjImg;

  @NonNull
  public final TextView rewardedText;

  @NonNull
  public final TextView rewardedTextWithBg;

  /**
   * Takes the root plus twelve children in the order bind passes them; since many of them share
   * the ImageView, TextView or ConstraintLayout type, a reordering would compile but wire the
   * wrong views.
   */
  private DialogRewardedBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout page1,
      @NonNull ConstraintLayout page2, @NonNull ConstraintLayout page3,
      @NonNull ImageView rewardedClose1, @NonNull ImageView rewardedClose2,
      @NonNull ImageView rewardedClose3, @NonNull ImageView rewardedCloudImg,
      @NonNull TextView rewardedContinue, @NonNull ImageView rewardedCupImage,
      @NonNull ImageView rewardedDjImg, @NonNull TextView rewardedText,
      @NonNull TextView rewardedTextWithBg) {
    this.rootView = rootView;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.rewardedClose1 = rewardedClose1;
    this.rewardedClose2 = rewardedClose2;
    this.rewardedClose3 = rewardedClose3;
    this.rewardedCloudImg = rewardedCloudImg;
    this.rewardedContinue = rewardedContinue;
    this.rewardedCupImage = rewardedCupImage;
    this.rewardedDjImg = rewardedDjImg;
    this.rewardedText = rewardedText;
    this.rewardedTextWithBg = rewardedTextWithBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root; with true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_rewarded, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit. Each absent view breaks out with id holding its id,
    // so if page1 through rewarded_cloud_img resolve but rewarded_continue does not, the exception
    // names R.id.rewarded_continue.
    missingId: {
      id = R.id.page1;
      ConstraintLayout page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      ConstraintLayout page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page3;
      ConstraintLayout page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      id = R.id.rewarded_close1;
      ImageView rewardedClose1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardedClose1 == null) {
        break missingId;
      }

      id = R.id.rewarded_close2;
      ImageView rewardedClose2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardedClose2 == null) {
        break missingId;
      }

      id = R.id.rewarded_close3;
      ImageView rewardedClose3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardedClose3 == null) {
        break missingId;
      }

      id = R.id.rewarded_cloud_img;
      ImageView rewardedCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardedCloudImg == null) {
        break missingId;
      }

      id = R.id.rewarded_continue;
      TextView rewardedContinue = ViewBindings.findChildViewById(rootView, id);
      if (rewardedContinue == null) {
        break missingId;
      }

      id = R.id.rewarded_cup_image;
      ImageView rewardedCupImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardedCupImage == null) {
        break missingId;
      }

      id = R.id.rewarded_dj_img;
      ImageView rewardedDjImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardedDjImg == null) {
        break missingId;
      }

      id = R.id.rewarded_text;
      TextView rewardedText = ViewBindings.findChildViewById(rootView, id);
      if (rewardedText == null) {
        break missingId;
      }

      id = R.id.rewarded_text_with_bg;
      TextView rewardedTextWithBg = ViewBindings.findChildViewById(rootView, id);
      if (rewardedTextWithBg == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other type throws ClassCastException after
      // all twelve lookups have succeeded.
      return new DialogRewardedBinding((LinearLayout) rootView, page1, page2, page3,
          rewardedClose1, rewardedClose2, rewardedClose3, rewardedCloudImg, rewardedContinue,
          rewardedCupImage, rewardedDjImg, rewardedText, rewardedTextWithBg);
    }
    // Reached only on a break; getResourceName gives the package:type/entry name of the unresolved
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
