/*
 * Drives a drum-pad screen that plays a backing track with a waveform, a BPM readout, a bass-drum
 * toggle and a recorder. A picked track comes back through onActivityResult and goes into the
 * activity-scoped view model. The view model's loadTrack observer then calls loadTrack, which
 * starts the shared player and decodes the waveform on a pooled thread. The audio player and
 * recorder are obtained with getInstance and get their callbacks in onViewCreated. Those callbacks
 * read the nullable _binding, so they do nothing once onDestroyView has cleared it. homeViewModel
 * is assigned in onCreateView, and trackPlayer and recorder in onViewCreated, so other methods
 * assume both have already run.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.media.audiofx.AudioEffect
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadRecordingsActivity
import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadSelectAudioActivity
import com.dorredor.soundbooster.colorfuleqapp21.djapp.R
import com.dorredor.soundbooster.colorfuleqapp21.djapp.hide
import com.dorredor.soundbooster.colorfuleqapp21.djapp.setPressedDrawables
import com.dorredor.soundbooster.colorfuleqapp21.djapp.show
import com.dorredor.soundbooster.colorfuleqapp21.djapp.toast
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.DJPadSoundFile2
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.player.DJPadAudioPlayer
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.player.DJPadPlayerContract
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.recorder.DJPadAudioRecorder
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.recorder.DJPadRecorderContract
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.data.DJPadFileRepository
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.exception.DJPadAppException
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadFileUtil
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadTimeUtils
import com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding.FragmentAdmDjpad3Binding
import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadSharedPrefs
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadDrumPadPlayer
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadRepeatListener
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymFileUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils

import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/**
 * One onClick handler serves every clickable view and dispatches on the view id, so adding a
 * button means registering this fragment as its listener and adding a branch there.
 */
class DJPadFragment_3 : Fragment(), View.OnClickListener {

    private lateinit var homeViewModel: DJPadViewModel

    /**
     * Nullable backing field so that callbacks arriving after the view is gone can detect it with
     * _binding? instead of throwing through binding.
     */
    private var _binding: FragmentAdmDjpad3Binding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var drumPadPlayer: DJPadDrumPadPlayer? = null
    private lateinit var trackPlayer: DJPadAudioPlayer
    private var playerCallback: DJPadPlayerContract.PlayerCallback? = null
    /**
     * Decoded sound data for the current track. It is written on a pool thread in loadTrack and
     * read in the runnable posted to the waveform view.
     */
    var create: DJPadSoundFile2? = null
    /**
     * Last track returned by onActivityResult. The play button does nothing until this is set.
     */
    private var item: DJPadAudioModel? = null
    private var seekTime = 300
    private val REQ_CODE_STORAGE_PERMMISION = 2

    private lateinit var recorder: DJPadAudioRecorder


    /**
     * The companion object belongs to the class, so every instance of the fragment shares one pool
     * for decoding tracks.
     */
    companion object {
        val threadPool: ThreadPoolExecutor =
            Executors.newCachedThreadPool() as ThreadPoolExecutor
        /**
         * Used for both the select-audio and the recordings launches. onActivityResult ignores any
         * other request code, including the 0 used for the equalizer.
         */
        val REQ_CODE_PICK_SOUND_FILE = 1;
    }

    /**
     * Launches an activity where the user selects an audio track from the file system
     */
    private fun launchSelectAudioActivity() {
        val intent = Intent(activity, DJPadSelectAudioActivity::class.java)
        startActivityForResult(intent,
            REQ_CODE_PICK_SOUND_FILE
        )
    }

