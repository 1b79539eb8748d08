/*
 * Wraps the user DAO of AppDatabase so callers read the stored user as LiveData and save or delete
 * it. Writes are launched on the Main dispatcher and switch to a background dispatcher for the DAO
 * call.
 */
package app.service.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import app.service.AppDatabase
import app.service.daos.UserDao
import app.service.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class UserRepository(application: Application): CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
    internal var userDao: UserDao? = null

    /**
     * This block must stay above the user property, because that property's initializer reads
     * userDao and initializers run in declaration order.
     */
    init {
        val db = AppDatabase.getDatabase(application)
        // If getDatabase gives null, userDao stays null, so the getters return null and writes do
        // nothing.
        userDao = db?.userDao()
    }

    fun getUser(): LiveData<User>? = userDao?.getUser()

    // the same user LiveData as a property; its JVM getter is renamed so it does not clash with getUser()
    @get:JvmName("user")
    val user = getUser()

    fun saveUser(user: User) {
        launch {
            withContext (Dispatchers.IO) {
                userDao?.insertOne(user)
            }
        }
    }

    fun logoutUser() {
        launch { withContext(Dispatchers.Default) { userDao?.deleteAll() } }
    }

}
