/*
 * One dialog class serves two modes chosen at construction: an exit prompt and a no-internet
 * prompt. onCreate picks the layout by mode. In no-internet mode it also counts the showing in
 * shared preferences and makes the dialog non-cancelable. onClick handles yes and no: it either
 * finishes the activity and those below it with the same affinity, or, in no-internet mode,
 * retries the connection and reports success to the stored ClickListener.
 */
package com.dorredor.soundbooster.colorfuleqapp21.alert;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils;

public class ExitDialog extends Dialog
        implements View.OnClickListener {

    public Activity ctx;
    public Dialog d;
    public View yes, no;
    public TextView tvMessage;
    public boolean isConnectionDialog = false;

    /**
     * Held per instance, so it is released together with the dialog.
     */
    private ClickListener clickListener;

    public ExitDialog(Activity finishActivity, boolean isNoInternet) {
        super(finishActivity);
        this.ctx = finishActivity;
        this.isConnectionDialog = isNoInternet;
    }

    private void checkAgain() {
        // When online, the listener runs before dismiss(); when offline, the message shakes for
        // 700 ms and the dialog stays open.
        if (MymUtils.isConnected(ctx)) {
            if (clickListener != null)
                clickListener.onSuccess();
            dismiss();
        } else {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(tvMessage);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_dialog_yes:
                // Yes means retry in no-internet mode but confirms leaving in exit mode.
                if (isConnectionDialog) checkAgain();
                else {
                    dismiss();
                    ctx.finishAffinity();
                }
                break;
            case R.id.exit_dialog_no:
                dismiss();
                // In no-internet mode, declining ends the app, because setCancelable(false)
                // removes the back-button way out.
                if (isConnectionDialog) ctx.finishAffinity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int layoutId = isConnectionDialog ? R.layout.dialog_no_internet : R.layout.leave_dialog;
        setContentView(layoutId);

        tvMessage = findViewById(R.id.tvMessage);
        yes = findViewById(R.id.exit_dialog_yes);
        no = findViewById(R.id.exit_dialog_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        if (isConnectionDialog) {
            // The count is incremented each time a no-internet dialog is created; for example, a
            // stored 2 becomes 3.
            int count = SharedPrefUtils.getPopupShowedCount(ctx);
            SharedPrefUtils.setPopupShowedCount(ctx, ++count);
            setCancelable(false);
        }
    }

    public interface ClickListener {
        void onSuccess();
    }

    public void setOnCSuccessListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
