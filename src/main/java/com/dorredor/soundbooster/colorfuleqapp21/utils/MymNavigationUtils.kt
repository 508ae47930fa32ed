/*
 * Wraps NavController.navigate so that a move happens only while the controller's current
 * destination is the id the caller expects. A repeated call made after the first one has already
 * left that destination is ignored. Each public overload forwards to navigateSafely, filling
 * unused arguments with -1 or null, and which arguments are non-null decides which navigate form
 * is used.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

class MymNavigationUtils {
    companion object {
        @JvmStatic
        fun navigate(navController: NavController, @IdRes currentId: Int, navDirections: NavDirections) {
            // The -1 destination is never read, because a non-null direction takes precedence in
            // navigateSafely.
            navigateSafely(navController, currentId, -1, null, null, navDirections)
        }

        @JvmStatic
        fun navigate(navController: NavController, @IdRes currentId: Int, @IdRes destinationId: Int) {
            navigateSafely(navController, currentId, destinationId, null, null, null)
        }

        @JvmStatic
        fun navigate(
            navController: NavController,
            @IdRes currentId: Int,
            @IdRes destinationId: Int,
            bundle: Bundle?
        ) {
            navigateSafely(navController, currentId, destinationId, bundle, null, null)
        }

        @JvmStatic
        fun navigate(
            navController: NavController,
            @IdRes currentId: Int,
            @IdRes destinationId: Int,
            bundle: Bundle?,
            options: NavOptions?
        ) {
            navigateSafely(navController, currentId, destinationId, bundle, options, null)
        }

        private fun navigateSafely(
            navController: NavController,
            @IdRes currentId: Int,
            @IdRes destinationId: Int,
            bundle: Bundle?,
            options: NavOptions?,
            direction: NavDirections?
        ) {
            // On a mismatch, or when there is no current destination, this returns silently
            // without navigating.
            if (!isCurrent(navController, currentId)) return
            // Precedence is directions, then options, then bundle, then the plain id. Example:
            // navigate(nc, a, b, bundle, null) has null options and a non-null bundle, so it calls
            // navigate(b, bundle).
            if (direction != null) {
                navController.navigate(direction)
            } else if (options != null) {
                navController.navigate(destinationId, bundle, options)
            } else if (bundle != null) {
                navController.navigate(destinationId, bundle)
            } else {
                navController.navigate(destinationId)
            }
        }

        /**
         * A null controller or a null current destination yields null, which never equals an Int
         * id, so the result is false.
         */
        @JvmStatic
        fun isCurrent(navController: NavController?, currentId: Int): Boolean {
            return navController?.currentDestination?.id == currentId
        }
    }
}
