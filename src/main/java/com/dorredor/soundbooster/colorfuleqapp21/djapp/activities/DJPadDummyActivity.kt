/*
 * An activity that calls finish right after its base onCreate, so it closes at once.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class DJPadDummyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        finish()
    }
}
