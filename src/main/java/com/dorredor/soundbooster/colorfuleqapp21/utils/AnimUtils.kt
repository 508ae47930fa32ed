package com.dorredor.soundbooster.colorfuleqapp21.utils

import androidx.navigation.NavOptions

/**
 * This utility object is used to animate specific navigation events, namely slide in left and out right.
 */
class AnimUtils {
    companion object {
        /**
         * Return the navigation animation nav options builder.
         */
        fun getAnimNavOptionsBuilder(): NavOptions.Builder {
            // Pops reuse the push animations, so screens slide in from the left and out to the
            // right in both directions.
            val builder = NavOptions.Builder()
            builder.setEnterAnim(android.R.anim.slide_in_left)
            builder.setExitAnim(android.R.anim.slide_out_right)
            builder.setPopEnterAnim(android.R.anim.slide_in_left)
            builder.setPopExitAnim(android.R.anim.slide_out_right)
            return builder
        }

        /**
         * Build and return the navigation animation nav options.
         */
        fun getAnimNavOptions(): NavOptions {
            // Each call builds a new Builder, so changing one returned builder never affects later
            // options.
            return getAnimNavOptionsBuilder().build()
        }
    }
}
