package app.views.ui.fragments

import android.content.Context
import android.widget.Button
import app.app
import app.freshApp
import app.idleUntil
import app.lannonix.databinding.FragmentTermsBinding
import app.shownFragment
import app.views.ui.activities.ActivityMain
import app.views.ui.activities.ActivityPreMain
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FragmentTermsConditionsTest {

    private lateinit var activity: ActivityPreMain
    private lateinit var terms: FragmentTermsBinding

    @Before
    fun openTerms() {
        freshApp()
        activity = Robolectric.buildActivity(ActivityPreMain::class.java).setup().get()
        idleUntil { shownFragment(activity) is FragmentTermsConditions }
        terms = DataBindingUtil.getBinding(shownFragment(activity)!!.requireView())!!
    }

    private fun button(text: String) =
        terms.root.touchables.filterIsInstance<Button>().first { it.text == text }

    @Test
    fun buttonsLeaveOnlyOnceTheTermsAreAccepted() {
        button("Nastavi bez prijave").performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Morate potvrditi pravila i uslove.", ShadowToast.getTextOfLatestToast())
        assertTrue(shownFragment(activity) is FragmentTermsConditions)
        assertFalse(activity.isFinishing)

        terms.check.performClick()
        assertTrue(app.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE).getBoolean("TermsChecked", false))
        button("Nastavi bez prijave").performClick()
        idleUntil { activity.isFinishing }
        assertEquals(ActivityMain::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
