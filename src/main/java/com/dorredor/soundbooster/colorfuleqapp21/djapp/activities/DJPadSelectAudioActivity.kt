/*
 * Lists the device's audio from MediaStore, newest first, and hands the picked entry back to the
 * caller as an activity result. onCreate binds the layout and attaches an adapter over the shared
 * audioList. If storage permission is already held, it loads at once; otherwise the permission
 * helper has already asked for it, and onRequestPermissionsResult starts the load once every
 * permission is granted. Loading runs on DJPadFragment_1.threadPool, appends rows to audioList,
 * then posts to the main thread to hide the progress bar, show the list and refresh the adapter.
 * onSelectAudio puts the chosen model in the result under "item" and closes the screen.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorredor.soundbooster.colorfuleqapp21.djapp.R
import com.dorredor.soundbooster.colorfuleqapp21.djapp.adapter.DJPadAudioAdapter
import com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding.ActivityDjpadSelectAudioBinding
import com.dorredor.soundbooster.colorfuleqapp21.djapp.hide
import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel
import com.dorredor.soundbooster.colorfuleqapp21.djapp.show
import com.dorredor.soundbooster.colorfuleqapp21.djapp.toast
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_1
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadPermissionUtil

class DJPadSelectAudioActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before initViews and any load, so the blocks the loader posts can use
     * it.
     */
    private lateinit var binding: ActivityDjpadSelectAudioBinding
    /**
     * The same instance is given to the adapter in initViews and is never replaced, so rows show
     * up only after the loader appends to it and the posted notifyDataSetChanged runs.
     */
    private val audioList = ArrayList<DJPadAudioModel>()
    /**
     * Column order matters: the loader reads positions 1, 2 and 3 as artist, title and path. It
     * reads position 4 as duration only on API 29 and above, the only case where that column is in
     * the array.
     */
    private val projection = if (Build.VERSION.SDK_INT >= 29) {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION
        )
    } else {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityDjpadSelectAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.djpad_ic_back)
        supportActionBar?.elevation = 0F

        initViews()

        // A false result means checkStorage has already requested the permission, so loading
        // continues in onRequestPermissionsResult.
        if (DJPadPermissionUtil.checkStorage(this))
            loadAudioFiles()
    }

    /**
     * The toolbar's up arrow behaves the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun initViews() {
        binding.audioRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.audioRecyclerView.adapter = DJPadAudioAdapter(this, audioList)
    }

    private fun loadAudioFiles() {
        // The query runs off the main thread, and views are touched only inside the blocks posted
        // to the main Looper.
        DJPadFragment_1.threadPool.execute {
            try {
                // A null selection returns every row of the external audio table, sorted by
                // DATE_ADDED descending so the newest file comes first. use closes the cursor even
                // when reading throws, and a null cursor fails at the !! and ends up in the catch
                // branch.
                contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    "${MediaStore.Audio.Media.DATE_ADDED} DESC"
                )
                .use { cursor ->
                    while (cursor!!.moveToNext()) {
                        audioList.add(
                            DJPadAudioModel().apply {
                                artist = cursor.getString(1)
                                title = cursor.getString(2)
                                path = cursor.getString(3)
                                // The duration column is only part of the projection on API 29+
                                if (Build.VERSION.SDK_INT >= 29) {
                                    duration = cursor.getLong(4)
                                }
                            }
                        )
                    }
                }

                // Views may only be changed on the main thread, so the finished list is posted
                // there.
                Handler(Looper.getMainLooper())
                    .post {
                        binding.progressBar.hide()
                        binding.audioRecyclerView.show()
                        binding.audioRecyclerView.adapter?.notifyDataSetChanged()
                    }
            } catch (e: Exception) {
                // Any failure in the query or while reading rows hides the spinner and shows a
                // generic toast instead of the list.
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    binding.progressBar.hide()
                    toast("Error")
                }
            }
        }
    }

    /**
     * Returns the model to the caller with RESULT_OK under the extra key "item" and closes this
     * screen.
     */
    fun onSelectAudio(audioModel: DJPadAudioModel) {
        val resultIntent = Intent()
        resultIntent.putExtra("item", audioModel)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The request code is not checked. An empty grantResults array, as when the request is
     * cancelled, counts as a denial, and so does any single denied entry.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            loadAudioFiles()
        } else {
            binding.progressBar.hide()
            toast("Storage permission denied")
        }
    }
}
