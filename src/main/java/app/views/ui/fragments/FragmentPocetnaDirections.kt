/*
 * Supplies argument-free navigation directions leaving FragmentPocetna, each wrapping one action
 * resource id, and the private constructor leaves only the companion factories for use.
 */
package app.views.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.lannonix.R

class FragmentPocetnaDirections private constructor() {
    companion object {
        fun actionFragmentPocetnaToFragmentRubrika(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentPocetna_to_fragmentRubrika)

        fun actionFragmentPocetnaToFragmentPretraga(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentPocetna_to_fragmentPretraga)
    }
}
