/*
 * Supplies argument-free navigation directions leaving FragmentSplashScreen, one per action id
 * used by its goToNextScreen, and the private constructor leaves only the companion factories.
 */
package app.views.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.lannonix.R

class FragmentSplashScreenDirections private constructor() {
    companion object {
        fun actionFragmentSplashScreenToFragmentTermsConditions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentSplashScreen_to_fragmentTermsConditions)

        fun actionFragmentSplashScreenToTest2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentSplashScreen_to_test2)
    }
}
