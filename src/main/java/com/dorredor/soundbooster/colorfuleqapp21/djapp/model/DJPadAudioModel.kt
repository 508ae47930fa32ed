/*
 * Carries one track's title, artist, path, Uri and duration between Android components as a
 * Parcelable. writeToParcel writes the five fields in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadTimeUtils

data class DJPadAudioModel(
    var title: String? = "",
    var artist: String? = "",
    var path: String? = "",
    var uri: Uri? = null,
    var duration: Long = 0
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Swapping a line on either
     * side would silently put values into the wrong properties. Null strings in the parcel stay
     * null here, not "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readLong()
    ) {
    }

    fun prettyDuration(): String {

        return DJPadTimeUtils.formatTimeIntervalMinSec(duration)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeString(path)
        // Uri is itself Parcelable, so it is nested with its own class loader on the read side.
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DJPadAudioModel> {
        override fun createFromParcel(parcel: Parcel): DJPadAudioModel {
            return DJPadAudioModel(parcel)
        }

        override fun newArray(size: Int): Array<DJPadAudioModel?> {
            return arrayOfNulls(size)
        }
    }
}
