/*
 * Exposes the app's global navigation action to the login fragment as argument-free NavDirections.
 * The class is reached only through its companion because its constructor is private.
 */
package app.lannonix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainNavDirections private constructor() {
    companion object {
        fun actionGlobalFragmentLogin2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_fragmentLogin2)
    }
}
