/*
 * Kotlin extension helpers for visibility changes, short and long toasts, text colours from
 * resources, pressed/unpressed image selectors, JPEG bytes from images, and briefly disabling a
 * view against repeat taps. Each helper stands alone and keeps no state, apart from the delayed
 * re-enable that preventDoubleClick posts to the view.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import java.io.ByteArrayOutputStream

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, while gone() gives it up.
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(@StringRes stringId: Int) {
    Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show()
}

fun Context.toastLong(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE; a visible view becomes GONE,
 * not INVISIBLE.
 */
fun View.toggleVisibility() {
    this.visibility =
        if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * Pairs states[i] with drawables[i] by index, so drawables must be at least as long as states or
 * indexing throws; the result is always a non-null StateListDrawable.
 */
private fun createSelectorsWithStates(states: IntArray, drawables: Array<Drawable?>): StateListDrawable? {
    val drawable = StateListDrawable()
    for (i in states.indices) {
        drawable.addState(intArrayOf(states[i]), drawables[i])
    }
    return drawable
}

fun ImageView.setPressedDrawables(@DrawableRes drawableIdPressed: Int, @DrawableRes drawableIdUnpressed: Int) {
    // A negated attribute means "not pressed". StateListDrawable uses the first entry that
    // matches, so the pressed drawable is listed first.
    val states = intArrayOf(android.R.attr.state_pressed, -android.R.attr.state_pressed)
    val drawables = arrayOfNulls<Drawable>(2)
    drawables[0] = ContextCompat.getDrawable(context, drawableIdPressed)
    drawables[1] = ContextCompat.getDrawable(context, drawableIdUnpressed)
    this.setImageDrawable(createSelectorsWithStates(states, drawables))
}

fun ImageView.getByte(): ByteArray? {
    val drawable = this.drawable ?: return null
    // Returns null only when there is no drawable; a drawable that is not a BitmapDrawable makes
    // the cast throw ClassCastException.
    return (drawable as BitmapDrawable).bitmap.getByte()
}

fun Bitmap.getByte(): ByteArray? {
    return try {
        val baos = ByteArrayOutputStream()
        // JPEG at quality 100 still has no alpha channel, so transparent pixels do not survive.
        this.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        baos.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun TextView.setTextColorResId(@ColorRes textColor: Int) {
    this.setTextColor(ContextCompat.getColor(context, textColor))
}

fun View.preventDoubleClick() {
    // The view is disabled for 1000 ms and then re-enabled by a delayed post on the same view.
    this.isEnabled = false
    this.postDelayed({ this.isEnabled = true }, 1000)
}
