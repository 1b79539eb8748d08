/*
 * Holds the state for a forgot-password form. onTextChange keeps email in step with the input.
 * confirmAction sends a ForgotPasswordMutation with that email on the main dispatcher and writes
 * one of two fixed messages to status, chosen by the boolean result. Any exception is printed and
 * leaves status unchanged.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.service.network.Apolo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toDeferred

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.ForgotPasswordMutation

class ZaboravljenaLozinkaViewmodel: ViewModel() {

    /**
     * Parent of the coroutine that confirmAction launches.
     */
    private var viewModelJob = Job()

    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    private var apolloClient: ApolloClient = Apolo.getApolloClient(null)

    private val _screenNav = MutableLiveData<Int>()

    val screenNav: LiveData<Int>
        get() = _screenNav

    private val _status = MutableLiveData<String>()

    val status: LiveData<String>
        get() = _status

    fun confirmAction(){
        coroutineScope.launch {
            // If onTextChange has never run, _email.value!! throws inside this try, and the catch
            // below handles it like a network failure.
            try {
                val response = apolloClient.mutate(ForgotPasswordMutation.builder()
                        .email(_email.value!!)
                        .build()).toDeferred().await()

                // A response without data leaves status as it was.
                if(response.data() != null){
                    if(response.data!!.forgotPassword()){
                        _status.value = "Zahtjev za izmjenu poslat na Vaš e-mail"
                    }else {
                        _status.value = "Korisnik ne postoji"
                    }
                }
            }catch (e:Exception){
                println(e)
            }
        }
    }

    private val _email = MutableLiveData<String>()

    val email: LiveData<String>
        get() = _email


    /**
     * Each edit replaces email, so confirmAction sends the latest text.
     */
    fun onTextChange(text: CharSequence) {
        _email.value = text.toString()
    }

}
