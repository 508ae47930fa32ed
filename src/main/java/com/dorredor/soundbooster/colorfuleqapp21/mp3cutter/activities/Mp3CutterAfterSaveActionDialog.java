/*
 * Dialog shown after a successful save, offering three choices. The chosen button id is returned
 * to the caller through the Message passed in.
 */
package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.View;

import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.R;

public class Mp3CutterAfterSaveActionDialog extends Dialog {
    /**
     * Supplied by the caller; its target handler receives the answer.
     */
    private final Message mResponse;

    public Mp3CutterAfterSaveActionDialog(Context context, Message message) {
        super(context);
        setContentView(R.layout.mp3_cut_after_save_action);
        setTitle(R.string.mp3_cut_alert_title_success);
        findViewById(R.id.button_make_default).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Mp3CutterAfterSaveActionDialog.this.closeAndSendResult(R.id.button_make_default);
            }
        });
        findViewById(R.id.button_choose_contact).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Mp3CutterAfterSaveActionDialog.this.closeAndSendResult(R.id.button_choose_contact);
            }
        });
        findViewById(R.id.button_do_nothing).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Mp3CutterAfterSaveActionDialog.this.closeAndSendResult(R.id.button_do_nothing);
            }
        });
        // Assigned after the listeners are set, but clicks can only arrive once the constructor
        // has returned, so the field is set by then.
        this.mResponse = message;
    }

    private void closeAndSendResult(int buttonId) {
        Message message = this.mResponse;
        // The button's view id is the answer, so the receiving handler compares arg1 against the
        // same three ids.
        message.arg1 = buttonId;
        message.sendToTarget();
        // Dismissing after sending means the first click alone delivers the Message.
        dismiss();
    }
}