    /**
     * Builds the standard audio-effect control panel intent with this package's name. The session
     * id is attached only while the track is playing, so the panel binds to the live session. The
     * resolveActivity check avoids launching when nothing handles the intent. Returns silently
     * when the fragment has no context.
     */
    private fun launchSystemEqualizer() {
        val mContext: Context = context ?: return
        val equalizerIntent = Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
        equalizerIntent.putExtra(
            AudioEffect.EXTRA_PACKAGE_NAME, mContext.getPackageName()
        )
        if (trackPlayer.isPlaying()) equalizerIntent.putExtra(
            AudioEffect.EXTRA_AUDIO_SESSION,
            trackPlayer.getAudioSessionId()
        )
        if (equalizerIntent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivityForResult(equalizerIntent, 0)
        } else {
            // this could happen if no equalizer is installed or if it is disabled. Tell the user
            Toast.makeText(
                mContext, R.string.mym_djpad_no_equalizer_found, Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadTrack(item: DJPadAudioModel?) {
        if (item == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (item.uri == null) {
                return
            }
        } else {
            if (TextUtils.isEmpty(item.path)) {
                return
            }
        }
        binding.playImage.visibility = View.VISIBLE
        binding.playImage.setImageResource(R.drawable.djpad_3_pause)

        binding.txtTrackName.text = item.title
        trackPlayer.stop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            trackPlayer.setData(context, item.uri)
        } else {
            trackPlayer.setData(item.path)
        }
        trackPlayer.playOrPause()
        binding.myWave.clear()
        binding.progressBar.show()

        // The waveform works in units 1000 times the player's duration units. For example, a
        // duration of 180 becomes 180000. The progress listener below divides by 1000 to convert
        // back before seeking.
        binding.myWave.setDuration(trackPlayer.getDuration() * 1000)

        // Runs on the shared pool so decoding the file stays off the main thread. If decoding
        // throws IOException, a toast is shown and the waveform step below still runs with
        // `create` cleared to null.
        threadPool.execute {
            try {
                create = DJPadSoundFile2.create(context, item)
            } catch (e: IOException) {
                create = null
                activity?.runOnUiThread {
                    Toast.makeText(activity, R.string.mym_djpad_file_not_found, Toast.LENGTH_SHORT)
                        .show()
                }
            }



            // Posting to the waveform view queues the UI work on its thread. _binding is read
            // again inside the runnable because the view may be destroyed between the post and the
            // run.
            _binding?.myWave?.post {
                val binding = _binding ?: return@post
                binding.progressBar.hide()
                // frameGains is null here when decoding failed, because create was set to null.
                binding.myWave.setWaveform(create?.frameGains)
                // Dragging the waveform seeks, and it also resumes playback if the track was
                // paused.
                binding.myWave.setOnProgressChangedListener { time, duration ->
                    trackPlayer.seek(time / 1000)
                    if (!trackPlayer.isPlaying()) trackPlayer.playOrPause()
                }
                binding.myWave.invalidate()
            }
        }
    }


    /**
     * The icon is refreshed before the toggle, so it shows the state before the toggle. The
     * player's onStartPlay and onPausePlay callbacks refresh it again afterwards.
     */
    private fun playOrPauseTrack(item: DJPadAudioModel?) {

        playerImageControl()
        if (item == null) return
        if (binding.txtTrackName == null) return
        binding.txtTrackName.text = item.title
        trackPlayer.playOrPause()
    }

    /**
     * Guards on _binding because the player callbacks call this after the view may already have
     * been destroyed.
     */
    private fun playerImageControl() {
        if (_binding == null) return
        if (trackPlayer.isPlaying()) {
            binding.playImage.setImageResource(R.drawable.djpad_1_pause)
        } else {
            binding.playImage.setImageResource(R.drawable.djpad_1_play)

        }

    }

    /**
     * Starts or stops recording
     */
    private fun startRecording() {
        var pfd: ParcelFileDescriptor? = null
        try {
            if (recorder.isRecording) {
                recorder.stopRecording()
            } else {
                val fd: FileDescriptor?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val filePathFor10Plus =
                        DJPadFileUtil.generateRecordNameDate() + ".m4a"
                    val dirPathFor10Plus = Environment.DIRECTORY_MUSIC + File.separator + "DJ_MUSIC" +
                            File.separator
                    val uri = MymFileUtils.saveAudioFileToGallery(
                        requireContext(),
                        false,
                        filePathFor10Plus,
                        dirPathFor10Plus
                    )
                    val descriptor = if (uri != null && context?.contentResolver != null) {
                        context?.contentResolver?.openFileDescriptor(
                            uri,
                            "w"
                        )
                    } else {
                        null
                    }
                    // fd stays null when no uri was created or no content resolver is available,
                    // and it is passed to prepare as is.
                    fd = descriptor?.fileDescriptor
                    pfd = descriptor

                    recorder.prepare(fd, MediaRecorder.OutputFormat.MPEG_4, 44100, 128000)
                } else {
                    val file = DJPadFileRepository.getInstance(context, DJPadSharedPrefs)
                        .provideRecordFile()
                    file.createNewFile()
                    recorder.prepare(file.absolutePath, MediaRecorder.OutputFormat.MPEG_4, 44100, 128000)
                }

                recorder.startRecording()
            }
        } catch (e: Exception) {

            e.printStackTrace()
            activity?.toast(e.localizedMessage ?: e.toString())
        } finally {
            // Closes the descriptor opened on the Q path whether or not preparing and starting
            // succeeded. Errors from close are swallowed.
            pfd?.let { runCatching { it.close() } }
        }
    }


    @SuppressLint("WrongThread")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent == null) return
        if (requestCode != REQ_CODE_PICK_SOUND_FILE) return
        if (resultCode != Activity.RESULT_OK) return

