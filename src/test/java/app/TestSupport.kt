package app

import android.os.Looper
import android.app.Application
import app.service.AppDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.NewsApiStandIn

/** The stand-in servers, started once for the whole run; the app reads their URLs from these properties. */
object StandIn {
    val server: NewsApiStandIn by lazy {
        // answers the versionName of src/main/AndroidManifest.xml
        NewsApiStandIn.start("1.0").also {
            System.setProperty("lannonix.graphql.url", it.graphqlUrl())
            System.setProperty("lannonix.upload.url", it.uploadUrl())
        }
    }
}

val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * Starts the stand-in and forgets the previous test's database (Room keeps one instance per process).
 */
fun freshApp() {
    StandIn.server
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}

/** Runs the main looper until condition holds: network answers and Room queries arrive on other threads. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
        Thread.sleep(20)
    }
}
