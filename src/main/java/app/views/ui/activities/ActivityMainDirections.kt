/*
 * Exposes the global navigation action to the login screen by forwarding to MainNavDirections,
 * with access only through the companion.
 */
package app.views.ui.activities

import androidx.navigation.NavDirections

import app.lannonix.MainNavDirections

class ActivityMainDirections private constructor() {
    companion object {
        fun actionGlobalFragmentLogin2(): NavDirections {
            return MainNavDirections.actionGlobalFragmentLogin2()
        }
    }
}
