/*
 * Keeps the slug given at construction in slugToLoad, set once in init, and exposes the
 * repository's user as loggedUser. The extra constructor parameter means it must be created
 * through a custom ViewModelProvider.Factory.
 */
package app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.service.models.User
import app.service.repositories.UserRepository

class TekstViewModelNew(slug: String, application: Application): AndroidViewModel(application) {

    private val _slugToLoad = MutableLiveData<String>()
    val slugToLoad: LiveData<String> get() = _slugToLoad

    private val userRepository = UserRepository(application)
    val loggedUser = userRepository.user

    init {
        _slugToLoad.value = slug
    }

}