        item =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "item",
                DJPadAudioModel::class.java
            ) else
                intent.getParcelableExtra<Parcelable>("item") as? DJPadAudioModel

        item?.let { homeViewModel.loadTrack(it) }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutEnableBassDrum -> {
                if (drumPadPlayer != null) {
                    // The value toggle() returns becomes the player's flag and is saved to
                    // preferences, so the choice survives restarts.
                    drumPadPlayer!!.bassDrumEnable = binding.btnBassDrumEnable.toggle()
                    DJPadSharedPrefs.bassdrum = drumPadPlayer!!.bassDrumEnable
                }
            }

            R.id.btnEqu -> launchSystemEqualizer()
            R.id.btnLoadTrack -> {
                startActivityForResult(
                    Intent(activity, DJPadRecordingsActivity::class.java),
                    REQ_CODE_PICK_SOUND_FILE
                )
            }

            R.id.playImage -> {
                item?.let { playOrPauseTrack(it) }
            }

            R.id.btnBpmDec -> homeViewModel.bpmDec()
            R.id.btnRec -> {
                // Starts at once when permission is held. Otherwise it asks for permission and
                // starts only when the listener reports it was granted.
                if (MymPermissionUtils.checkPermissionForRecordAudio()) {
                    startRecording()
                } else {
                    MymPermissionUtils.checkPermissionForRecordAudio(object : MymPermissionUtils.MymPermissionListener {
                        override fun onPermissionResult(isGranted: Boolean) {
                            if (isGranted) startRecording()
                        }
                    })
                }

            }

            R.id.btnBpmInc -> homeViewModel.bpmInc()

            else -> {}
        }
    }

    /**
     * Step size for BPM changes on long press. It grows by one on each long-click callback, so
     * repeated steps get larger: 2, 3, 4 and so on. The repeat listener resets it to 1 when the
     * press ends.
     */
    private var bpmChange = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its BPM and track state.
        homeViewModel =
            ViewModelProviders.of(requireActivity())[DJPadViewModel::class.java]

        _binding = FragmentAdmDjpad3Binding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Stops again here in case onDestroyView did not run. stopDrumPlayer also saves the bass drum
     * as disabled.
     */
    override fun onDestroy() {
        stopDrumPlayer()
        trackPlayer.stop()
        super.onDestroy()
    }

    /**
     * Removing the callback stops the shared player from calling into this fragment after its view
     * is gone. _binding is cleared only after super returns.
     */
    override fun onDestroyView() {
        stopDrumPlayer()
        trackPlayer.stop()
        playerCallback?.let { trackPlayer.removePlayerCallback(it) }
        super.onDestroyView()
        _binding = null
    }

    /**
     * Calls startRecording whatever the request code or grant results are.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        startRecording()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.txtTrackTime.text =
            DJPadTimeUtils.formatTimeIntervalMinSec(0)
        binding.btnEqu.setOnClickListener(this)
        binding.btnLoadTrack.setOnClickListener(this)
        binding.layoutEnableBassDrum.setOnClickListener(this)
        // Hidden until loadTrack shows it for a track that has a usable uri or path.
        binding.playImage.visibility = View.GONE

        binding.playImage.setOnClickListener(this)
        binding.btnBpmDec.setPressedDrawables(
            R.drawable.djpad_2_btn_minus_bpm_selected,
            R.drawable.djpad_2_btn_minus_bpm_unselected
        )
        binding.btnBpmInc.setPressedDrawables(
            R.drawable.djpad_2_btn_plus_bpm_selected,
            R.drawable.djpad_2_btn_plus_bpm_unselected
        )

        // Returning false leaves the long click unconsumed.
        binding.btnBpmDec.setOnLongClickListener {
            bpmChange++
            homeViewModel.bpmDec(bpmChange)
            false
        }
        binding.btnBpmInc.setOnLongClickListener {
            bpmChange++
            homeViewModel.bpmInc(bpmChange)
            false
        }

        // The same listener instance is attached to both BPM buttons, so the two buttons share one
        // bpmChange counter.
        val bpmRepeatListener = object : DJPadRepeatListener(false, 100, 200) {
            override fun longClickEnded() {
                bpmChange = 1
            }
        }

        binding.btnBpmDec.setOnTouchListener(bpmRepeatListener)
        binding.btnBpmInc.setOnTouchListener(bpmRepeatListener)

        binding.btnBpmDec.setOnClickListener(this)
        binding.btnBpmInc.setOnClickListener(this)


        //seek
        val seekRepeatListener = object : DJPadRepeatListener(false, 10, 50) {
            override fun longClickEnded() {
                seekTime = 300
            }
        }


        // The four tile drawables given here set how the pad grid looks.
        binding.drumPadView.setTiles(
            R.drawable.djpad_3_tile_bass,
            R.drawable.djpad_3_tile_drums,
            R.drawable.djpad_3_tile_xylo,
            R.drawable.djpad_3_tile_strings
        )

        binding.btnBassDrumEnable.init(
            R.drawable.djpad_3_drum_checked,
            R.drawable.djpad_3_drum_unchecked, DJPadSharedPrefs.bassdrum
        )


        binding.btnRec.setOnClickListener(this)
        binding.btnRec.init(
            R.drawable.djpad_3_btn_rec_start, R.drawable.djpad_3_btn_rec_stop,
            false
        )


        val app = requireActivity().application
        // Built with the application context and the pad view. The bass-drum flag is restored from
        // preferences.
        drumPadPlayer = DJPadDrumPadPlayer(app, binding.drumPadView)
        drumPadPlayer?.bassDrumEnable = DJPadSharedPrefs.bassdrum

        try {
            // The player is a shared instance: a callback is added each time the view is created
            // and removed when it is destroyed.
            trackPlayer = DJPadAudioPlayer.getInstance()
            trackPlayer.addPlayerCallback(object : DJPadPlayerContract.PlayerCallback {
                override fun onError(exception: DJPadAppException?) {
                }

                override fun onPausePlay() {
                    playerImageControl()
                }

                // Progress is a percentage. For example, currentTime 30 with duration 120 gives
                // 25f. With a duration of 0 the float division gives NaN or infinity instead of
                // throwing.
                override fun onPlayProgress(currentTime: Long, duration: Long) {
                    var percent = currentTime * 100f / duration
                    val myWave = _binding?.myWave ?: return
                    // Waveform and time label updates are posted to their views' threads. Each
                    // update is skipped once the binding is gone.
                    myWave.post {
                        myWave.progress = percent
                        myWave.setDuration(duration * 1000)
                    }
                    val txtTrackTime = _binding?.txtTrackTime ?: return
                    txtTrackTime.post {
                        txtTrackTime.text =
                            DJPadTimeUtils.formatTimeIntervalMinSec(currentTime)
                    }
                }

                override fun onPreparePlay() {
                    // Resets the waveform position whenever a new track is being prepared.
                    _binding?.myWave?.progress = 0f
                }

                override fun onSeek(time: Long) {
                }

                override fun onStartPlay() {
                    playerImageControl()

                }

                override fun onStopPlay() {
                    playerImageControl()
                }

            }.also { playerCallback = it })
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The shared recorder gets a callback each time the view is created. Each handler checks
        // _binding before touching views.
        recorder = DJPadAudioRecorder.getInstance()
        recorder.setRecorderCallback(object : DJPadRecorderContract.RecorderCallback {
            override fun onError(exception: DJPadAppException?) {
                exception?.printStackTrace()
            }

            override fun onPauseRecord() {
            }

            override fun onPrepareRecord() {
            }

            // Shows the elapsed recording time from the recorder's millisecond count.
            override fun onRecordProgress(mills: Long, amp: Int) {
                val txtRecTime = _binding?.txtRecTime ?: return
                txtRecTime.post {
                    txtRecTime.text = DJPadTimeUtils.formatTimeIntervalMinSec(mills)
                }
            }

            override fun onStartRecord() {
                _binding?.btnRec?.select(true)
                _binding?.txtRecTime?.show()
            }

            // Before Q the saved file path is shown in a toast. From Q on, no toast is shown.
            override fun onStopRecord(output: File?) {
                _binding?.btnRec?.select(false)
                _binding?.txtRecTime?.hide()

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (getActivity() != null) requireActivity().toast(
                        getString(
                            R.string.mym_djpad_saved,
                            output?.absolutePath
                        )
                    )
                }
            }

        })

        // Each BPM change reschedules the drum pad and updates the label. The observer is tied to
        // the view lifecycle, so it stops with the view.
        homeViewModel.bpm.observe(viewLifecycleOwner) {

            drumPadPlayer?.scheduleBpm(it)
            binding.txtBpm.text = it.toString()
        }
        // The empty model is posted before the observer below is added. When the view lifecycle
        // becomes active, LiveData delivers the latest value to it, and loadTrack's guards decide
        // whether anything loads.
        homeViewModel.loadTrack(DJPadAudioModel())

        homeViewModel.loadTrack.observe(viewLifecycleOwner) {
            loadTrack(it)

        }


    }

    /**
     * Disables the bass drum and also saves that state, so a bass drum that had been enabled
     * starts disabled the next time this screen is created.
     */
    fun stopDrumPlayer() {
        DJPadSharedPrefs.bassdrum =false
        drumPadPlayer?.bassDrumEnable = false
    }


}
