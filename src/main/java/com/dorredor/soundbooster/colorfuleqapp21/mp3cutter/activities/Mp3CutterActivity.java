/*
 * Gates the MP3 cutter screens behind audio access and the system write-settings permission, then
 * forwards to an editor or a file picker. onCreate reads the ads config and an optional data Uri
 * from the launching Intent and calls checkPermissionsForReadAndWriteStorage. That asks for audio
 * access and, on success, moves to checkPermissionsForWriteSettings. There, either the system
 * write-settings screen opens and the flow resumes in onActivityResult, or startMainActivity runs
 * and this activity finishes. The ads and uri fields carry the launch extras through to whichever
 * screen startMainActivity opens.
 */
package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorredor.soundbooster.colorfuleqapp21.apputils.ExtraUtilsJava;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.Mp3CutterAds;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.R;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymExternalStorageUtil;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils;

public class Mp3CutterActivity extends AppCompatActivity {
    /**
     * The literal 44 passed to startActivityForResult and checked in onActivityResult equals this
     * value; the two must match for the result to be recognised.
     */
    public static final int REQUEST_CODE_WRITE_SETTINGS_ACTIVITY = 44;
    private Mp3CutterAds ads;
    private Uri uri;
    /**
     * Becomes true only after the write-settings screen was launched; onActivityResult uses it to
     * choose a blocking dialog over a toast when permission is still missing.
     */
    private boolean writeSettingsDialogShow = false;

    private void checkPermissionsForWriteSettings() {
        // Settings.System.canWrite exists from API 23, so older versions skip straight to
        // forwarding.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.System.canWrite(this)) {
                // The "package:" Uri opens the settings page for this app rather than the general
                // list.
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + getPackageName()));
                try {
                    startActivityForResult(intent, 44);
                    // Set after the launch call returns, so a failed launch leaves it false.
                    this.writeSettingsDialogShow = true;
                } catch (ActivityNotFoundException e) {
                    // When no activity can handle the intent, only a short toast shows; nothing is
                    // forwarded and this activity stays open.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.mp3_cut_permission_dialog_not_opened), 0).show();
                }
            } else {
                startMainActivity();
                finish();
            }
        } else {
            startMainActivity();
            finish();
        }
    }

    private void checkPermissionsForReadAndWriteStorage() {
        // When external storage is not mounted, no branch runs and the activity stays on its
        // layout.
        if (MymExternalStorageUtil.isExternalStorageMounted()) {
            MymPermissionUtils mymPermissionUtils = MymPermissionUtils.INSTANCE;
            if (mymPermissionUtils.checkPermissionForAudio()) {
                checkPermissionsForWriteSettings();
            } else {
                // The listener runs later with the user's answer, so the write-settings step is
                // reached from inside the callback.
                mymPermissionUtils.checkPermissionForAudio(new MymPermissionUtils.MymPermissionListener() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (granted) {
                            // The toast is skipped if the activity is no longer usable, but the
                            // flow continues to the next step either way.
                            if (!MymUtils.isContextInvalid(Mp3CutterActivity.this)) {
                                Mp3CutterActivity mp3CutterActivity = Mp3CutterActivity.this;
                                Toast.makeText(Mp3CutterActivity.this, mp3CutterActivity.getResources().getString(R.string.mp3_cut_read_granted), 1).show();
                            }
                            Mp3CutterActivity.this.checkPermissionsForWriteSettings();
                            return;
                        }
                        if (!MymUtils.isContextInvalid(Mp3CutterActivity.this)) {
                            Mp3CutterActivity mp3CutterActivity2 = Mp3CutterActivity.this;
                            Toast.makeText(Mp3CutterActivity.this, mp3CutterActivity2.getResources().getString(R.string.mp3_cut_read_not_granted), 1).show();
                        }
                        // Denied audio access ends the flow.
                        Mp3CutterActivity.this.finish();
                    }
                });
            }
        }
    }

    public static boolean isWriteSettingsPermissionGranted(Context context) {
        // Treats the permission as granted below API 23, where canWrite is not available.
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context);
    }

    /**
     * Launches without a data Uri, so startMainActivity will open a file picker.
     */
    public static void start(Context context, Mp3CutterAds mp3CutterAds) {
        Intent intent = new Intent(context, Mp3CutterActivity.class);
        intent.putExtra("ads", mp3CutterAds);
        context.startActivity(intent);
    }

    /**
     * A Uri from the launching intent goes to the editor with the EDIT action; otherwise API 29
     * and above use the Q picker and older versions the other picker. Each target gets the ads
     * extra. Callers finish this activity afterwards.
     */
    private void startMainActivity() {
        if (this.uri != null) {
            Intent intent = new Intent(this, Mp3CutterEditActivity.class);
            intent.setAction("android.intent.action.EDIT");
            intent.setData(this.uri);
            intent.putExtra("was_get_content_intent", false);
            intent.putExtra("ads", this.ads);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= 29) {
            startActivity(new Intent(this, Mp3CutterSelectQActivity.class).putExtra("ads", this.ads));
        } else {
            startActivity(new Intent(this, Mp3CutterSelectActivity.class).putExtra("ads", this.ads));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 44) {
            // Re-checks the permission directly rather than reading resultCode.
            if (isWriteSettingsPermissionGranted(this)) {
                startMainActivity();
                finish();
            } else if (this.writeSettingsDialogShow) {
                // A non-cancelable dialog, so the only way out is OK, which finishes the activity.
                new AlertDialog.Builder(this).setTitle(getString(R.string.mp3_cut_make_default_ringtone_button)).setMessage(getResources().getString(R.string.mp3_cut_write_settings_not_granted_for_ringtone)).setPositiveButton(R.string.mp3_cut_alert_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Mp3CutterActivity.this.finish();
                    }
                }).setCancelable(false).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.mp3_cut_write_settings_not_granted_for_ringtone), 1).show();
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mp3_cut_permission);
        // Both extras are read before the permission checks, since startMainActivity forwards
        // these fields.
        this.ads = ExtraUtilsJava.getSerializableSafely(getIntent(), "ads", Mp3CutterAds.class);
        this.uri = getIntent().getData();
        checkPermissionsForReadAndWriteStorage();
    }

    /**
     * Launches with a Uri, so the flow ends in the editor; this activity itself reads only the
     * data Uri and the ads extra.
     */
    public static void start(Context context, Uri uri, Mp3CutterAds mp3CutterAds) {
        Intent intent = new Intent(context, Mp3CutterActivity.class);
        intent.setAction("android.intent.action.EDIT");
        intent.putExtra("ads", mp3CutterAds);
        intent.setData(uri);
        intent.putExtra("was_get_content_intent", false);
        context.startActivity(intent);
    }
}
