/*
 * Handles the login form and sends the login mutation through the Apollo GraphQL client.
 * onTextChange fills the username/email and password LiveData and clears their errors, and
 * validate checks both fields and sets the matching error. makeRequest reads the fields and sets
 * loadingStatus around the call. It then either publishes an error message or saves a User through
 * UserRepository. goToScreen maps an index to a navigation destination on screenNav.
 */
package app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.lannonix.R
import app.service.models.User
import app.service.network.Apolo
import app.service.repositories.UserRepository

import com.apollographql.apollo.coroutines.toDeferred

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.LoginMutation

class LoginViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Parent of the coroutines started in coroutineScope. The scope runs on the main dispatcher,
     * so launched blocks can assign LiveData values directly.
     */
    private val viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    private var apolloClient = Apolo.getApolloClient(null)
    private var userRepository: UserRepository

    val loggedUser: LiveData<User>?

    init {
        userRepository = UserRepository(application)
        // Whatever the repository returns for the stored user; saveUser in makeRequest writes to
        // the same repository.
        loggedUser = userRepository.getUser()
    }

    private val _screenNav = MutableLiveData<Int>()
    val screenNav: LiveData<Int>
        get() = _screenNav

    /**
     * The array index is the screenType that goToScreen accepts: 0 leads to fragmentRegister and 1
     * to fragmentZaboravljenaLozinka.
     */
    private val actionToNavigation = arrayOf(
        Pair(0, R.id.fragmentRegister),
        Pair(1, R.id.fragmentZaboravljenaLozinka)
    )

    fun goToScreen(screenType: Int){
        val destination = actionToNavigation[screenType].second

        _screenNav.value = destination
    }

    private val _loadingStatus = MutableLiveData<Boolean>()
    val loadingStatus: LiveData<Boolean>
        get() = _loadingStatus

    private val _recievedErrorMsg = MutableLiveData<String>()
    val recievedErrorMsg: LiveData<String>
        get() = _recievedErrorMsg

    private val _usernameEmail = MutableLiveData<String>()
    val usernameEmail: LiveData<String>
        get() = _usernameEmail

    private val _usernameEmailError = MutableLiveData<String>()
    val usernameEmailError: LiveData<String>
        get() = _usernameEmailError

    private val _password = MutableLiveData<String>()
    val password: LiveData<String>
        get() = _password

    private val _passwordError = MutableLiveData<String>()
    val passwordError : LiveData<String>
        get() = _passwordError


    fun validate(): Boolean {
        // A field that was never edited is null and counts as length 1, so it fails just like an
        // empty or one-character entry; "ab" passes. The method returns at the first failure, so
        // the password error is set only once the username check passes.
        if((_usernameEmail.value?.length ?: 1) < 2){
            _usernameEmailError.value = "Unesite korisničko ime ili adresu."
            return false
        }

        if((_password.value?.length ?: 1) < 2){
            _passwordError.value = "Unesite lozinku."
            return false
        }

        return true
    }

    fun makeRequest(){
        coroutineScope.launch {

            try {
                _loadingStatus.value = true

                // Both fields are read with !!. A field never set through onTextChange throws
                // here, and the catch below turns that into an error message.
                val fragmentRes = apolloClient.mutate(
                    LoginMutation
                        .builder()
                        .usernameOrEmail(_usernameEmail.value!!.trim())
                        .password(_password.value!!.trim())
                        .build()
                ).toDeferred().await()

                _loadingStatus.value = false

                // A null anywhere on the path data, loginUser, fragments, userFragment means no
                // user. The default message is then replaced by the first server error when the
                // response has errors.
                val user = fragmentRes.data?.loginUser()?.fragments()?.userFragment()
                if(user == null){
                    var errorMsg: String? = "Pogrešni login podaci."
                    if(fragmentRes.hasErrors()){
                        errorMsg = fragmentRes.errors?.get(0)?.message
                    }

                    _recievedErrorMsg.value = errorMsg
                    return@launch
                }


                // id is fixed at 1, and each field is read again from the userFragment that was
                // just checked to be non-null.
                val newUser = User(
                    id = 1,
                    token = fragmentRes.data?.loginUser()?.fragments()?.userFragment()!!.token(),
                    username = fragmentRes.data?.loginUser()?.fragments()?.userFragment()!!.username(),
                    email = fragmentRes.data?.loginUser()?.fragments()?.userFragment()!!.email(),
                    firstName = fragmentRes.data?.loginUser()?.fragments()?.userFragment()!!.firstName(),
                    lastName = fragmentRes.data?.loginUser()?.fragments()?.userFragment()!!.lastName(),
                    image = fragmentRes.data?.loginUser()?.fragments()?.userFragment()!!.image(),
                    appNotifications = fragmentRes.data?.loginUser()?.fragments()?.userFragment()!!.appNotifications(),
                )


                userRepository.saveUser(newUser)



            } catch (ex: Throwable){
                // Any failure, including a failed request or save, ends loading and publishes the
                // exception's message.
                _recievedErrorMsg.value = ex.message
                _loadingStatus.value = false
            }

        }


    }

    fun onTextChange(text: CharSequence?, key: String) {
        // Only the keys usernameEmail and password are handled, and other keys are ignored. Typing
        // clears that field's error until validate runs again.
        if(key == "usernameEmail"){
            _usernameEmail.value = text.toString()
            _usernameEmailError.value = null
        } else if(key == "password"){
            _password.value = text.toString()
            _passwordError.value = null
        }
    }


}
