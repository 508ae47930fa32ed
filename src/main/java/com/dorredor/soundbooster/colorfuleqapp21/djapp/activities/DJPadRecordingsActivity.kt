/*
 * Lists DJ pad recordings and hands the one the user picks back to the calling activity as a
 * result. onCreate sets up the toolbar and an adapter over audioList, then loads at once if
 * DJPadPermissionUtil.checkStorage passes; otherwise loading waits for onRequestPermissionsResult.
 * loadAudioFiles reads MediaStore on Android 10 and later, or a recordings folder before that. It
 * then publishes the sorted list on the main thread. onSelectAudio returns a chosen item with
 * RESULT_OK and closes the screen.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R
import com.dorredor.soundbooster.colorfuleqapp21.djapp.adapter.DJPadAudioAdapter
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.data.DJPadFileRepository
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadAndroidUtils
import com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding.ActivityDjpadSelectAudioBinding
import com.dorredor.soundbooster.colorfuleqapp21.djapp.hide
import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel
import com.dorredor.soundbooster.colorfuleqapp21.djapp.show
import com.dorredor.soundbooster.colorfuleqapp21.djapp.toast
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_1
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadPermissionUtil
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadSharedPrefs

import java.io.File

/**
 * Extra key under which onSelectAudio stores the chosen DJPadAudioModel in the result Intent.
 */
const val INTENT_ITEM = "item"

class DJPadRecordingsActivity : AppCompatActivity() {

    /**
     * Given to the adapter in initViews. Its contents are swapped only on the main thread, after a
     * load finishes.
     */
    private val audioList = arrayListOf<DJPadAudioModel>()
    private lateinit var binding: ActivityDjpadSelectAudioBinding

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Routes the toolbar's up arrow through onBackPressed and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDjpadSelectAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.djpad_ic_back)
        supportActionBar?.elevation = 0F

        initViews()

        if (DJPadPermissionUtil.checkStorage(this)) {
            loadAudioFiles()
        }
    }

    /**
     * Loads no matter what the request code or the grant results are.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        loadAudioFiles()
    }

    private fun initViews() {
        binding.audioRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.audioRecyclerView.adapter = DJPadAudioAdapter(this, audioList)
    }

    /**
     * putExtra needs DJPadAudioModel to be Parcelable or Serializable. setResult runs before
     * finish, so the caller receives RESULT_OK together with the item.
     */
    fun onSelectAudio(audioModel: DJPadAudioModel) {
        Intent().apply {
            putExtra(INTENT_ITEM, audioModel)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    fun loadAudioFiles() {
        // Runs on the shared pool and fills a local list. The adapter's audioList is replaced and
        // the view refreshed only through the main-looper post.
        DJPadFragment_1.threadPool.execute {
            try {
                val audioList = arrayListOf<DJPadAudioModel>()
                // Android 10 and later: query the audio collection for items whose relative path
                // is exactly Music/DJ_MUSIC/, trailing separator included.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val selection = MediaStore.MediaColumns.RELATIVE_PATH + "=?"
                    val selectionArgs = arrayOf(Environment.DIRECTORY_MUSIC + File.separator + "DJ_MUSIC" + File.separator)
                    val cursor = contentResolver.query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        selection,
                        selectionArgs,
                        null
                    )
                    try {
                        val nameColIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                        val idColIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        // The !! throws if query returned null. The outer catch then hides the
                        // progress bar and shows the error toast.
                        while (cursor!!.moveToNext()) {
                            val audioItem = DJPadAudioModel()
                            audioItem.artist = ""

                            audioItem.title = nameColIndex?.let { cursor.getString(it) }.toString()

                            audioItem.uri = Uri.withAppendedPath(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                "" + idColIndex?.let { cursor.getString(it) }
                            )
                            // Duration is read once per item here, so every file costs one read
                            // before anything appears on screen.
                            audioItem.duration = DJPadAndroidUtils.readRecordDuration(applicationContext, audioItem.uri) / 1000
                            audioList.add(audioItem)

                        }
                    } finally {
                        cursor?.close()
                    }

                } else {
                    // Before Android 10: scan the repository's recording directory for names
                    // ending in m4a. This branch sets path and no uri; the Q branch sets uri and
                    // no path.
                    val dir = DJPadFileRepository.getInstance(this, DJPadSharedPrefs).recordingDir
                    val listFile = dir.listFiles { _, name -> name.endsWith("m4a") }
                    listFile.forEach {
                        val audioItem = DJPadAudioModel()
                        audioItem.artist = ""
                        audioItem.title = it.name
                        audioItem.path = it.absolutePath
                        audioItem.duration = DJPadAndroidUtils.readRecordDuration(it) / 1000
                        audioList.add(audioItem)
                    }
                }
                // Sorting by title and then reversing gives descending title order, e.g. a, c, b
                // becomes c, b, a. With zero or one item, only the reverse runs, and it changes
                // nothing.
                if (audioList.size > 1) audioList.sortBy { it.title }
                audioList.reverse()

                // The views and the activity's list are touched only here on the main looper,
                // never from the pool thread.
                Handler(Looper.getMainLooper()).post {
                    this@DJPadRecordingsActivity.audioList.clear()
                    this@DJPadRecordingsActivity.audioList.addAll(audioList)
                    binding.progressBar.hide()
                    binding.audioRecyclerView.show()
                    binding.audioRecyclerView.adapter?.notifyDataSetChanged()
                }

            } catch (e: Exception) {
                // Any failure in querying, listing or reading durations lands here, and the list
                // shown before stays as it was.
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    binding.progressBar.hide()
                    toast("Error")
                }
            }
        }
    }
}
