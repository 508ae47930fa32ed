/*
 * Lists the app's own recordings and hands the tapped one back to the caller as the "item" extra
 * with RESULT_OK. Loading runs on DJPadFragment_1.threadPool. On API 29+ it queries MediaStore for
 * audio whose relative path is the Music/DJ_MUSIC folder; on older devices it reads the .m4a files
 * in the repository's recording directory. Each load builds a separate list off the main thread,
 * then a main-looper post swaps it into audioList, which the adapter shares, and refreshes the
 * RecyclerView. Loads start in onCreate when audio permission is held, after any permission
 * result, and after any RESULT_OK from onActivityResult.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorredor.soundbooster.colorfuleqapp21.djapp.adapter.DJPadAudioAdapter
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.data.DJPadFileRepository
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadAndroidUtils
import com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding.ActivityDjpadSelectAudioBinding
import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_1
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadSharedPrefs
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils

import java.io.File

class DJPadRecordingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDjpadSelectAudioBinding
    /**
     * The same instance is handed to DJPadAudioAdapter in initViews, so it is only changed in
     * place (clear/addAll) and never reassigned.
     */
    private val audioList: ArrayList<DJPadAudioModel>

    init {
        audioList = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDjpadSelectAudioBinding.inflate(
            this.layoutInflater)
        setContentView((binding.getRoot()))
        val actionBar = supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.djpad_ic_back)
        actionBar?.elevation = 0f
        initViews()
        // Without audio permission it is asked for; onRequestPermissionsResult then loads
        // whatever the grant results are.
        if (MymPermissionUtils.checkPermissionForAudio()) {
            loadAudioFiles()
        } else {
            MymPermissionUtils.checkPermissionForAudio(null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        this.loadAudioFiles()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The system's delete confirmation (request codes 0 and 1 of the adapter) ends here.
        if (resultCode == RESULT_OK) loadAudioFiles()
    }

    /**
     * putExtra accepts the model only as a Serializable or Parcelable, so DJPadAudioModel must
     * stay one of those for this call to compile.
     */
    fun onSelectAudio(audioModel: DJPadAudioModel) {
        val intent = Intent()
        intent.putExtra("item", audioModel)
        this.setResult(RESULT_OK, intent)
        this.finish()
    }

    private fun initViews() {
        binding.audioRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.audioRecyclerView.setAdapter(DJPadAudioAdapter(this, this.audioList))
    }

    fun loadAudioFiles() {
        // The Runnable runs off the main thread, so every touch of binding or this.audioList below
        // goes through a main-looper post.
        DJPadFragment_1.threadPool.execute(
            Runnable {
                try {
                    // Filled into a fresh list so a repeat call, such as the one after the permission
                    // result, does not add entries twice.
                    val audioList = ArrayList<DJPadAudioModel>()
                    if (Build.VERSION.SDK_INT >= 29) {
                        // MediaStore stores relative_path with a trailing separator, so the exact
                        // match needs it, e.g. "Music/DJ_MUSIC/".
                        val where = arrayOf<String?>(Environment.DIRECTORY_MUSIC + File.separator + "DJ_MUSIC" + File.separator)
                        // A null projection returns every column and no sort order is given;
                        // ordering happens after the loop.
                        val cursor: Cursor? = this@DJPadRecordingsActivity.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "relative_path=?", where, null)
                        try {
                            // A missing column throws IllegalArgumentException, and a null cursor
                            // fails at cursor!! below; both reach the outer catch, which shows the
                            // "Error" toast.
                            val titleColumn: Int? = cursor?.getColumnIndexOrThrow("_display_name")
                            val idColumn: Int? = cursor?.getColumnIndexOrThrow("_id")
                            while (cursor!!.moveToNext()) {
                                val audioModel = DJPadAudioModel()
                                audioModel.artist = ""
                                // A NULL display name becomes the text "null" through toString().
                                audioModel.title = titleColumn?.let { cursor.getString(it) }.toString()
                                // Builds the item's content URI from its _id, e.g. id 42 gives
                                // .../audio/media/42.
                                audioModel.uri =
                                    Uri.withAppendedPath(
                                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                        "" + idColumn?.let { cursor.getString(it) }
                                    )
                                // Integer division by 1000 truncates, e.g. 61999 becomes 61.
                                audioModel.duration =
                                    DJPadAndroidUtils.readRecordDuration(
                                        this@DJPadRecordingsActivity.applicationContext,
                                        audioModel.uri
                                    )
                                    .toLong() / 1000
                                audioList.add(audioModel)
                            }
                        } finally {
                            cursor?.close()
                        }
                    } else {
                        val recordDir: File =
                            DJPadFileRepository.getInstance(this, DJPadSharedPrefs).recordingDir
                        // listFiles returns null when the directory is missing or unreadable, and
                        // !! then throws into the outer catch. The filter matches any name ending
                        // in "m4a", with or without a dot.
                        for (file in (recordDir.listFiles({ dir: File?, filename: String -> filename.endsWith("m4a") })!!)) {
                            val audioModel = DJPadAudioModel()
                            audioModel.artist = ""
                            audioModel.title = file.name
                            audioModel.path = file.absolutePath
                            audioModel.duration = DJPadAndroidUtils.readRecordDuration(file)
                                .toLong(
                            ) / 1000
                            audioList.add(audioModel)
                        }
                    }
                    // Sorting ascending by title and then reversing gives descending titles, e.g.
                    // "b","a","c" becomes "c","b","a".
                    if (audioList.size > 1) {
                        audioList.sortBy(DJPadAudioModel::title)
                    }
                    audioList.reverse()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(Runnable {
                        // The swap happens on the main thread, so the adapter never sees a
                        // half-built list.
                        this.audioList.clear()
                        this.audioList.addAll(audioList)
                        binding.progressBar.hide()
                        binding.audioRecyclerView.show()
                        binding.audioRecyclerView.getAdapter()?.notifyDataSetChanged()
                    })
                } catch (e: Exception) {
                    // On failure the progress bar is hidden, but the RecyclerView keeps its
                    // previous contents and visibility.
                    e.printStackTrace()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(Runnable {
                        binding.progressBar.hide()
                        this.toast("Error")
                    })
                }
            }
        )
    }

    /**
     * The toolbar's up arrow takes the same path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        this.onBackPressed()
        return true
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }
}
