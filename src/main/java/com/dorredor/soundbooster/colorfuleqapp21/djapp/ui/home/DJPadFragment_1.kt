/*
 * Drives a DJ screen that combines a drum pad with BPM control, a background track player with a
 * seekable waveform, an audio recorder and a launcher for the system equalizer. A picked track
 * comes back through onActivityResult and goes into the activity-scoped view model; the view
 * model's loadTrack observer then calls loadTrack, which starts playback and decodes the waveform
 * on a shared thread pool before posting the result to the view. The view model's bpm LiveData
 * reschedules the drum pad and updates the BPM label. trackPlayer and recorder are lateinit and
 * are only assigned in onViewCreated, so click handlers and onDestroy depend on that having run.
 * The player callback is removed and the binding nulled in onDestroyView, and background work
 * checks _binding before it touches views.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home

import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.media.audiofx.AudioEffect
import android.net.Uri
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadRecordingsActivity
import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadSelectAudioActivity
import com.dorredor.soundbooster.colorfuleqapp21.djapp.R
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.DJPadSoundFile2
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.player.DJPadAudioPlayer
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.player.DJPadPlayerContract
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.recorder.DJPadAudioRecorder
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.recorder.DJPadRecorderContract
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.data.DJPadFileRepository
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.exception.DJPadAppException
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadFileUtil
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadTimeUtils
import com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding.FragmentAdmDjpad1Binding
import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadSharedPrefs
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadDrumPadPlayer
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadRepeatListener
import com.dorredor.soundbooster.colorfuleqapp21.djapp.hide
import com.dorredor.soundbooster.colorfuleqapp21.djapp.setPressedDrawables
import com.dorredor.soundbooster.colorfuleqapp21.djapp.show
import com.dorredor.soundbooster.colorfuleqapp21.djapp.toast
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymFileUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/**
 * Every clickable control registers this fragment as its listener, and onClick dispatches on the
 * view id.
 */
class DJPadFragment_1 : Fragment(), View.OnClickListener {
    private lateinit var homeViewModel: DJPadViewModel

    private lateinit var recorder: DJPadAudioRecorder
    private lateinit var trackPlayer: DJPadAudioPlayer
    private var drumPadPlayer: DJPadDrumPadPlayer? = null
    private var playerCallback: DJPadPlayerContract.PlayerCallback? = null

    private var _binding: FragmentAdmDjpad1Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Posted or asynchronous code reads
     * _binding instead and skips its work when that is null.
     */
    private val binding get() = _binding!!

    /**
     * Only set from an accepted pick result in onActivityResult, and only read by the play button
     * handler. Tracks that arrive through the view model observer do not change it.
     */
    private var item: DJPadAudioModel? = null

    companion object {
        /**
         * A cached pool shared by every instance of this fragment. It creates threads on demand
         * and reuses idle ones, and here it only runs waveform decoding.
         */
        val threadPool = Executors.newCachedThreadPool() as ThreadPoolExecutor
        /**
         * Both the select-audio launch and the recordings launch use this code, so
         * onActivityResult handles both results the same way.
         */
        val REQ_CODE_PICK_SOUND_FILE = 1
    }

    private var seekTime = 300
    /**
     * Step size for long-press BPM changes. Each long-click event adds 1 before applying it, so
     * the first long press changes BPM by 2. longClickEnded on the shared repeat listener resets
     * it to 1.
     */
    private var bpmChange = 1

    private val REQ_CODE_STORAGE_PERMMISION = 2

    /**
     * The last decoded sound file. It is written on a pool thread, read in the posted UI block,
     * and set to null when decoding throws IOException.
     */
    public var create: DJPadSoundFile2? = null


    private fun launchSelectAudioActivity() {

        val openFileIntent = Intent(activity, DJPadSelectAudioActivity::class.java)
        startActivityForResult(openFileIntent, REQ_CODE_PICK_SOUND_FILE)
    }

