package app.views.ui.activities

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import app.app
import app.failOffline
import app.freshApp
import app.idleUntil
import app.lannonix.R
import app.service.models.User
import app.storeUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivityTekstTest {

    private lateinit var activity: ActivityTekst
    private lateinit var page: WebView

    @Before
    fun setUp() = freshApp()

    private fun open(notification: Boolean = false) {
        val intent = Intent(app, ActivityTekst::class.java)
            .putExtra("slug", "infos/politika/novi-zakon").putExtra("notification", notification)
        activity = Robolectric.buildActivity(ActivityTekst::class.java, intent).setup().get()
        page = activity.findViewById(R.id.webview)
        idleUntil { shadowOf(page).lastLoadedUrl != null }
    }

    private fun pageLoaded() = shadowOf(page).webChromeClient.onProgressChanged(page, 100)

    private fun follow(url: String) = shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, url)

    @Test
    fun articleLoadsAndReceivesTheStoredUser() {
        storeUser(User(1, "token", "ana", "ana@example.com", "Ana", "Anić", null, true))
        open()
        assertEquals("https://newsportal.example/mobile-app/infos/politika/novi-zakon", shadowOf(page).lastLoadedUrl)
        idleUntil { pageLoaded(); shadowOf(page).lastEvaluatedJavascript?.contains("\\\"username\\\":\\\"ana\\\"") == true }
        assertTrue(shadowOf(page).lastEvaluatedJavascript!!.startsWith("localStorage.setItem('userData',\"{"))
    }

    @Test
    fun withoutUserThePageForgetsIt() {
        open()
        pageLoaded()
        assertEquals("localStorage.removeItem('userData')", shadowOf(page).lastEvaluatedJavascript)
    }

    @Test
    fun linksAreHandledOnlyOnceThePageHasLoaded() {
        open()
        // analytics starts 2 s after the screen opens; the article then logs the pages it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        follow("https://elsewhere.example/page")
        assertNull(shadowOf(activity).nextStartedActivity)

        pageLoaded()
        follow("https://elsewhere.example/page")
        assertEquals("https://elsewhere.example/page", shadowOf(activity).nextStartedActivity.dataString)

        follow("https://newsportal.example/infos/drustvo/drugi-tekst")
        assertEquals("https://newsportal.example/mobile-app/infos/drustvo/drugi-tekst", shadowOf(page).lastLoadedUrl)

        follow("https://newsportal.example/mobile-app/sport/fudbal/utakmica")
        assertEquals("https://newsportal.example/mobile-app/sport/fudbal/utakmica", shadowOf(page).lastLoadedUrl)

        follow("https://newsportal.example/login")
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityPreMain::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("isFromDeepApp", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyAFailedArticleShowsTheOfflinePage() {
        open()
        failOffline(page, mainFrame = false)
        assertEquals("https://newsportal.example/mobile-app/infos/politika/novi-zakon", shadowOf(page).lastLoadedUrl)
        failOffline(page, mainFrame = true)
        assertEquals("file:///android_asset/error-internet.html", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun backFinishesAndOpensTheMainScreenAfterANotification() {
        open()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)

        open(notification = true)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(ActivityMain::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
