/*
 * Callbacks that BaseDialogFragment invokes before dismissing for each control.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.dialogfragments

interface BaseDialogListener {
    fun onLeftButtonClick()
    fun onRightButtonClick()
    fun onCloseClick()
}