    /**
     * Opens the standard audio-effect control panel for this package. The player's audio session
     * id is attached only while the track is playing, so the panel is bound to that session only
     * in that case. When no activity resolves the intent, a toast is shown instead of starting
     * one.
     */
    private fun launchSystemEqualizer() {
        context?.let { context ->
            Intent().let {
                it.action = AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL
                it.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.packageName)
                if (trackPlayer.isPlaying) {
                    it.putExtra(
                        AudioEffect.EXTRA_AUDIO_SESSION,
                        trackPlayer.audioSessionId
                    )
                }
                if (it.resolveActivity(context.packageManager) != null) {
                    startActivityForResult(it, 0)
                } else {
                    Toast.makeText(
                        context, R.string.mym_djpad_no_equalizer_found,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Returns early when the model is null or lacks the source that the running API level needs: a
     * uri on Android Q and later, a non-empty path before Q.
     */
    private fun loadTrack(item: DJPadAudioModel?) {
        item ?: return
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && item.uri == null -> return
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && TextUtils.isEmpty(item.path) -> return
        }
        binding.playImage.visibility = View.VISIBLE
        binding.playImage.setImageResource(R.drawable.djpad_1_pause)
        binding.txtTrackName.text = item.title
        // Stops the previous track before its data source is replaced.
        trackPlayer.stop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            trackPlayer.setData(context, item.uri)
        } else {
            trackPlayer.setData(item.path)
        }
        // After this call, the callbacks registered in onViewCreated correct the play/pause icon
        // through playerImageControl.
        trackPlayer.playOrPause()
        binding.myWave.clear()
        binding.progressBar.show()
        // The wave view works in units 1000 times the player's. onPlayProgress uses the same
        // scaling, and the seek listener below divides by 1000.
        binding.myWave.setDuration(trackPlayer.duration * 1000)


        // Decoding runs off the main thread. An IOException clears create and shows a toast on the
        // UI thread, and the waveform is still posted, with null gains.
        threadPool.execute {

            try {
                create = DJPadSoundFile2.create(context, item)
            } catch (e: IOException) {
                create = null
                activity?.runOnUiThread {
                    Toast.makeText(
                        activity, R.string.mym_djpad_file_not_found,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The view may be destroyed while decoding runs, so _binding is checked both before
            // posting and again when the posted block runs.
            _binding?.myWave?.post {
                val binding = _binding ?: return@post
                binding.progressBar.hide()
                binding.myWave.setWaveform(create?.frameGains)
                binding.myWave.setOnProgressChangedListener { progress, m ->
                    trackPlayer.seek(progress / 1000)
                    if (!trackPlayer.isPlaying) trackPlayer.playOrPause()
                }
                binding.myWave.invalidate()

            }
        }


    }

    /**
     * Refreshes the icon from the player's state before toggling. With a null item only that
     * refresh happens.
     */
    private fun playOrPauseTrack(item: DJPadAudioModel?) {
        playerImageControl()
        if (item == null) {
            return
        }
        if (binding.txtTrackName == null) {
            return
        }
        binding.txtTrackName.text = item.title
        trackPlayer.playOrPause()
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise. Player callbacks call it
     * too, which is why the callback is removed in onDestroyView before the binding is cleared.
     */
    private fun playerImageControl() {
        if (binding.playImage == null) {
            return
        }
        if (trackPlayer.isPlaying) {
            binding.playImage.setImageResource(R.drawable.djpad_1_pause)
        } else {
            binding.playImage.setImageResource(R.drawable.djpad_1_play)
        }
    }

    /**
     * Toggles recording: it stops a running recording, or prepares and starts a new one. Both
     * branches record MPEG-4 at 44100 Hz and 128000 bps. Any exception is printed and its message
     * shown as a toast.
     */
    private fun startRecording() {
        try {
            if (recorder.isRecording) {
                recorder.stopRecording()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val fileName: String = DJPadFileUtil.generateRecordNameDate() + ".m4a"
                    // A relative folder, Music/DJ_MUSIC/, handed to MymFileUtils together with a
                    // date-based .m4a name to create the output entry.
                    val path: String = Environment.DIRECTORY_MUSIC + File.separator + "DJ_MUSIC" + File.separator
                    val uri: Uri? =
                        MymFileUtils.saveAudioFileToGallery(requireContext(), false, fileName, path)
                    val parcelFileDescriptor: ParcelFileDescriptor? = uri?.let { _it ->
                        context?.contentResolver?.openFileDescriptor(_it, "w")
                    }
                    recorder.prepare(
                        parcelFileDescriptor?.fileDescriptor,
                        MediaRecorder.OutputFormat.MPEG_4,
                        44100,
                        128000
                    )
                    parcelFileDescriptor?.close()
                } else {
                    // Before Q the repository supplies a File. createNewFile makes sure it exists;
                    // it returns false without throwing if the file is already there.
                    val outputFile = DJPadFileRepository.getInstance(
                        context,
                        DJPadSharedPrefs
                    ).provideRecordFile()
                    outputFile.createNewFile()
                    recorder.prepare(
                        outputFile.absolutePath,
                        MediaRecorder.OutputFormat.MPEG_4,
                        44100,
                        128000
                    )
                }
                recorder.startRecording()

            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity?.toast(e.localizedMessage ?: e.toString())
        }
    }

    /**
     * Requests with any other code, such as the equalizer's code 0, are ignored. On API 33 and
     * later the typed getParcelableExtra is used; older levels cast the untyped result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == REQ_CODE_PICK_SOUND_FILE && resultCode == Activity.RESULT_OK) {
                item =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                        "item",
                        DJPadAudioModel::class.java
                    ) else data.getParcelableExtra<Parcelable>("item") as? DJPadAudioModel
                item?.let {
                    // Routes the pick through the view model, so the loadTrack observer in
                    // onViewCreated loads it.
                    homeViewModel.loadTrack(it)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutEnableBassDrum -> {
                drumPadPlayer?.let {
                    // toggle returns the button's new state, which is applied to the drum pad and
                    // stored in prefs.
                    it.bassDrumEnable = binding.btnBassDrumEnable.toggle()
                    DJPadSharedPrefs.bassdrum = it.bassDrumEnable
                }
            }
            R.id.btnRec -> {
                // Records at once when the permission is already held. Otherwise it asks for it
                // and records only if the listener reports a grant.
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
            // A single click uses the view model's default step. Long presses pass bpmChange.
            R.id.btnBpmDec -> homeViewModel.bpmDec()
            R.id.btnBpmInc -> homeViewModel.bpmInc()
            R.id.btnLoadTrack -> {
                startActivityForResult(
                    Intent(activity, DJPadRecordingsActivity::class.java),
                    REQ_CODE_PICK_SOUND_FILE
                )
            }
            R.id.btnEqu -> {
                launchSystemEqualizer()
            }
            R.id.playImage -> {
                playOrPauseTrack(item)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so the BPM and track state are shared with other users of that
        // activity and outlive this view.
        homeViewModel = ViewModelProviders.of(requireActivity()).get(DJPadViewModel::class.java)
        _binding = FragmentAdmDjpad1Binding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    /**
     * stopDrumPlayer also stores bassdrum as false, so leaving the screen resets the saved
     * setting.
     */
    override fun onDestroy() {
        stopDrumPlayer()
        trackPlayer.stop()
        super.onDestroy()
    }

    override fun onDestroyView() {
        stopDrumPlayer()
        trackPlayer.stop()
        // The callback writes through binding, so it is removed before _binding is set to null.
        playerCallback?.let { trackPlayer.removePlayerCallback(it) }
        playerCallback = null
        _binding = null
        super.onDestroyView()
    }


    /**
     * Calls startRecording for any request code and result, without reading grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        startRecording()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtTrackTime.text = DJPadTimeUtils.formatTimeIntervalMinSec(0)

        binding.btnEqu.setOnClickListener(this)
        binding.btnLoadTrack.setOnClickListener(this)
        binding.layoutEnableBassDrum.setOnClickListener(this)
        // Hidden until loadTrack accepts a track and makes it visible.
        binding.playImage.visibility = View.GONE
        binding.playImage.setOnClickListener(this)

        binding.btnBpmDec.setPressedDrawables(
            R.drawable.djpad_1_btn_minus_bpm_active,
            R.drawable.djpad_1_btn_minus_bpm_passive
        )
        binding.btnBpmInc.setPressedDrawables(
            R.drawable.djpad_1_btn_plus_bpm_active,
            R.drawable.djpad_1_btn_plus_bpm_passive
        )

        // Returns false, which leaves the long press unconsumed.
        binding.btnBpmDec.setOnLongClickListener {
            bpmChange += 1
            homeViewModel.bpmDec(bpmChange)
            false
        }
        binding.btnBpmInc.setOnLongClickListener {
            bpmChange += 1
            homeViewModel.bpmInc(bpmChange)
            false
        }

        // One instance serves both BPM buttons, so they share the bpmChange counter that
        // longClickEnded resets.
        val repeatListener: DJPadRepeatListener =
            object : DJPadRepeatListener(false, 100, 200) {
                override fun longClickEnded() {
                    bpmChange = 1
                }
            }
        binding.btnBpmDec.setOnTouchListener(repeatListener)
        binding.btnBpmInc.setOnTouchListener(repeatListener)

        binding.btnBpmDec.setOnClickListener(this)
        binding.btnBpmInc.setOnClickListener(this)

        val repeatListener2: DJPadRepeatListener =
            object : DJPadRepeatListener(false, 10, 50) {
                override fun longClickEnded() {
                    seekTime = 300
                }
            }

        // The bass drum button starts from the saved pref, matching drumPadPlayer.bassDrumEnable
        // below.
        binding.btnBassDrumEnable.init(
            R.drawable.djpad_1_btn_bass_drum_active,
            R.drawable.djpad_1_btn_bass_drum_passive,
            DJPadSharedPrefs.bassdrum
        )

        binding.btnRec.setOnClickListener(this)
        // The record button always starts in its passive state. Recorder callbacks select it while
        // recording.
        binding.btnRec.init(
            R.drawable.djpad_1_btn_rec_active,
            R.drawable.djpad_1_btn_rec_passive,
            false
        )

        drumPadPlayer = DJPadDrumPadPlayer(
            requireActivity().application,
            binding.drumPadView
        )
        drumPadPlayer?.let {
            it.bassDrumEnable = DJPadSharedPrefs.bassdrum
        }
        // Failures while getting the player or registering the callback are only printed.
        try {
            trackPlayer = DJPadAudioPlayer.getInstance()
            val callback = object : DJPadPlayerContract.PlayerCallback {
                override fun onError(e: DJPadAppException?) {}
                override fun onPausePlay() {
                    playerImageControl()
                }

                override fun onPlayProgress(mills: Long, duration: Long) {
                    // Percent of the track played: mills 30000 of 120000 gives 25.0. The division
                    // is in Float, so a zero duration yields Infinity or NaN instead of throwing.
                    val progress = mills * 100.0f / duration
                    // The updates are posted so that they run on the view's UI thread.
                    binding.myWave.post {
                        binding.myWave.progress = progress
                        binding.myWave.setDuration(duration * 1000)
                    }
                    binding.txtTrackTime.post {
                        binding.txtTrackTime.text = DJPadTimeUtils.formatTimeIntervalMinSec(mills)
                    }


                }

                override fun onPreparePlay() {
                    // Unlike onPlayProgress, this sets progress directly without posting.
                    binding.myWave.progress = 0f
                }

                override fun onSeek(mills: Long) {}
                override fun onStartPlay() {
                    playerImageControl()
                }

                override fun onStopPlay() {
                    playerImageControl()
                }

            }
            playerCallback = callback
            trackPlayer.addPlayerCallback(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //audio recorder
        recorder = DJPadAudioRecorder.getInstance()
        // The progress and stop handlers use _binding, so events that arrive after the view is
        // destroyed are dropped. onStartRecord uses binding.
        recorder.setRecorderCallback(object : DJPadRecorderContract.RecorderCallback {
            override fun onError(e: DJPadAppException?) {
                e?.printStackTrace()
            }

            override fun onPauseRecord() {}
            override fun onPrepareRecord() {}
            override fun onRecordProgress(mills: Long, amplitude: Int) {
                _binding?.txtRecTime?.post {
                    _binding?.txtRecTime?.text = DJPadTimeUtils.formatTimeIntervalMinSec(mills)
                }
            }

            override fun onStartRecord() {
                binding.btnRec.select(true)
                binding.txtRecTime.show()
            }

            override fun onStopRecord(outputFile: File?) {
                _binding?.btnRec?.select(false)
                _binding?.txtRecTime?.hide()

                // From Q onward the output goes to a content uri rather than a File, so the saved
                // path is only shown before Q.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    activity?.toast(getString(R.string.mym_djpad_saved, outputFile?.absolutePath))
                }
            }
        })

        // The observer is tied to the view lifecycle. Each BPM value reschedules the drum pad and
        // updates the label.
        homeViewModel.bpm.observe(viewLifecycleOwner, Observer {
            drumPadPlayer?.scheduleBpm(it)
            binding.txtBpm.text = it.toString()
        })

        //track
        homeViewModel.loadTrack(DJPadAudioModel())
        // Each model emitted by the view model goes to loadTrack, which ignores models without the
        // source required on this API level.
        homeViewModel.loadTrack.observe(viewLifecycleOwner, Observer {
            loadTrack(it)
        })


    }

    /**
     * Disables the bass drum both on the player and in prefs. Both onDestroyView and onDestroy
     * call it.
     */
    public fun stopDrumPlayer() {
        DJPadSharedPrefs.bassdrum = false
        drumPadPlayer?.let {
            it.bassDrumEnable = false
        }
    }


}
