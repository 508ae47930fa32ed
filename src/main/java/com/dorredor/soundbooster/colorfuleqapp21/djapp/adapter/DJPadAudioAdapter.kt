/*
 * Binds a list of audio items to rows that show title, artist and duration on alternating
 * translucent backgrounds. What a row offers depends on the hosting activity's type. In
 * DJPadSelectAudioActivity, tapping a row hands that item to the activity and the overflow button
 * is hidden. In DJPadRecordingsActivity, the overflow button opens a menu to play, share or delete
 * the recording. Deletion goes through MediaStore or the file repository, chosen by API level, and
 * the activity then reloads its list.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.adapter

import android.app.Activity
import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadRecordingsActivity
import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadSelectAudioActivity
import com.dorredor.soundbooster.colorfuleqapp21.djapp.R
import com.dorredor.soundbooster.colorfuleqapp21.djapp.gone
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.data.DJPadFileRepository
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadAndroidUtils
import com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding.DjpadItemAudioBinding
import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadSharedPrefs

/**
 * audioList is held by reference, so the list the caller changes is the one the adapter reads.
 * Positions index straight into it.
 */
class DJPadAudioAdapter(private val activity: Activity, private val audioList: ArrayList<DJPadAudioModel>) : RecyclerView.Adapter<DJPadAudioAdapter.AudioViewHolder>() {
    override fun getItemCount(): Int {
        return audioList.size
    }

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val audioModel = audioList[position]

        with(holder) {
            itemView.apply {
                // trim only strips the ends. An empty title loses its leading space, but an empty
                // artist still leaves a space before the line break.
                binding.title.text = "${audioModel.title} ${audioModel.artist}\n${audioModel.prettyDuration()}".trim()

                // These are ARGB black at alpha 0x33 and 0x66, so even rows are lighter and odd
                // rows darker.
                setBackgroundColor(if (position % 2 == 0) 0x33000000 else 0x66000000)

                // Hosts other than the two listed get neither the hidden button nor a menu
                // listener. The button is then left as the layout defines it.
                when (activity) {
                    is DJPadSelectAudioActivity -> {
                        binding.btnMore.gone()
                    }
                    is DJPadRecordingsActivity -> {
                        binding.btnMore.setOnClickListener { v ->
                            val popupMenu = PopupMenu(context, binding.anchor)
                            popupMenu.inflate(R.menu.djpad_menu_recordings)
                            // Force the popup to show the menu item icons
                            try {
                                // Looks up the private mPopup field by name and calls
                                // setForceShowIcon on it. Any failure, such as the field being
                                // absent, is caught, and the menu is simply shown without icons.
                                val fields = popupMenu.javaClass.declaredFields
                                for (field in fields) {
                                    if ("mPopup" == field.name) {
                                        field.isAccessible = true
                                        val menuPopupHelper = field[popupMenu]
                                        val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                                        val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                                        setForceIcons.invoke(menuPopupHelper, true)
                                        break
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            popupMenu.show()
                            // The listener is attached after show(), but clicks only arrive later,
                            // so every choice still reaches it. Unknown item ids fall back to
                            // play, and returning true marks the click as handled.
                            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                                when (item.itemId) {
                                    R.id.action_play -> {
                                        play(audioModel)
                                    }
                                    R.id.action_share -> {
                                        share(audioModel)
                                    }
                                    R.id.action_delete -> {
                                        delete(audioModel)
                                    }
                                    else -> play(audioModel)
                                }
                                true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        return AudioViewHolder(DjpadItemAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun share(audioModel: DJPadAudioModel) {
        DJPadAndroidUtils.shareAudioFile(activity, audioModel)
    }

    /**
     * Only DJPadRecordingsActivity receives the item. In any other host play does nothing.
     */
    private fun play(audioModel: DJPadAudioModel) {
        when (activity) {
            is DJPadRecordingsActivity -> {
                activity.onSelectAudio(audioModel)
            }
        }
    }

    /**
     * Three paths by API level. On R+ a MediaStore delete request asks the user to confirm, with
     * request code 1. On Q a direct delete is tried, and a RecoverableSecurityException launches
     * its user action with request code 0, while any other SecurityException is rethrown. Below Q
     * the repository deletes the file by path. The list reload runs right after the request is
     * issued, even on paths that are still waiting for the user.
     */
    private fun delete(audioModel: DJPadAudioModel) {
        val dialog: Dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.mym_djpad_delete_title)
            .setMessage(activity.getString(R.string.mym_djpad_delete_message, audioModel.title))
            .setPositiveButton(R.string.mym_djpad_delete_yes) { dialogInterface, i ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val ids = listOf(audioModel.uri)
                    val pi = MediaStore.createDeleteRequest(activity.contentResolver, ids)
                    try {
                        ActivityCompat.startIntentSenderForResult(activity, pi.intentSender, 1, null, 0, 0, 0, null)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            audioModel.uri?.let { activity.contentResolver.delete(it, null, null) }
                        } catch (e: SecurityException) {
                            val recoverableSecurityException: RecoverableSecurityException?
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (e is RecoverableSecurityException) {
                                    recoverableSecurityException = e
                                } else {
                                    recoverableSecurityException = null
                                }
                                if (recoverableSecurityException == null) {
                                    throw SecurityException()
                                }
                                val intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender()
                                activity.startIntentSenderForResult(intentSender, 0, null, 0, 0, 0, null)
                            } else {
                                throw SecurityException()
                            }
                        }
                    } else {
                        // Pre-Q storage allows deleting by file path, so the item's path is used
                        // instead of its content uri.
                        DJPadFileRepository.getInstance(activity, DJPadSharedPrefs).deleteRecordFile(audioModel.path)
                    }
                }
                if (activity is DJPadRecordingsActivity) {
                    activity.loadAudioFiles()
                }
            }
            .setNegativeButton(R.string.mym_djpad_delete_no) { dialogInterface, i ->

            }
            .create()
        // The negative button has an empty handler, so choosing it only dismisses the dialog.
        dialog.show()
    }

    /**
     * The click listener is set once per holder. It reads bindingAdapterPosition at click time, so
     * a recycled holder always selects the item it currently shows rather than the one it was
     * created for.
     */
    inner class AudioViewHolder(val binding: DjpadItemAudioBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { 
                when (activity) {
                    is DJPadSelectAudioActivity -> {
                        activity.onSelectAudio(audioList[bindingAdapterPosition])
                    }
                }
            }
        }
    }

}
