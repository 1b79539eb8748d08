/*
 * Holds the registration form's field values and a matching error message for each, all as
 * LiveData the screen observes. onTextChange stores each edit and clears that field's error.
 * validate() checks the fields in a fixed order and flags the first bad one. makeRequest() sends
 * the values in a RegisterMutation through the Apollo client while loadingStatus is true. On
 * success it builds a User from the returned fragment and passes it to userRepository.saveUser;
 * otherwise recievedErrorMsg gets the failure text. makeRequest reads the fields with !!, so it
 * expects validate() to have returned true first.
 */
package app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.lannonix.R
import app.helpers.Constants
import app.service.models.User
import app.service.network.Apolo
import app.service.repositories.UserRepository

import com.apollographql.apollo.coroutines.toDeferred

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.RegisterMutation

class RegisterViewModel (application: Application): AndroidViewModel(application) {

    /**
     * The scope runs on the main dispatcher, so coroutine bodies below can assign LiveData.value
     * directly.
     */
    private val viewModelJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private val apolloClient = Apolo.getApolloClient(null)

    private val userRepository = UserRepository(application)
    val loggedUser = userRepository.user

    private val _recievedErrorMsg = MutableLiveData<String?>()
    val recievedErrorMsg: LiveData<String?> get() = _recievedErrorMsg

    private val _loadingStatus = MutableLiveData<Boolean>()
    val loadingStatus: LiveData<Boolean> get() = _loadingStatus

    private val _imePrezime = MutableLiveData<String>()
    val imePrezime: LiveData<String> get() = _imePrezime
    private val _imePrezimeError = MutableLiveData<String?>()
    val imePrezimeError: LiveData<String?> get() = _imePrezimeError

    private val _username = MutableLiveData<String>()
    val username: LiveData<String> get() = _username
    private val _usernameError = MutableLiveData<String?>()
    val usernameError: LiveData<String?> get() = _usernameError

    private val _email = MutableLiveData<String>()
    val email: LiveData<String> get() = _email
    private val _emailError = MutableLiveData<String?>()
    val emailError: LiveData<String?> get() = _emailError

    private val _password = MutableLiveData<String>()
    val password: LiveData<String> get() = _password
    private val _passwordError = MutableLiveData<String?>()
    val passwordError: LiveData<String?> get() = _passwordError

    private val _passwordRepeat = MutableLiveData<String>()
    val passwordRepeat: LiveData<String> get() = _passwordRepeat
    private val _passwordRepeatError = MutableLiveData<String?>()
    val passwordRepeatError: LiveData<String?> get() = _passwordRepeatError



    // Navigation (screens)
    //
    private val _screenNav = MutableLiveData<Int?>()
    val screenNav: LiveData<Int?> get() = _screenNav
    /**
     * Index 0 is the only entry, so goToScreen accepts only 0; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private val actionToNavigation =
        arrayOf(
            0 to R.id.fragmentLogin
        )

    /**
     * The pair is chosen by its array position, not by its first value, and its destination id is
     * posted to screenNav.
     */
    fun goToScreen(screenType: Int) {
        _screenNav.value = actionToNavigation[screenType].second
    }


