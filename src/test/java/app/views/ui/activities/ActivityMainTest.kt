package app.views.ui.activities

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import app.app
import app.asUser
import app.failOffline
import app.freshApp
import app.helpers.Constants
import app.idleUntil
import app.lannonix.R
import app.lannonix.databinding.ActivityMainBinding
import app.registerUser
import app.service.models.User
import app.service.network.Apolo
import app.storeUser
import app.storedUsers
import app.uniqueName
import app.views.ui.fragments.FragmentPocetna
import androidx.databinding.DataBindingUtil
import com.apollographql.apollo.coroutines.toDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LoginMutation

@RunWith(RobolectricTestRunner::class)
class ActivityMainTest {

    private lateinit var activity: ActivityMain
    private lateinit var binding: ActivityMainBinding

    @Before
    fun setUp() = freshApp()

    private fun open() {
        activity = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        binding = DataBindingUtil.getBinding(activity.findViewById<View>(R.id.drawerLayout))!!
        idleUntil { true }
    }

    private val portal: WebView
        get() = ((activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .childFragmentManager.fragments[0] as FragmentPocetna).requireView().findViewById(R.id.webview)

    private val loaded get() = shadowOf(portal).lastLoadedUrl

    /** Robolectric draws no frames: the drawer's slide advances as a frame's draw would advance it. */
    private fun drawerSettles(state: DrawerLayout.() -> Boolean) =
        idleUntil { binding.drawerLayout.computeScroll(); binding.drawerLayout.state() }

    private fun tab(name: String) = (0 until binding.navTabLayout.tabCount)
        .map { binding.navTabLayout.getTabAt(it)!! }.first { it.text == name }

    @Test
    fun homeLoadsThePortal() {
        open()
        assertEquals("https://newsportal.example/mobile-app", loaded)
    }

    @Test
    fun sectionTabsLoadTheirSection() {
        open()
        val tabs = binding.navTabLayout
        assertEquals(tabs.tabCount - 1, tabs.selectedTabPosition)
        assertEquals(View.GONE, tabs.getTabAt(tabs.tabCount - 1)!!.view.visibility)

        tab("Sport").select()
        assertEquals("https://portal.example/mobile-app/sport", loaded)

        binding.bottomNav.selectedItemId = R.id.action_news
        tab("Sport").select()
        // the first reselect only shows the indicator; the next loads the section again
        assertEquals("https://portal.example/mobile-app/najnovije", loaded)
        tab("Sport").select()
        assertEquals("https://portal.example/mobile-app/sport", loaded)
    }

    @Test
    fun bottomNavigationLoadsPagesAndOpensTheAccountSidebar() {
        open()
        binding.bottomNav.selectedItemId = R.id.action_news
        assertEquals("https://portal.example/mobile-app/najnovije", loaded)
        binding.bottomNav.selectedItemId = R.id.action_search
        assertEquals("https://portal.example/mobile-app/pretraga", loaded)
        binding.bottomNav.selectedItemId = R.id.action_homepage
        assertEquals("https://portal.example/mobile-app", loaded)

        binding.bottomNav.selectedItemId = R.id.action_settings
        drawerSettles { isDrawerOpen(GravityCompat.END) }
    }

    @Test
    fun sideMenuSelectsSectionsLoadsSubSectionsAndOpensCities() {
        open()
        val menu = binding.expandedList
        val adapter = menu.expandableListAdapter
        fun clickGroup(group: Int) =
            menu.performItemClick(adapter.getGroupView(group, false, null, menu), menu.getFlatListPosition(
                ExpandableListView.getPackedPositionForGroup(group)), group.toLong())
        fun clickChild(group: Int, child: Int) {
            menu.expandGroup(group)
            menu.performItemClick(adapter.getChildView(group, child, false, null, menu), menu.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(group, child)), child.toLong())
        }

        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Meni", View.FIND_VIEWS_WITH_TEXT) }
            .first().performClick()
        drawerSettles { isDrawerOpen(GravityCompat.START) }

        clickGroup(3) // Sport
        assertEquals(tab("Sport").position, binding.navTabLayout.selectedTabPosition)
        assertEquals("https://portal.example/mobile-app/sport", loaded)
        clickGroup(7) // Multimedije goes to the news item
        assertEquals(R.id.action_news, binding.bottomNav.selectedItemId)

        clickChild(1, 0) // Infos / Politika
        assertEquals("https://portal.example/mobile-app/infos/politika", loaded)
        drawerSettles { !isDrawerOpen(GravityCompat.START) }

        clickChild(Constants.GROUP_POSITION_GRADOVI, 0) // Lokalno / Bar
        val city = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, city.action)
        assertEquals("https://portalbar.me", city.dataString)
    }

    @Test
    fun portalLinksAreRoutedByTheirPath() {
        open()
        val client = shadowOf(portal).webViewClient
        fun follow(url: String) = client.shouldOverrideUrlLoading(portal, url)

        assertTrue(follow("https://elsewhere.example/page"))
        assertEquals("https://elsewhere.example/page", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(follow("data:text/html,x"))
        assertNull(shadowOf(activity).nextStartedActivity)

        assertTrue(follow("https://newsportal.example/mobile-app/magazin"))
        assertEquals(tab("Magazin").position, binding.navTabLayout.selectedTabPosition)
        assertEquals("https://portal.example/mobile-app/magazin", loaded)

        assertFalse(follow("https://newsportal.example/mobile-app/infos/politika"))

        assertTrue(follow("https://newsportal.example/mobile-app/infos/politika/novi-zakon"))
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityTekst::class.java.name, article.component?.className)
        assertEquals("infos/politika/novi-zakon", article.getStringExtra("slug"))

        // a portal link outside the app's pages, or to their bare root, opens nothing
        assertTrue(follow("https://newsportal.example/vijesti"))
        assertTrue(follow("https://newsportal.example/mobile-app"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun onlyAFailedPageShowsTheOfflinePage() {
        open()
        failOffline(portal, mainFrame = false)
        assertEquals("https://newsportal.example/mobile-app", loaded)
        failOffline(portal, mainFrame = true)
        assertEquals("file:///android_asset/error-internet.html", loaded)
    }

    @Test
    fun sidebarWithoutUserOffersTheLogin() {
        open()
        assertEquals("Niste ulogovani", activity.findViewById<TextView>(R.id.korisnickoIme).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.switch1).visibility)

        activity.findViewById<View>(R.id.textView10).performClick()
        idleUntil { activity.isFinishing }
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityPreMain::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("isFromDeepApp", false))
    }

    @Test
    fun sidebarShowsTheUserAndSendsTheNotificationChoice() {
        val name = uniqueName()
        storeUser(registerUser(name, "lozinka1").asUser())
        open()
        val switch = activity.findViewById<SwitchCompat>(R.id.switch1)
        idleUntil { activity.findViewById<TextView>(R.id.korisnickoIme).text == name }
        assertEquals("$name@example.com", activity.findViewById<TextView>(R.id.textView9).text)
        assertTrue(switch.isChecked)

        switch.performClick()
        idleUntil { !switch.isChecked }
        idleUntil {
            runBlocking {
                Apolo.getApolloClient(null).mutate(LoginMutation.builder().usernameOrEmail(name).password("lozinka1").build())
                    .toDeferred().await().data!!.loginUser()!!.fragments().userFragment().appNotifications()
            } == false
        }

        activity.findViewById<View>(R.id.imageView6).performClick()
        assertEquals(ActivitiyAvatar::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.findViewById<View>(R.id.textView10).performClick()
        idleUntil { activity.findViewById<TextView>(R.id.korisnickoIme).text == "Niste ulogovani" }
        assertEquals(emptyList<String>(), storedUsers())
    }

    /** A token for "ana" that expires at exp (seconds) and that the API did not sign. */
    private fun unsignedToken(exp: Long) = listOf("""{"alg":"HS256"}""", """{"sub":"ana","exp":$exp}""")
        .joinToString(".", postfix = ".c2ln") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }

    @Test
    fun aNotificationChoiceTheApiRejectsIsSetBack() {
        storeUser(User(1, unsignedToken(4000000000), "ana", "ana@example.com", null, null, null, true))
        open()
        val switch = activity.findViewById<SwitchCompat>(R.id.switch1)
        idleUntil { switch.isChecked }
        switch.performClick()
        idleUntil { switch.isChecked }
        assertEquals(listOf("1"), storedUsers("appNotifications"))
    }

    @Test
    fun anExpiredTokenLogsOutAndAValidOneIsKept() {
        val prefs = app.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)
        val expired = unsignedToken(1600000000)
        storeUser(User(1, expired, "ana", "ana@example.com", null, null, null, true))
        prefs.edit().putString("UserToken", expired).commit()
        open()
        idleUntil { storedUsers().isEmpty() }
        assertNull(prefs.getString("UserToken", null))

        val valid = registerUser(uniqueName())
        storeUser(valid.asUser())
        idleUntil { prefs.getString("UserToken", null) == valid.token() }
        assertEquals(listOf(valid.username()), storedUsers())
    }
}
