package app

import android.os.Looper
import android.app.Application
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.lannonix.R
import app.service.AppDatabase
import app.service.models.User
import app.service.network.Apolo
import app.views.ui.activities.ActivityPreMain
import com.apollographql.apollo.coroutines.toDeferred
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import java.time.Duration
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.NewsApiStandIn
import standin.StartApp
import unnamed.RegisterMutation
import unnamed.fragment.UserFragment

/** The stand-in servers, started once for the whole run, with the app's URL settings pointed at them. */
object StandIn {
    /**
     * lazy, so the server starts on the first read and is shared by every later test.
     */
    val server: NewsApiStandIn by lazy {
        // answers the versionName of src/main/AndroidManifest.xml
        StartApp.startApi("1.0")
    }
}

/**
 * Robolectric gives each test its own Application, so this is read again on every use.
 */
val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * Starts the stand-in, creates the manifest's content providers (Firebase starts there, as on a
 * device) and gives the test an empty database of its own. Room keeps one instance per
 * process, and lifecycle's view model factory keeps the first test's Application, so the instance is
 * reopened here on this test's Application before any view model asks for it.
 */
fun freshApp() {
    // Reading the property is what starts the server on the first test.
    StandIn.server
    StartApp.createProviders()
    // Reflection is needed because INSTANCE is private to the companion.
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    // This is the lock getDatabase takes, so no view model can build an instance midway.
    synchronized(AppDatabase.Companion) {
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
        // Deleting the file is what leaves the new instance with an empty user table.
        app.deleteDatabase("app_database")
        AppDatabase.getDatabase(app)
    }
}

/**
 * Lets the main looper's clock run (20 ms a step, so animations and delayed posts advance) until
 * condition holds: network answers and Room queries arrive from other threads.
 */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The timeout uses the wall clock, because the looper's clock is simulated.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Advances the looper 20 ms and runs whatever posts became due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        // Checked after the condition, so a condition met on the last step still passes.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
        // Gives background threads real time to post their results.
        Thread.sleep(20)
    }
}

/** Registers a user on the stand-in through the app's own Apollo client. */
fun registerUser(username: String, password: String = "lozinka1"): UserFragment = runBlocking {
    // data!! fails the test when the server answers without data.
    Apolo.getApolloClient(null).mutate(
        RegisterMutation.builder().username(username).password(password)
            .ime("Ana").prezime("Anić").email("$username@example.com").build()
    ).toDeferred().await().data!!.createUser().fragments().userFragment()
}

/**
 * The server outlives each test, so every registration needs a name no earlier test used.
 */
fun uniqueName() = "user${System.nanoTime()}"

/** The fragment the pre-main screen shows now. */
fun shownFragment(activity: ActivityPreMain): Fragment? =
    (activity.supportFragmentManager.findFragmentById(R.id.pre_main_nav) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** The user the app stores after a login, as the view models build it. */
fun UserFragment.asUser() = User(1, token(), username(), email(), firstName(), lastName(), image(), appNotifications())

/** Stores the logged user the way the app does (Room, off the main thread). */
fun storeUser(user: User) = thread { AppDatabase.getDatabase(app)!!.userDao().insertOne(user) }.join()

/** One column of the stored users. */
fun storedUsers(column: String = "username"): List<String?> =
    AppDatabase.getDatabase(app)!!.openHelper.readableDatabase.query("SELECT $column FROM user").use { rows ->
        List(rows.count) { rows.moveToNext(); rows.getString(0) }
    }

/** Tells the WebView's client that loading failed with no connection, for the page itself or for one of its images. */
fun failOffline(webView: WebView, mainFrame: Boolean) = shadowOf(webView).webViewClient.onReceivedError(webView,
    Proxy.newProxyInstance(WebResourceRequest::class.java.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
        if (method.name == "isForMainFrame") mainFrame else null
    } as WebResourceRequest,
    object : WebResourceError() {
        // Only isForMainFrame answers on the request. Every other method returns null.
        override fun getErrorCode() = WebViewClient.ERROR_CONNECT
        override fun getDescription() = "offline"
    })
