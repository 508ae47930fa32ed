/*
 * Describes one tutorial screen and lets it travel in a Parcel. A screen has up to three optional
 * text resources, a required image and an optional background. Each nullable field is written as a
 * 0/1 presence flag, followed by the value only when it is present. CREATOR reads the fields back
 * in the same order, so the writer and the reader must change together.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.configurations

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class TutorialPage(
    val text1Res: Int?,
    val text2Res: Int?,
    val text3Res: Int?,
    @DrawableRes val imageRes: Int,
    @DrawableRes val backgroundRes: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel. For example, text1Res=null and text2Res=5
     * write 0, then 1, 5, before the text3 flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (text1Res == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(text1Res)
        }
        if (text2Res == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(text2Res)
        }
        if (text3Res == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(text3Res)
        }
        out.writeInt(imageRes)
        if (backgroundRes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundRes)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TutorialPage> {
            override fun createFromParcel(parcel: Parcel): TutorialPage {
                // Kotlin evaluates arguments left to right, so each flag is read first and its
                // value is read only when the flag is non-zero.
                return TutorialPage(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TutorialPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
