/*
 * Shows a drum pad together with a backing-track player that has a waveform view, BPM buttons and
 * a microphone recorder. onCreateView inflates the binding and gets the activity-scoped view
 * model. onViewCreated wires the buttons, creates the drum pad player, registers callbacks on the
 * singleton track player and recorder, and observes the view model's bpm and loadTrack values. A
 * picked track comes back through onActivityResult and is stored in the view model. Its observer
 * then calls loadTrack, which restarts playback and builds the waveform on the shared thread pool.
 * Teardown stops both players and unregisters the track-player callback.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home

import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.media.audiofx.AudioEffect
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dorredor.soundbooster.colorfuleqapp21.apputils.ExtraUtils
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
import com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding.FragmentAdmDjpad2Binding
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
 * One onClick serves every view registered with this, and it chooses the action by view id.
 */
class DJPadFragment_2 : Fragment(), View.OnClickListener {

    private var _binding: FragmentAdmDjpad2Binding? = null
    /**
     * Non-null accessor for the binding, which throws NullPointerException if it is read before
     * onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * It is obtained from the activity, so the bpm and loadTrack values are shared with anything
     * else in that activity that uses the same view model.
     */
    private lateinit var homeViewModel: DJPadViewModel
    private var drumPadPlayer: DJPadDrumPadPlayer? = null
    private lateinit var trackPlayer: DJPadAudioPlayer
    private var playerCallback: DJPadPlayerContract.PlayerCallback? = null
    private lateinit var recorder: DJPadAudioRecorder
    private var seekTime = 300
    /**
     * This is the step passed to bpmDec/bpmInc on long clicks. It grows by one per long-click
     * callback, so two callbacks in a row pass 2 and then 3. longClickEnded resets it to 1.
     */
    private var bpmChange = 1
    /**
     * Holds the decoded sound file of the most recently requested track. It is set on the main
     * thread in loadTrack and is null when decoding threw IOException.
     */
    var create: DJPadSoundFile2? = null
    /**
     * Holds the model of the latest loadTrack call. Background results for any other model are
     * discarded.
     */
    private var loadingModel: DJPadAudioModel? = null

    private val REQ_CODE_STORAGE_PERMMISION = 2
    companion object {
        /**
         * Kept in the companion object, so one cached pool is shared by every instance of this
         * fragment. The cast holds because Executors.newCachedThreadPool returns a
         * ThreadPoolExecutor.
         */
        val threadPool: ThreadPoolExecutor =
            Executors.newCachedThreadPool() as ThreadPoolExecutor

        /**
         * Both DJPadSelectAudioActivity and DJPadRecordingsActivity are started with this code, so
         * onActivityResult handles their results identically.
         */
        val REQ_CODE_PICK_SOUND_FILE = 1
    }

    /**
     * Holds the last model returned through onActivityResult. The play button does nothing until
     * this is set.
     */
    private var item: DJPadAudioModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        homeViewModel =
            ViewModelProviders.of(requireActivity())[DJPadViewModel::class.java]
        _binding = FragmentAdmDjpad2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows a zero time before any progress callback arrives.
        binding.txtTrackTime.text = DJPadTimeUtils.formatTimeIntervalMinSec(0)

        binding.btnEqu.setOnClickListener(this)
        binding.btnLoadTrack.setOnClickListener(this)

        binding.layoutEnableBassDrum.setOnClickListener(this)

