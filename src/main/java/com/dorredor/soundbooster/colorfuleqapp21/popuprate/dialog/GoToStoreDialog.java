/*
 * Shows a follow-up dialog that repeats the rating given in the first dialog and offers a yes and
 * a no button. Yes passes the app's own package name to MymUtils.openApp, registers the supplied
 * lifecycle callbacks on the Application, and dismisses the rating view. Either button then
 * dismisses this dialog. Styling comes from the RateApp singleton, which must already be built.
 */
package com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.R;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.RateApp;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDrawableUtils;
import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.ScaleRatingBar;

public class GoToStoreDialog extends Dialog implements View.OnClickListener {

  public Context context;
  private final float givenRate;
  public Dialog d;
  public MaterialButton yes;
  public View no;
  public Application app;
  private RateAppView rateAppView;
  private Application.ActivityLifecycleCallbacks callbacks;

  public GoToStoreDialog(@NonNull Context context, float givenRate) {
    super(context);
    this.context = context;
    this.givenRate = givenRate;
  }

  @Override
  public void onClick(View view) {

    // Only the yes button opens the store page and closes the rating view; both buttons reach the
    // dismiss below.
    if (view.getId() == R.id.rate_yes) {
      MymUtils.openApp(context, context.getPackageName());
      app.registerActivityLifecycleCallbacks(callbacks);
      rateAppView.dismiss();
    }
    dismiss();
  }

  @SuppressLint("MissingInflatedId")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_popup_rate_to_store);
    yes = findViewById(R.id.rate_yes);
    no = findViewById(R.id.rate_no);
    ScaleRatingBar ratingBar = findViewById(R.id.rate_stars);
    // Shows the rating carried over from the first dialog; the null check lets the layout leave
    // out the bar.
    if (ratingBar != null) ratingBar.setRating(givenRate);
    yes.setOnClickListener(this);
    no.setOnClickListener(this);

    if(getWindow() != null) {
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      getWindow().setLayout((int) WindowManager.LayoutParams.MATCH_PARENT, (int) WindowManager.LayoutParams.MATCH_PARENT);
    }

    RateApp rateApp = RateApp.getInstance();
    // Falls back to a gradient with radius 100 and stores it on the singleton, so the rating view
    // and later dialogs share it.
    if (rateApp.submitButtonBg == null)
      rateApp.submitButtonBg = MymDrawableUtils.INSTANCE.getGradientDrawable(context, 100, new int[]{R.color.mym_popup_rate_dialog_submit_bg_color_1, R.color.mym_popup_rate_dialog_submit_bg_color_2});
    if (rateApp.submitButtonBg != null)
      yes.setBackgroundDrawable(rateApp.submitButtonBg);
  }

  /**
   * Use this instead of plain show, because onClick reads app, rateAppView and callbacks. They are
   * set after super.show, which is enough since clicks arrive only after show returns.
   */
  public void show(Application app, RateAppView rateAppView, Application.ActivityLifecycleCallbacks callbacks) {
    super.show();
    this.app = app;
    this.rateAppView = rateAppView;
    this.callbacks = callbacks;
  }
}