    // Editing username, password, email, imePrezime, passwordRepeat
    //
    fun onTextChange(text: CharSequence?, key: String) {
        // Keys must match exactly, and unknown keys change nothing. Each edit also clears that
        // field's error, so a stale message disappears as the user types. A null text is stored as
        // the string "null", because toString on a null receiver returns it.
        when(key) {
            "username" -> {
                _username.value = text.toString()
                _usernameError.value = null
            }
            "password" -> {
                _password.value = text.toString()
                _passwordError.value = null
            }
            "email" -> {
                _email.value = text.toString()
                _emailError.value = null
            }
            "imePrezime" -> {
                _imePrezime.value = text.toString()
                _imePrezimeError.value = null
            }
            "passwordRepeat" -> {
                _passwordRepeat.value = text.toString()
                _passwordRepeatError.value = null
            }
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, so each call sets at most one error.
     * Errors from earlier calls are cleared only by onTextChange.
     */
    fun validate(): Boolean {
        // A missing value counts as length 1, so null, empty and one-character input all fail; for
        // example "A" gives 1 < 2.
        if((_imePrezime.value?.length?: 1) < 2) {
            _imePrezimeError.value = "Unesite ime i prezime."
            return false
        }
        // The check above guarantees a non-null value here. A space is required, so "Ana" fails
        // and "Ana Horvat" passes.
        if(!_imePrezime.value!!.contains(" ")) {
            _imePrezimeError.value = "Pogrešan format."
            return false
        }
        if((_username.value?.length?:1) < 2) {
            _usernameError.value = "Unesite korisničko ime."
            return false
        }
        if((_email.value?.length?: 1) < 2) {
            _emailError.value = "Unesite Email."
            return false
        }
        // This is reached only with a non-null email, so the template never yields "null".
        if(!Constants.EMAIL_ADDRESS_PATTERN.matcher("${_email.value}").matches()) {
            _emailError.value = "Pogrešan Email format."
            return false
        }
        if((_password.value?.length?: 1) < 2) {
            _passwordError.value = "Unesite lozinku."
            return false
        }
        // Values of length 2 to 5 reach this check; for example "abc12" (length 5) fails with the
        // minimum-length message.
        if(_password.value!!.length < 6) {
            _passwordError.value = "Lozinka mora imati min. 6 karaktera."
            return false
        }
        if((_passwordRepeat.value?.length?: 1) < 2) {
            _passwordRepeatError.value = "Morate ponoviti lozinku."
            return false
        }
        // The comparison is exact, including case and surrounding whitespace.
        if(_passwordRepeat.value != _password.value) {
            _passwordRepeatError.value = "Lozinke se ne poklapaju."
            return false
        }
        return true
    }

    fun makeRequest() {
        // The name is split on single spaces before the coroutine starts, and only pieces 0 and 1
        // are sent, so "Ana Marija Horvat" sends ime "Ana" and prezime "Marija".
        val imePrezimeSplit = _imePrezime.value?.split(" ")

        coroutineScope.launch {
            try {
                _loadingStatus.value = true

                // Username and password are trimmed before sending; the email goes exactly as
                // entered.
                val getRegister = apolloClient.mutate(
                    RegisterMutation.builder()
                        .username(_username.value!!.trim())
                        .password(_password.value!!.trim())
                        .ime(imePrezimeSplit!![0])
                        .prezime(imePrezimeSplit[1])
                        .email(_email.value!!)
                        .build()
                )
                // This suspends until the call completes, and failures thrown here land in the
                // catch below.
                val response = getRegister.toDeferred().await()
                _loadingStatus.value = false

                // The result is null if data, createUser or any nested step is null, and that null
                // selects the error branch.
                val userAdded = response.data?.createUser()?.fragments()?.userFragment()

                if (userAdded == null) {
                    // This uses the first server error's message when there is one, otherwise the
                    // fixed text "Greška.". The server message itself may be null.
                    _recievedErrorMsg.value =
                        if (response.hasErrors()) response.errors?.get(0)?.message
                        else "Greška."
                } else {
                    // The chain repeats with !! because the null check above ensures each step
                    // returned a value.
                    val fragmentUser = response.data!!.createUser().fragments().userFragment()

                    // The fields come straight from the returned fragment, and the first
                    // constructor argument is always 1.
                    val newUser = User(
                        1,
                        token = fragmentUser.token(),
                        username = fragmentUser.username(),
                        email = fragmentUser.email(),
                        firstName = fragmentUser.firstName(),
                        lastName = fragmentUser.lastName(),
                        image = fragmentUser.image(),
                        appNotifications = fragmentUser.appNotifications()
                    )
                    userRepository.saveUser(newUser)
                }

            } catch (e: Throwable) {
                // This catches everything thrown in the block, including NullPointerException from
                // the !! reads when fields are empty, and resets the loading flag.
                _recievedErrorMsg.value = e.message
                _loadingStatus.value = false
            }
        }
    }
}
