/*
 * Supplies argument-free navigation directions leaving FragmentTermsConditions toward three
 * destinations, each wrapping one action resource id. Because of the private constructor, these
 * are reached only through the companion object, for example
 * FragmentTermsConditionsDirections.actionFragmentTermsConditionsToFragmentLogin().
 */
package app.views.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.lannonix.R

class FragmentTermsConditionsDirections private constructor() {
    companion object {
        fun actionFragmentTermsConditionsToFragmentRegister(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentTermsConditions_to_fragmentRegister)

        fun actionFragmentTermsConditionsToFragmentLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentTermsConditions_to_fragmentLogin)

        fun actionFragmentTermsConditionsToMainActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentTermsConditions_to_MainActivity)
    }
}
