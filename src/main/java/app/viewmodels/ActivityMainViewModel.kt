/*
 * Serves the main screen: it exposes the stored user from the repository and several LiveData
 * flags that the UI observes for menu, login and avatar navigation, and it toggles the
 * notification setting. The toggle is optimistic: the flipped value is saved locally first, then
 * an Apollo mutation runs on an IO coroutine, and the local value is flipped back if that call
 * fails.
 */
package app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.service.network.Apolo
import app.service.repositories.UserRepository

import com.apollographql.apollo.coroutines.toDeferred
import com.apollographql.apollo.request.RequestHeaders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.UpdateProfileMutation

class ActivityMainViewModel(application: Application) : AndroidViewModel(application) {
    // dependencies
    private var viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    private var apolloClient = Apolo.getApolloClient(null)
    private var userRepository = UserRepository(application)

    // live data owned
    val loggedUser = userRepository.getUser()

    // state values
    private val _slideMenuOpened = MutableLiveData(-1)
    /**
     * Starts at -1, so the first toggle yields 1 (because -1 is not 0); after that it alternates
     * between 0 and 1.
     */
    val slideMenuOpened: LiveData<Int>
        get() = _slideMenuOpened
    private val _goToLogin = MutableLiveData(false)
    val goToLogin: LiveData<Boolean>
        get() = _goToLogin
    private val _goToAvatarActivity = MutableLiveData(false)
    val goToAvatarActivity: LiveData<Boolean>
        get() = _goToAvatarActivity
    private val _screenNav = MutableLiveData<Int>()
    val screenNav: LiveData<Int>
        get() = _screenNav

    fun loginLogout(){
        // If a user is stored, logging out clears it; otherwise the UI is told to open the login
        // screen.
        if (loggedUser?.value != null){
            userRepository.logoutUser()
        }else{
            _goToLogin.value = true
        }
    }
    fun openCloseSlideMenu(){
        _slideMenuOpened.value = if (_slideMenuOpened.value == 0) 1 else 0
    }
    fun goToAvatar(){
        _goToAvatarActivity.value = true
    }
    fun updateNotifications(){
        // Precondition: a stored user whose appNotifications is non-null, or the !! throws before
        // anything is saved.
        val newCheckValue = !loggedUser!!.value!!.appNotifications!!
        // The local copy is saved before the server call, so the UI updates at once; a failed
        // mutation sets it back.
        userRepository.saveUser(loggedUser.value!!.copy(appNotifications = newCheckValue))
        coroutineScope.launch {
            updateRemoteUser(newCheckValue)
        }
    }
    private suspend fun updateRemoteUser(newCheckValue: Boolean){
        // The bearer token is read from the stored user when the mutation is built.
        val request = apolloClient.mutate(
            UpdateProfileMutation
                .builder()
                .appNotifications(newCheckValue)
                .build())
            .requestHeaders(RequestHeaders.builder()
                .addHeader("Authorization", "Bearer ${loggedUser!!.value!!.token}")
                .build())
        // A network failure or a rejected mutation restores the local value.
        val updated = try { !request.toDeferred().await().hasErrors() } catch (err: Throwable) { false }
        // Restores from the current stored user, so if that user was cleared in the meantime,
        // nothing is written back.
        if (!updated) loggedUser.value?.let { userRepository.saveUser(it.copy(appNotifications = !newCheckValue)) }
    }
}
