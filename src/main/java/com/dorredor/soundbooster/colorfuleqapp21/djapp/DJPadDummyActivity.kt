/*
 * Activity that finishes itself as soon as it is created, so it never shows a layout of its own.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class DJPadDummyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.finish()
    }
}