        // setup control button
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
        // Returning false leaves the long click unconsumed, so the view may still deliver its
        // ordinary click when it is released.
        binding.btnBpmDec.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                bpmChange++
                homeViewModel.bpmDec(bpmChange)
                return false
            }
        })
        binding.btnBpmInc.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                bpmChange++
                homeViewModel.bpmInc(bpmChange)
                return false
            }
        })

        // A single listener instance is shared by both BPM buttons, so releasing either one resets
        // bpmChange to 1.
        val bpmClickListener: DJPadRepeatListener = object : DJPadRepeatListener(false, 100, 200){
            override fun longClickEnded() {
                bpmChange = 1
            }
        }
        binding.btnBpmDec.setOnTouchListener(bpmClickListener)
        binding.btnBpmInc.setOnTouchListener(bpmClickListener)
        binding.btnBpmDec.setOnClickListener(this)
        binding.btnBpmInc.setOnClickListener(this)


        val seekClickListener: DJPadRepeatListener = object : DJPadRepeatListener(false, 10, 50){
            override fun longClickEnded() {
                seekTime = 300
            }
        }

        // The initial selected state comes from the saved preference, so the button matches
        // drumPadPlayer.bassDrumEnable set just below.
        binding.btnBassDrumEnable.init(
            R.drawable.djpad_2_btn_bass_drum_selected,
            R.drawable.djpad_2_btn_bass_drum_unselected,
            DJPadSharedPrefs.bassdrum
        )

        binding.btnRec.setOnClickListener(this)
        binding.btnRec.init(
            R.drawable.djpad_2_btn_record_selected,
            R.drawable.djpad_2_btn_record_unselected,
            false
        )

        val application = requireActivity().application
        // The drum pad player gets the application rather than the activity, and it draws into
        // drumPadView.
        drumPadPlayer =
            DJPadDrumPadPlayer(
                application, binding.drumPadView
            )
        drumPadPlayer?.bassDrumEnable = DJPadSharedPrefs.bassdrum

        try {
            trackPlayer = DJPadAudioPlayer.getInstance()
            // The callback is also stored in playerCallback, so onDestroyView can remove it from
            // the shared player instance.
            trackPlayer?.addPlayerCallback(object : DJPadPlayerContract.PlayerCallback {
                override fun onError(e: DJPadAppException?) {}
                override fun onStartPlay() {
                    playerImageControl()
                }

                override fun onPausePlay() {
                    playerImageControl()
                }

                override fun onSeek(currentTrackTime: Long) {}
                override fun onPreparePlay() {
                    binding.myWave.progress = 0f
                }

                override fun onStopPlay() {
                    playerImageControl()
                }

                override fun onPlayProgress(currentTrackTime: Long, totalTrackTime: Long) {
                    // This is a percentage of the track. For example, a current time of 30 against
                    // a total of 120 gives 25f.
                    val progress = currentTrackTime * 100f / totalTrackTime
                    binding.myWave.let {
                        // Updates are posted to the view's queue, so they run on the main thread
                        // whatever thread delivers the callback.
                        it.post {
                            it.progress = progress
                            // The total is scaled by 1000, the same factor loadTrack uses for
                            // setDuration. The wave's seek listener divides by 1000 to convert
                            // back.
                            it.setDuration(totalTrackTime * 1000)
                        }
                    }

                    binding.txtTrackTime.let {
                        it.post {
                            it.text =
                                DJPadTimeUtils.formatTimeIntervalMinSec(currentTrackTime)
                        }
                    }
                }
            }.also { playerCallback = it })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        recorder = DJPadAudioRecorder.getInstance()
        // Recorder events drive the record button's selected state and the visibility and text of
        // the recording timer.
        recorder.setRecorderCallback(object : DJPadRecorderContract.RecorderCallback {
            override fun onError(e: DJPadAppException?) {
                e?.printStackTrace()
            }

            override fun onPrepareRecord() {
            }

            override fun onStartRecord() {
                binding.btnRec.select(true)
                binding.txtRecTime.show()
            }

            override fun onPauseRecord() {
            }

            override fun onStopRecord(file: File?) {
                binding.btnRec.select(false)
                binding.txtRecTime.hide()
                // Below Android 10 a file path exists, so it is shown in a toast. On newer
                // versions startRecording writes through a MediaStore descriptor instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    activity?.let { context ->
                        context.toast(
                            getString(
                                R.string.mym_djpad_saved,
                                file?.absolutePath
                            )
                        )
                    }
                }
            }

            override fun onRecordProgress(
                mils: Long,
                amp: Int
            ) {
                binding.txtRecTime.let {
                    it.post {
                        it.text = DJPadTimeUtils.formatTimeIntervalMinSec(mils)
                    }
                }
            }
        })

        // Each bpm change reschedules the drum pad player and updates the label.
        homeViewModel.bpm.observe(
            viewLifecycleOwner
        ) { bpm: Int ->
            drumPadPlayer?.scheduleBpm(bpm)
            binding.txtBpm.text = bpm.toString()
        }

        // A blank model is stored before observing, so the observer's first delivery is that model
        // rather than an earlier track. loadTrack returns early when the model has no uri (Android
        // 10+) or no path.
        homeViewModel.loadTrack(DJPadAudioModel())
        homeViewModel.loadTrack.observe(viewLifecycleOwner) { mediaItem ->
            loadTrack(mediaItem)
        }
    }

    private fun launchSelectAudioActivity() {
        val intent =
            Intent(activity, DJPadSelectAudioActivity::class.java)
        // The result arrives in onActivityResult under REQ_CODE_PICK_SOUND_FILE.
        startActivityForResult(intent, REQ_CODE_PICK_SOUND_FILE)
    }

    private fun launchSystemEqualizer() {
        context?.let {
            val intent = Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
            intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, it.packageName)
            // An audio session is attached only while playing. Otherwise the panel opens without
            // one.
            if (trackPlayer.isPlaying)
                intent.putExtra(
                    AudioEffect.EXTRA_AUDIO_SESSION,
                    trackPlayer.audioSessionId
                )
            // The resolveActivity check means a device without an equalizer gets a toast instead
            // of an ActivityNotFoundException.
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivityForResult(intent, 0)
            } else {
                Toast.makeText(it, R.string.mym_djpad_no_equalizer_found, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun loadTrack(model: DJPadAudioModel?) {
        if (model == null) return
        // Android 10+ loads tracks by content uri and older versions by file path, so each branch
        // requires its own field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (model.uri == null) return
        } else {
            if (TextUtils.isEmpty(model.path)) return
        }
        binding.playImage.visibility = View.VISIBLE
        binding.playImage.setImageResource(R.drawable.djpad_1_pause)
        binding.txtTrackName.text = model.title

        // The current track is stopped before new data is set on the shared player.
        trackPlayer.stop()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            trackPlayer.setData(context, model.uri)
        else
            trackPlayer.setData(model.path)

        // Playback is toggled once after setData, and the pause icon set above matches that.
        trackPlayer.playOrPause()

        binding.myWave.clear()
        binding.progressBar.show()
        // The duration is read after setData, so it refers to the new track.
        binding.myWave.setDuration(trackPlayer.duration * 1000)

        // The waveform is built off the main thread on the shared pool. create is set to the
        // result for the latest requested track, or to null when its load fails.
        loadingModel = model
        // Decoding runs on the pool, where context and activity can become null if the fragment
        // detaches meanwhile.
        threadPool.execute {
            var soundFile: DJPadSoundFile2? = null
            try {
                soundFile =
                    DJPadSoundFile2.create(context, model)
            } catch (e: IOException) {
                activity?.let {
                    it.runOnUiThread {
                        Toast.makeText(activity, R.string.mym_djpad_file_not_found, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            binding.myWave.post {
                // Suppose track A is requested and then B before A finishes. A's result sees
                // loadingModel is B and returns, leaving the progress bar and waveform to B's
                // result.
                if (loadingModel !== model) return@post
                create = soundFile
                binding.progressBar.hide()
                binding.myWave.setWaveform(create?.getFrameGains())
                // Tapping or dragging the wave seeks to that point divided by 1000, and it resumes
                // playback if the player was paused.
                binding.myWave.setOnProgressChangedListener { timeInMil, duration ->
                    trackPlayer.seek(timeInMil / 1000)
                    if (!trackPlayer.isPlaying)
                        trackPlayer.playOrPause()
                }
                binding.myWave.invalidate()
            }
        }
    }

    private fun playOrPauseTrack(model: DJPadAudioModel?) {
        // The icon is set before the toggle, and onStartPlay/onPausePlay refresh it again
        // afterwards.
        playerImageControl()
        if (model == null || binding.txtTrackName == null || trackPlayer == null) return
        binding.txtTrackName.text = model.title
        trackPlayer.playOrPause()

    }
    private fun playerImageControl() {
        if (trackPlayer == null || binding.playImage == null)
            return
        // The icon shows pause while playing and play otherwise.
        if (trackPlayer.isPlaying) {
            binding.playImage.setImageResource(R.drawable.djpad_1_pause)
        } else {
            binding.playImage.setImageResource(R.drawable.djpad_1_play)
        }
    }

    override fun onDestroy() {
        stopDrumPlayer()
        trackPlayer.stop()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The callback is removed here because the player is a shared instance that would
        // otherwise keep calling into this fragment's views.
        stopDrumPlayer()
        trackPlayer.stop()
        playerCallback?.let { trackPlayer.removePlayerCallback(it) }
        super.onDestroyView()
    }

    fun stopDrumPlayer() {
        // The saved preference is cleared as well, so the next onViewCreated starts with the bass
        // drum off.
        DJPadSharedPrefs.bassdrum = false
        drumPadPlayer?.bassDrumEnable = false
    }


    private fun startRecording() {
        try {
            // Serves as a toggle: a running recording is stopped, and otherwise a new one is
            // prepared and started.
            if (recorder.isRecording) {
                recorder.stopRecording()
            } else {
                // Android 10+ records into a MediaStore entry under Music/DJ_MUSIC, which is
                // opened for writing. The descriptor is closed right after prepare.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val fileName = DJPadFileUtil.generateRecordNameDate() + ".m4a"
                    val RELATIVE_PATH =
                        (Environment.DIRECTORY_MUSIC + File.separator + "DJ_MUSIC" + File.separator)
                    val uri =
                        MymFileUtils.saveAudioFileToGallery(
                            requireContext(), false, fileName, RELATIVE_PATH
                        )
                    val parcelFileDescriptor =
                        uri?.let { context?.contentResolver?.openFileDescriptor(it, "w") }
                    recorder.prepare(
                        parcelFileDescriptor?.fileDescriptor,
                        MediaRecorder.OutputFormat.MPEG_4,
                        44100,
                        128000
                    )
                    parcelFileDescriptor?.close()
                } else {
                    val file = DJPadFileRepository.getInstance(
                        context,
                        DJPadSharedPrefs
                    ).provideRecordFile()
                    // createNewFile returns false without error when the file already exists.
                    file.createNewFile()
                    recorder.prepare(
                        file.absolutePath,
                        MediaRecorder.OutputFormat.MPEG_4,
                        44100,
                        128000
                    )
                }
                recorder.startRecording()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            context?.let {
                Toast.makeText(it, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored for every request code.
        if (data == null) return
        if (requestCode == REQ_CODE_PICK_SOUND_FILE && resultCode == Activity.RESULT_OK) {
            // API 33 and later use the typed getParcelableExtra. Older versions cast with as?,
            // which yields null for any other type, so nothing is loaded.
            item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra(ExtraUtils.item, DJPadAudioModel::class.java)
            } else data.getParcelableExtra<Parcelable>(ExtraUtils.item) as? DJPadAudioModel
            if (item != null) homeViewModel.loadTrack(item!!)

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The load-track button opens the recordings list under the same request code as the
            // audio picker.
            R.id.btnLoadTrack -> startActivityForResult(
                Intent(activity, DJPadRecordingsActivity::class.java),
                REQ_CODE_PICK_SOUND_FILE
            )
            R.id.btnEqu -> launchSystemEqualizer()
            // This works only after a track has been picked through onActivityResult.
            R.id.playImage -> item?.let { playOrPauseTrack(it) }

            R.id.layoutEnableBassDrum -> {
                if (drumPadPlayer != null) {
                    // toggle returns the new state, which is applied to the player and then saved
                    // so it is restored on the next onViewCreated.
                    val newEnable = binding.btnBassDrumEnable.toggle()
                    drumPadPlayer?.bassDrumEnable = newEnable
                    DJPadSharedPrefs.bassdrum = (drumPadPlayer as DJPadDrumPadPlayer).bassDrumEnable as Boolean
                }
            }


            // A single click uses the view model's default step, while long clicks pass bpmChange.
            R.id.btnBpmDec -> homeViewModel.bpmDec()
            R.id.btnBpmInc -> homeViewModel.bpmInc()
            R.id.btnRec -> {
                // Without the record permission it is asked for, and recording starts once granted.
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
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Every permission result delivered here leads to startRecording. requestCode and
        // grantResults are not read.
        startRecording()
    }
}
