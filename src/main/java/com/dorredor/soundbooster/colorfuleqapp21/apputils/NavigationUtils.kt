/*
 * Navigation helpers that fire an action only while the NavController sits on the destination the
 * caller expects; otherwise the call does nothing. The two shorter overloads fill the missing
 * arguments and options with null and delegate to the full version.
 */
package com.dorredor.soundbooster.colorfuleqapp21.apputils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions

class NavigationUtils {
    companion object {

        fun navigateSafely(
            navController: NavController,
            @IdRes actionId: Int, @IdRes currentId: Int
        ) {
            navigateSafely(
                navController, actionId, currentId,
                null, null
            )
        }

        fun navigateSafely(
            navController: NavController,
            @IdRes actionId: Int, @IdRes currentId: Int,
            args: Bundle?
        ) {
            navigateSafely(
                navController, actionId, currentId,
                args, null
            )
        }

        fun navigateSafely(
            navController: NavController,
            @IdRes actionId: Int, @IdRes currentId: Int,
            args: Bundle?, navOptions: NavOptions?
        ) {
            // Example: a second tap arrives after the first has already moved to the next screen.
            // The current id no longer equals currentId, so the call is skipped instead of asking
            // navigate for an action that may not exist from the new destination.
            if (navController.currentDestination != null && navController.currentDestination!!.id == currentId) {
                // Uses the narrowest navigate overload. Options take priority and carry args along
                // with them, even when args is null.
                if (navOptions != null) {
                    navController.navigate(actionId, args, navOptions)
                } else if (args != null) {
                    navController.navigate(actionId, args)
                } else {
                    navController.navigate(actionId)
                }
            }
        }
    }
}
