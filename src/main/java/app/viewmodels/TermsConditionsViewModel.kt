/*
 * Tracks the terms checkbox, which starts false, and a navigation target id for the screen to
 * observe. setTermsChecked resets the pending target to null before storing the new checkbox
 * value. goToScreen maps indexes 0 to 2 to three navigation actions.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.lannonix.R

class TermsConditionsViewModel: ViewModel() {

    init {
        println("CREATED")
    }

    private val _termsChecked = MutableLiveData(false)
    val termsChecked: LiveData<Boolean> get() = _termsChecked

    fun setTermsChecked(newValue: Boolean) {
        // Resetting to null first means observers see no pending destination after the checkbox
        // changes.
        _screenNav.value = null
        _termsChecked.value = newValue
    }


    private val _screenNav = MutableLiveData<Int?>()
    val screenNav: LiveData<Int?> get() = _screenNav

    override fun onCleared() {
        super.onCleared()
    }

    private val actionToNavigation =
        arrayOf(
            0 to R.id.action_fragmentTermsConditions_to_fragmentRegister,
            1 to R.id.action_fragmentTermsConditions_to_fragmentLogin,
            2 to R.id.action_fragmentTermsConditions_to_MainActivity
        )

    // Go to screen
    fun goToScreen(screenType: Int) {
        // Only 0, 1 and 2 are valid here; any other value throws ArrayIndexOutOfBoundsException.
        _screenNav.value = actionToNavigation[screenType].second
    }
}
