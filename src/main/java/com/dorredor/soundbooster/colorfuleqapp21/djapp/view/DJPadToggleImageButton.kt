/*
 * Image view that acts as a two-state toggle, showing one of two drawables according to checked.
 * init must set both resource IDs first, since they start at 0.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

class DJPadToggleImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    @DrawableRes
    var selectedResId = 0

    @DrawableRes
    var unSelectedResId = 0

    var checked = false

    fun init(@DrawableRes selected: Int, @DrawableRes unselected: Int, initialState: Boolean = false) {
        selectedResId = selected
        unSelectedResId = unselected
        // Applies the initial drawable immediately rather than waiting for the first toggle.
        select(initialState)
    }

    fun select(select: Boolean) {
        checked = select
        // The else-if branch always holds when it is reached.
        if (checked) setImageResource(selectedResId)
        else if (!checked) setImageResource(unSelectedResId)
    }

    /**
     * Flips the state and returns the new one. For example, unchecked becomes checked and returns
     * true.
     */
    fun toggle(): Boolean {
        select(!checked)
        return checked
    }

}
