package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.content.Context
import androidx.annotation.DimenRes

/**
 * This utility object is used to resolve dimensions like fixed dimension sizes.
 */
object MymDimensionUtils {

    /**
     * Resolve the dimension occurring at [id] from the [context], divided by the display density.
     */
    fun getDimension(context:Context?, @DimenRes id: Int): Float {
        if (id == 0) {
            return 0F
        }
        if (context == null) {
            return 0F
        }

        // The result is in dp: getDimension returns pixels, which are divided by the density.
        // Example: a 16dp resource gives 48px at density 3.0, so 16 is returned.
        return context.resources.getDimension(id) / context.resources.displayMetrics.density
    }
}
