package app.views.ui.activities

import androidx.navigation.fragment.NavHostFragment
import app.freshApp
import app.lannonix.R
import app.views.ui.fragments.FragmentSplashScreen
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityPreMainTest {

    @Before
    fun setUp() = freshApp()

    @Test
    fun startsOnTheSplashScreen() {
        val activity = Robolectric.buildActivity(ActivityPreMain::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.pre_main_nav) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FragmentSplashScreen)
    }
}
