/*
 * Runs a single-screen voice recorder. The record button checks the microphone permission and then
 * opens a dialog for the file name. A MediaRecorder then writes AMR-NB audio in a 3GP container to
 * Music/VoiceRecorder, through a content URI on Android 10 and later and through a plain path
 * before that. The play button plays back the latest recording with MediaPlayer. The flags
 * mStartRecording and mStartPlaying are the shared state: each is true while its action is idle,
 * and neither action begins while the other is active. Elapsed recording time and playback
 * position are both shown as hh:mm:ss. Colors and icons come from VoiceRecorderApp, and the
 * optional ads come from the extra that start passes.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymFileUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.R;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.VoiceRecorderAds;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.VoiceRecorderApp;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.utilities.VoiceRecorderSharedPrefUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class VoiceRecorderActivity extends AppCompatActivity {

	/**
	 * Main-thread handler that carries the self-rescheduling playback progress callback, so its
	 * text updates run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private static final String LOG_TAG = "AudioRecordTest";
	private VoiceRecorderAds ads;
	/**
	 * Built in onCreate with an effectively unbounded duration, so it ends only when cancelled;
	 * startRecording starts it.
	 */
	private CountDownTimer countDownTimer;

	private ImageView mRecordButton, mPlayButton;
	private TextView mTextDescription, mTextTime, mTextDialogFileName;
	private TextView mRecordNameTextView;
	/**
	 * Non-null only while a recording or playback is active; both are released and nulled on stop,
	 * on failure and in onStop.
	 */
	private MediaRecorder mRecorder = null;
	private MediaPlayer mPlayer = null;
	/**
	 * Location of the last recording: mFileUri is set on Android 10 and later and mFileName before
	 * that, and startPlaying reads whichever matches the running version.
	 */
	private String mFileName = null;
	private Uri mFileUri = null;
	/**
	 * True when idle and false while recording, so the next record tap starts a recording;
	 * mStartPlaying follows the same pattern for playback.
	 */
	private boolean mStartRecording = true;
	private boolean mStartPlaying = true;
	/**
	 * Elapsed recording time in milliseconds, advanced by 1000 on each timer tick and reset to 0
	 * when a recording stops cleanly or fails to start.
	 */
	private int count = 0;
	private String mRecordName;

	/**
	 * Default drawables, replaced in onCreate by any nonzero icon ids set on VoiceRecorderApp.
	 */
	private int mRecordStartIcon = R.drawable.bo_btn_rec_passive;
	private int mRecordStopIcon = R.drawable.bo_btn_stop_rec;
	private int mPlayerStartIcon = R.drawable.bo_btn_play_rec;
	private int mPlayerStopIcon = R.drawable.bo_btn_pause_rec;

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bo_activity_voice_recorder);
		MymScreenUtils.setLightStatusBar(this);

		// Without the application-level instance no colors or icons can be read, so the screen
		// closes at once.
		final VoiceRecorderApp appInstance = VoiceRecorderApp.getInstance();
		if (appInstance == null) {
			Log.e("MYM", "init Voice Recorder module in Application class");
			finish();
			return;
		}

		// Null when the screen was opened without the ads extra; configureAds and showInters then
		// do nothing.
		ads = (VoiceRecorderAds) getIntent().getSerializableExtra("ads");

		configureAds();

		// A zero value means no color was configured, so the layout keeps its own color.
		if (appInstance.toolbarColor != 0) {
			findViewById(R.id.toolbarLayout).setBackgroundColor(ContextCompat.getColor(this, appInstance.toolbarColor));
		}

		if (appInstance.bgColor != 0) {
			findViewById(R.id.containerLayout).setBackgroundColor(ContextCompat.getColor(this, appInstance.bgColor));
		}

		if (appInstance.textColor != 0) {
			((TextView) findViewById(R.id.textTitle)).setTextColor(ContextCompat.getColor(this, appInstance.textColor));
			((TextView) findViewById(R.id.textRecordName)).setTextColor(ContextCompat.getColor(this, appInstance.textColor));
			((TextView) findViewById(R.id.textTime)).setTextColor(ContextCompat.getColor(this, appInstance.textColor));
		}

		if (appInstance.textDescriptionColor != 0) {
			((TextView) findViewById(R.id.textRecordNameTitle)).setTextColor(ContextCompat.getColor(this, appInstance.textDescriptionColor));
			((TextView) findViewById(R.id.textDesc)).setTextColor(ContextCompat.getColor(this, appInstance.textDescriptionColor));
		}

		// icons
		if (appInstance.recordStartIcon != 0) {
			mRecordStartIcon = appInstance.recordStartIcon;
		}
		if (appInstance.recordStopIcon != 0) {
			mRecordStopIcon = appInstance.recordStopIcon;
		}
		if (appInstance.playerStartIcon != 0) {
			mPlayerStartIcon = appInstance.playerStartIcon;
		}
		if (appInstance.playerStopIcon != 0) {
			mPlayerStopIcon = appInstance.playerStopIcon;
		}

		findViewById(R.id.btnBack).setOnClickListener((v) -> finish());

		findViewById(R.id.btnRecords).setOnClickListener((v) -> startActivity(new Intent(VoiceRecorderActivity.this, RecordsActivity.class)));

		mRecordButton = findViewById(R.id.recordButton);
		mRecordButton.setImageResource(mRecordStartIcon);
		mPlayButton = findViewById(R.id.playButton);
		mPlayButton.setImageResource(mPlayerStartIcon);
		mTextDescription = findViewById(R.id.textDesc);
		mTextTime = findViewById(R.id.textTime);
		mRecordNameTextView = findViewById(R.id.textRecordName);
		// An empty value makes the shown name default to the next numbered record name.
		fillRecordNameText("");

		findViewById(R.id.recordButton).setOnClickListener((v) -> recordOrStop());

		findViewById(R.id.playButton).setOnClickListener((v) -> playOrPause());

		// ticks once a second while recording and shows the elapsed time
		countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// count is formatted before it is advanced, so the tick that CountDownTimer fires
				// on start shows 00:00:00. Example: count 3725000 gives 3725 s, 62 min and 1 h,
				// shown as 01:02:05.
				int seconds = (int) (count / 1000);
				int minutes = seconds / 60;
				int hours = minutes / 60;
				minutes = minutes % 60;
				seconds = seconds % 60;
				mTextTime.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
				count += 1000;
			}

			@Override
			public void onFinish() {
			}
		};

	}

	@Override
	public void onStop() {
		// Recorder and player are released whenever the screen stops, so no native media resources
		// stay held in the background. A running recording is first stopped as the stop button
		// does, so its file is complete and the screen is idle when it comes back.
		super.onStop();
		// The flag and icon are reset only if the stop succeeds; stopRecording releases the
		// recorder in either case.
		if (!mStartRecording && stopRecording()) {
			mTextDescription.setText(getResources().getString(R.string.vr_tap_record_button_to_start));
			mRecordButton.setImageResource(mRecordStartIcon);
			mStartRecording = true;
		}
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * Preferred entry point; the ads object travels as a Serializable extra that onCreate reads
	 * back.
	 */
	public static void start(Context context, VoiceRecorderAds ads) {
		Intent starter = new Intent(context, VoiceRecorderActivity.class);
		starter.putExtra("ads", ads);
		context.startActivity(starter);
	}

	private void configureAds() {
		if (ads != null) {
			LinearLayout topBannerLayout = findViewById(R.id.top_banner);
			ads.loadTop(this, topBannerLayout);

			LinearLayout bottomBannerLayout = findViewById(R.id.bottom_banner);
			ads.loadBottom(this, bottomBannerLayout);
		}
	}

	/**
	 * Called after each successful stop of a recording.
	 */
	public void showInters() {
		if (ads != null) {
			ads.show(null, null);
		}
	}

	/**
	 * The default name is the stored record number plus one, so a stored 4 gives Record_5. A
	 * nonempty dialog entry takes precedence over it. startRecording uses mRecordName as the file
	 * name.
	 */
	private void fillRecordNameText(String tempRecordNameValue) {
		int fileNumberCounter = VoiceRecorderSharedPrefUtils.getRecordFileNumber(this) + 1;
		if (!TextUtils.isEmpty(tempRecordNameValue)) {
			mRecordName = tempRecordNameValue;
		} else {
			mRecordName = "Record_" + fileNumberCounter;
		}
		mRecordNameTextView.setText(mRecordName);
	}

	private boolean onPlay(boolean start) {
		if (start) {
			return startPlaying();
		} else {
			return stopPlaying();
		}
	}

	/**
	 * Returns false without creating a player when no recording location has been set for the
	 * running Android version.
	 */
	private boolean startPlaying() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			if (mFileUri == null) {
				return false;
			}
		} else {
			if (mFileName == null) {
				return false;
			}
		}

		mPlayer = new MediaPlayer();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				mPlayer.setDataSource(VoiceRecorderActivity.this, mFileUri);
			} else {
				mPlayer.setDataSource(mFileName);
			}
			// prepare is synchronous, so start runs only once the source is readable. An
			// IOException releases the half-built player and leaves mPlayer null.
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			Log.e(LOG_TAG, "prepare() failed");
			mPlayer.release();
			mPlayer = null;
			return false;
		}
		// On completion, playOrPause runs with mStartPlaying false, which releases the player and
		// resets the button just as a manual pause would.
		mPlayer.setOnCompletionListener(mp -> {
			playOrPause();
		});
		mPlayer.setOnBufferingUpdateListener((mp, percent) -> {
		});
		progressUpdater();
		return true;
	}

	private Runnable progress;

	/**
	 * Any pending callback is removed first, so only one chain of updates exists. The method then
	 * reposts itself every second while mPlayer is non-null. Once stopPlaying nulls the player,
	 * the next run posts nothing and the chain ends.
	 */
	private void progressUpdater() {
		if (progress != null) {
			handler.removeCallbacks(progress);
		}
		if (mPlayer != null) {
			int seconds = (int) (mPlayer.getCurrentPosition() / (1000));
			int minutes = seconds / 60;
			int hours = minutes / 60;
			minutes = minutes % 60;
			seconds = seconds % 60;
			mTextTime.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
			progress = () -> progressUpdater();
			handler.postDelayed(progress, 1000);
		}
	}

	/**
	 * The player is released rather than paused, so the next play starts from the beginning.
	 */
	private boolean stopPlaying() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		mTextTime.setText(getResources().getString(R.string.vr_00_00_00));
		return true;
	}

	/**
	 * Ignored while recording. The flag flips only when onPlay succeeds, so a failed start leaves
	 * the screen idle.
	 */
	private void playOrPause() {
		if (!mStartRecording) {
			return;
		}

		if (onPlay(mStartPlaying)) {
			if (mStartPlaying) {
				mTextDescription.setText(getResources().getString(R.string.vr_record_playing));
				mPlayButton.setImageResource(mPlayerStopIcon);
			} else {
				mTextDescription.setText(getResources().getString(R.string.vr_tap_record_button_to_start));
				mPlayButton.setImageResource(mPlayerStartIcon);
			}
			mStartPlaying = !mStartPlaying;
		}
	}


	/**
	 * When permission is missing, it is requested asynchronously, and the action continues in the
	 * listener only if the permission is granted.
	 */
	private void recordOrStop() {
		if (MymPermissionUtils.INSTANCE.checkPermissionForRecordAudio()) {
			recordOrStopYes();
		} else {
			MymPermissionUtils.INSTANCE.checkPermissionForRecordAudio(new MymPermissionUtils.MymPermissionListener() {
				@Override
				public void onPermissionResult(boolean granted) {
					if (granted) {
						showRecordAudioPermissionGrantedMessage();
						recordOrStopYes();
					} else {
						showRecordAudioPermissionDeniedMessage();
					}
				}
			});
		}
	}

	/**
	 * Ignored during playback. Starting goes through the name dialog, whose button calls
	 * onRecord(true). Stopping shows the success dialog and stops at once, before the user
	 * dismisses that dialog.
	 */
	private void recordOrStopYes() {
		if (!mStartPlaying) {
			return;
		}
		if (mStartRecording) {
			showDialog(false);
		} else {
			showDialog(true);
			// mStartRecording is false here, so this call stops the recording and the else branch
			// below runs.
			if (onRecord(mStartRecording)) {
				if (mStartRecording) {
					mTextDescription.setText(getResources().getString(R.string.vr_recording));
					mRecordButton.setImageResource(mRecordStopIcon);
				} else {
					mTextDescription.setText(getResources().getString(R.string.vr_tap_record_button_to_start));
					mRecordButton.setImageResource(mRecordStartIcon);
					showInters();
				}
				mStartRecording = !mStartRecording;
			}
		}
	}

	/**
	 * With isSuccess true the dialog only informs and has a single OK button; with false it
	 * prompts for a name, prefilled with the current record name.
	 */
	private void showDialog(boolean isSuccess) {
		final View dialogView = LayoutInflater.from(VoiceRecorderActivity.this).inflate(R.layout.bo_dialog_record, null);

		AlertDialog alertDialog =
				new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
						.setView(dialogView)
						.create();

		mTextDialogFileName = dialogView.findViewById(R.id.editTextName);
		final TextView startRecording = dialogView.findViewById(R.id.btnStart);
		final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
		if (isSuccess) {
			startRecording.setText(R.string.vr_ok);
			mTextDialogFileName.setVisibility(View.GONE);
			tvTitle.setText(R.string.vr_success_record);
		} else {
			mTextDialogFileName.setText(mRecordName);
		}

		startRecording.setOnClickListener((v) -> {
			if (isSuccess) {
				alertDialog.dismiss();
			} else {
				// An empty entry makes fillRecordNameText fall back to the numbered name.
				final String tempRecordNameValue = mTextDialogFileName.getText() != null ? mTextDialogFileName.getText().toString().trim() : "";
				fillRecordNameText(tempRecordNameValue);

				// The dialog closes whether or not the recording started; a failure only leaves
				// the flag and icon unchanged.
				if (onRecord(mStartRecording)) {
					if (mStartRecording) {
						mTextDescription.setText(getResources().getString(R.string.vr_recording));
						mRecordButton.setImageResource(mRecordStopIcon);
					} else {
						mTextDescription.setText(getResources().getString(R.string.vr_tap_record_button_to_start));
						mRecordButton.setImageResource(mRecordStartIcon);
						showInters();
					}
					mStartRecording = !mStartRecording;
				}
				alertDialog.dismiss();
			}
		});

		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.show();
		if (alertDialog.getWindow() != null) {
			alertDialog.getWindow().setBackgroundDrawable(null);
		}
	}

	private boolean onRecord(boolean start) {
		if (start) {
			return startRecording();
		} else {
			return stopRecording();
		}
	}

	private boolean startRecording() {
		// The timer starts before any setup, and each failure path below cancels it through
		// releaseFailedRecorder.
		countDownTimer.start();
		ParcelFileDescriptor parcelFileDescriptor = null;

		mRecorder = new MediaRecorder();
		// Source, format and encoder are set in the order MediaRecorder requires, before the
		// output and prepare.
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			final String path = Environment.DIRECTORY_MUSIC + File.separator + "VoiceRecorder" + File.separator;
			// MymFileUtils supplies the URI the recording goes to, named after mRecordName with a
			// .3gpp suffix; it is opened for writing and handed to the recorder as a descriptor.
			mFileUri = MymFileUtils.saveAudioFileToGallery(this, false, mRecordName + ".3gpp", path);
			if (mFileUri != null && getContentResolver() != null) {
				try {
					parcelFileDescriptor = getContentResolver().openFileDescriptor(mFileUri, "w");
					mRecorder.setOutputFile(parcelFileDescriptor.getFileDescriptor());
				} catch (Exception ex) {
					closeDescriptor(parcelFileDescriptor);
					releaseFailedRecorder();
					return false;
				}
			}
		} else {
			File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VoiceRecorder");
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// Before Android 10 the recording is written directly under the public Music
			// directory, named by mRecordName as it stands.
			mFileName = folder.getPath() + File.separator + mRecordName;
			mRecorder.setOutputFile(mFileName);
		}

		try {
			mRecorder.prepare();
		} catch (IOException e) {
			Log.e(LOG_TAG, "prepare() failed");
			releaseFailedRecorder();
			return false;
		} finally {
			// Runs after prepare whether it succeeded or threw, so the descriptor is closed on
			// both paths.
			closeDescriptor(parcelFileDescriptor);
		}

		try {
			mRecorder.start();
			return true;
		} catch (IllegalStateException e) {
			Log.e(LOG_TAG, "start() failed");
			releaseFailedRecorder();
			return false;
		}
	}

	/**
	 * Undoes the setup done by startRecording: stops the timer, resets elapsed time and frees the
	 * native recorder.
	 */
	private void releaseFailedRecorder() {
		countDownTimer.cancel();
		count = 0;
		mRecorder.release();
		mRecorder = null;
	}

	private void closeDescriptor(ParcelFileDescriptor descriptor) {
		if (descriptor != null) {
			try {
				descriptor.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Returns false when MediaRecorder.stop throws. This happens, for example, when no valid audio
	 * was received before stop was called.
	 */
	private boolean stopRecording() {
		boolean noException = true;
		try {
			if (mRecorder != null) {
				mRecorder.stop();
			}
		} catch (RuntimeException stopException) {
			noException = false;
			stopException.printStackTrace();
		}
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}

		// The stored record number advances after every stop, clean or not, so the next default
		// name moves on, for example from Record_5 to Record_6.
		int fileNumberCounter = VoiceRecorderSharedPrefUtils.getRecordFileNumber(this) + 1;
		VoiceRecorderSharedPrefUtils.setRecordFileNumber(this, fileNumberCounter);
		fillRecordNameText("");


		// Only a clean stop cancels the timer and resets the shown time.
		if (noException) {
			countDownTimer.cancel();
			count = 0;
			mTextTime.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", 0, 0, 0));
		}
		return noException;
	}

	/**
	 * The toast is shown only when MymUtils.isContextInvalid reports the activity as usable.
	 */
	public void showRecordAudioPermissionGrantedMessage() {
		if (!MymUtils.isContextInvalid(VoiceRecorderActivity.this)) {
			Toast.makeText(VoiceRecorderActivity.this, R.string.vr_record_permission_granted, Toast.LENGTH_SHORT).show();
		}
	}

	public void showRecordAudioPermissionDeniedMessage() {
		if (!MymUtils.isContextInvalid(VoiceRecorderActivity.this)) {
			Toast.makeText(VoiceRecorderActivity.this, R.string.vr_record_permission_not_granted, Toast.LENGTH_SHORT).show();
		}
	}
}
