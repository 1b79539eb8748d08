/*
 * Fetches the app version once when the ViewModel is created, through an AppVersionQuery on a
 * main-thread coroutine scope. loadingStatus starts true and is set false when the query succeeds
 * or throws. appVersion is filled only when the response carries data, and the scope's job is
 * cancelled in onCleared.
 */
package app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.service.network.Apolo

import com.apollographql.apollo.coroutines.toDeferred

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.AppVersionQuery

class SplashScreenViewModel(application: Application): AndroidViewModel(application) {

    // Loading status
    private val _loadingStatus = MutableLiveData<Boolean>()
    val loadingStatus: LiveData<Boolean> get() = _loadingStatus

    private val viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private val apolloClient = Apolo.getApolloClient(null)


    /**
     * This init runs before _appVersion below is initialized. However, launch on Dispatchers.Main
     * dispatches the body rather than running it in place, so the write happens after
     * construction.
     */
    init {
        _loadingStatus.value = true
        loadAppVersion()
    }


    private val _appVersion = MutableLiveData<String>()
    val appVersion: LiveData<String> get() = _appVersion


    private fun loadAppVersion() {
        coroutineScope.launch {
            getAppVersion()
        }
    }


    private suspend fun getAppVersion() {
        try {
            val response = apolloClient.query(
                AppVersionQuery.builder().build()
            ).toDeferred().await()
            // On a thrown error the catch below clears loadingStatus, and appVersion is never set.
            _loadingStatus.value = false
            // If the response has no data, appVersion never gets a value, and observers see only
            // loadingStatus turn false.
            if(response.data != null) _appVersion.value = response.data!!.appVersion()
        } catch (err:Throwable) {
            println("err $err")
            _loadingStatus.value = false
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops an unfinished query from writing to this ViewModel after it is
        // cleared.
        viewModelJob.cancel()
    }
}
