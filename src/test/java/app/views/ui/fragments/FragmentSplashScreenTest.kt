package app.views.ui.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.navigation.Navigation
import app.app
import app.freshApp
import app.helpers.PreferenceHelper
import app.idleUntil
import app.lannonix.R
import app.views.ui.activities.ActivityMain
import app.views.ui.activities.ActivityPreMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FragmentSplashScreenTest {

    @Before
    fun setUp() = freshApp()

    private fun launch() = Robolectric.buildActivity(ActivityPreMain::class.java).setup().get()

    @Test
    fun sameVersionWithoutTermsGoesToTheTermsScreen() {
        val activity = launch()
        val nav = Navigation.findNavController(activity, R.id.pre_main_nav)
        idleUntil { nav.currentDestination?.id == R.id.fragmentTermsConditions }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun sameVersionWithTermsCheckedOpensTheMainScreen() {
        PreferenceHelper.set(PreferenceHelper.customPrefs(app, "SharedPrefs"), "TermsChecked", true)
        val activity = launch()
        idleUntil { activity.isFinishing }
        assertEquals(ActivityMain::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anotherVersionAsksForTheUpdate() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9"
        val activity = launch()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { true }
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=app.lannonix", store.dataString)
        assertFalse(activity.isFinishing)

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { true }
        assertTrue(activity.isFinishing)
    }
}
