/*
 * Fills a RecyclerView with every external audio entry that MediaStore reports, loaded on
 * DJPadFragment_1.threadPool once audio permission is held. The projection is chosen once at
 * construction according to API level. The cursor loop reads columns by position, so indexes 1–4
 * depend on the projection's order. Rows are appended to audioList, which the adapter shares, and
 * a main-looper post then shows and refreshes the list.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp

import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorredor.soundbooster.colorfuleqapp21.djapp.adapter.DJPadAudioAdapter
import com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding.ActivityDjpadSelectAudioBinding
import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_1
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils

/**
 * Lists all audio on the device, newest first, and returns the chosen item as the "item" extra
 * with RESULT_OK.
 */
class DJPadSelectAudioActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDjpadSelectAudioBinding
    private val audioList: ArrayList<DJPadAudioModel>
    /**
     * The order is id, artist, title, _data, then duration on API 29+ only; index 0 is never read.
     */
    private val projection: Array<String>

    init {
        audioList = ArrayList()
        projection = if (Build.VERSION.SDK_INT >= 29) {
            arrayOf<String>("_id", "artist", "title", "_data", "duration")
        } else arrayOf<String>(
            "_id", "artist", "title", "_data"
        )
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
        // Without permission the request is made, and onRequestPermissionsResult then loads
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

    private fun loadAudioFiles() {
        DJPadFragment_1.threadPool.execute(
            Runnable {
                var cur: Cursor? = null
                try {
                    // A null selection takes all audio rows, and "date_added DESC" puts the newest
                    // first.
                    cur = this@DJPadSelectAudioActivity.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC")
                    // A null cursor throws at cur!! and lands in the catch below, which posts the
                    // "Error" toast.
                    while (cur!!.moveToNext()) {
                        val audioModel = DJPadAudioModel()
                        audioModel.artist = cur.getString(1)
                        audioModel.title = cur.getString(2)
                        // On devices below API 29, duration is not read and keeps the model's
                        // default value.
                        audioModel.path = cur.getString(3)
                        // The duration column is only part of the projection on API 29+
                        if (projection.size > 4) {
                            audioModel.duration = cur.getLong(4)
                        }
                        this.audioList.add(audioModel)
                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(Runnable {
                        binding.progressBar.hide()
                        binding.audioRecyclerView.show()
                        binding.audioRecyclerView.getAdapter()?.notifyDataSetChanged()
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(Runnable {
                        binding.progressBar.hide()
                        this.toast("Error")
                    })
                } finally {
                    // Runs after both success and failure, so the cursor is closed even when the
                    // catch has handled an exception.
                    cur?.close()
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
