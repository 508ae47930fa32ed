/*
 * Callback an adapter invokes with the clicked view and its item position.
 */
package com.dorredor.soundbooster.colorfuleqapp21.apputils

import android.view.View

interface AdapterItemClickListener {
    fun onItemClick(v: View, position: Int)
}
