/*
 * Hosts the DJ pad screen: it makes sure the pad's sound files are downloaded and then shows one
 * of three pad fragments. onCreate reads a GUI type and an optional ads object from the launch
 * intent, applies the app-wide toolbar and background colours, and registers a receiver for
 * download progress. If every file is already present, the fragment is shown at once. Otherwise
 * DJPadDownloadFilesService is started, and its "action_download_file" broadcasts drive the
 * progress bar, an error toast with a retry button, or the switch to the fragment at 100.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadAds
import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadApp
import com.dorredor.soundbooster.colorfuleqapp21.djapp.R
import com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding.ActivityAdmDjpadBinding
import com.dorredor.soundbooster.colorfuleqapp21.djapp.services.DJPadDownloadFilesService
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_1
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_2
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_3
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadConstants
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadDownloadFiles

class DJPadActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAdmDjpadBinding
    private var guiType: DJPadConstants.GUI_TYPE? = null
    private var ads: DJPadAds? = null

    /**
     * Reads "progress_name", which defaults to 0 when absent. Positive values move the progress
     * bar. A negative value shows a toast and brings back the download button so the user can
     * retry. Exactly 100 also swaps in the pad fragment. A value of 0, or a missing extra, changes
     * nothing.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let { action ->
                if (action == "action_download_file") {
                    val progressVal = intent.getIntExtra("progress_name", 0)
                    if (progressVal > 0) {
                        binding.progressBarLoading.progress = progressVal
                    }
                    if (progressVal < 0) {
                        showDownloadWarning()
                        binding.downloadButton.visibility = View.VISIBLE
                    }else {
                        if (progressVal == 100) {
                            showHomeFragment()
                        }
                    }
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdmDjpadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33+ uses the typed getSerializable. Older releases cast with as?, so a missing or
        // wrong-typed extra gives null, which showHomeFragment treats as GUI type _1.
        guiType = intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("gui_type_name", DJPadConstants.GUI_TYPE::class.java)
            } else {
                bundle.getSerializable("gui_type_name") as? DJPadConstants.GUI_TYPE
            }
        }

        val config = DJPadApp.getInstance()
        // Read the same way as guiType. A null result makes configureAds a no-op, so no ad slots
        // are loaded.
        ads = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ads", DJPadAds::class.java)
        } else {
            intent.getSerializableExtra("ads") as? DJPadAds
        }
        configureAds()

        // A colour of 0 means "not configured". Any other value is used as a colour resource id,
        // not an ARGB value, because it goes through ContextCompat.getColor.
        if (config.toolbarColor != 0) {
            findViewById<View>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, config.toolbarColor))
        }

        if (config.bgColor != 0) {
            findViewById<View>(R.id.root_container).setBackgroundColor(ContextCompat.getColor(this, config.bgColor))
        }


        binding.backImageLayout.setOnClickListener {
            finish()
        }


        // The button is hidden while a retry runs so it cannot start the service twice. The
        // receiver shows it again if the service reports failure.
        binding.downloadButton.setOnClickListener {
            binding.downloadButton.visibility = View.GONE
            startDownloadFileService()
        }

        // The receiver is registered before the download may start so that no progress broadcast
        // is missed. On API 33+ RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadCastReceiver, IntentFilter("action_download_file"), RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(broadCastReceiver, IntentFilter("action_download_file"))
        }
        if (DJPadDownloadFiles.allFilesDownloaded(this)){
            // On recreation the fragment manager restores the fragment it already had, so
            // replacing it again is skipped.
            if (savedInstanceState == null) {
                showHomeFragment()
            }
        } else {
            startDownloadFileService()
        }
    }



    /**
     * Pairs with the registration in onCreate. Without it the receiver would leak and keep
     * touching this activity's binding after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastReceiver)
    }

    override fun onBackPressed() {
        finish()
    }

    companion object {
        @JvmStatic
        fun intent(context: Context) = Intent(context, DJPadActivity::class.java)

        /**
         * With a null context nothing is launched. The two extras are the ones onCreate reads
         * back.
         */
        @JvmStatic
        fun start(context: Context?, guiType: DJPadConstants.GUI_TYPE, ads: DJPadAds?) {
            context?.let { ctx ->
                ctx.startActivity(intent(ctx).putExtra("gui_type_name", guiType).putExtra("ads", ads))
            }
        }
    }



    /**
     * onCreate also calls configureAds, so on first launch both ad slots are loaded twice: once in
     * onCreate and once here.
     */
    override fun onResume() {
        super.onResume()
        configureAds()
    }


    private fun configureAds() {
        ads?.run {
            loadTop(this@DJPadActivity, findViewById(R.id.top))
            loadBottom(this@DJPadActivity, findViewById(R.id.bottom))
        }
    }

    private fun showDownloadWarning() {
        Toast.makeText(this, getString(R.string.mym_djpad_error_occurred_downloading), Toast.LENGTH_LONG).show()
    }

    /**
     * From API 26 a background start has to be a foreground-service start, which obliges the
     * service to call startForeground soon after.
     */
    private fun startDownloadFileService() {
        val downloadService = Intent(this, DJPadDownloadFilesService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(downloadService)
        } else {
            startService(downloadService)
        }
    }


    /**
     * Called from onCreate and from the receiver, which may fire after state has been saved; that
     * is why commits allow state loss. GUI types _1, _2 and _3 map to the matching fragment, and
     * null falls back to DJPadFragment_1.
     */
    fun showHomeFragment() {
        binding.progressBarLoading.visibility = View.GONE
        binding.progressBarText.visibility = View.GONE
        if (guiType != null) {
            if (this.guiType == DJPadConstants.GUI_TYPE._1) {
                val fragment = DJPadFragment_1().apply {}
                supportFragmentManager.beginTransaction().replace(R.id.root_container, fragment)
                    .commitAllowingStateLoss()
            } else if (this.guiType == DJPadConstants.GUI_TYPE._2) {
                val fragment = DJPadFragment_2().apply {}
                supportFragmentManager.beginTransaction().replace(R.id.root_container, fragment)
                    .commitAllowingStateLoss()
            }else if (this.guiType == DJPadConstants.GUI_TYPE._3) {
                val fragment = DJPadFragment_3().apply {}
                supportFragmentManager.beginTransaction().replace(R.id.root_container, fragment)
                    .commitAllowingStateLoss()
            }
        } else {
            val fragment = DJPadFragment_1().apply {}
            supportFragmentManager.beginTransaction().replace(R.id.root_container, fragment)
                .commitAllowingStateLoss()
        }
    }

}
