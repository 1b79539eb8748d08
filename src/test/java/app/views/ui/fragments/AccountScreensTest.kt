package app.views.ui.fragments

import android.content.Intent
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.freshApp
import app.idleUntil
import app.lannonix.databinding.FragmentLoginBinding
import app.lannonix.databinding.FragmentLostPasswordBinding
import app.lannonix.databinding.FragmentRegistrationBinding
import app.lannonix.databinding.FragmentTermsBinding
import app.registerUser
import app.app
import app.shownFragment
import app.storedUsers
import app.uniqueName
import app.views.ui.activities.ActivityMain
import app.views.ui.activities.ActivityPreMain
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @Before
    fun setUp() = freshApp()

    private fun openLogin(): ActivityPreMain {
        val intent = Intent(app, ActivityPreMain::class.java).putExtra("isFromDeepApp", true)
        val activity = Robolectric.buildActivity(ActivityPreMain::class.java, intent).setup().get()
        idleUntil { shownFragment(activity) is FragmentLogin }
        return activity
    }

    private inline fun <reified T> binding(activity: ActivityPreMain): T =
        DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(shownFragment(activity)!!.requireView()) as T

    private fun assertOpensMainScreen(activity: ActivityPreMain, username: String) {
        idleUntil { activity.isFinishing }
        assertEquals(ActivityMain::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(listOf(username), storedUsers())
    }


    @Test
    fun loginWithTheRightPasswordOpensTheMainScreen() {
        val name = uniqueName()
        registerUser(name, "tajna123")
        val activity = openLogin()
        val login = binding<FragmentLoginBinding>(activity)

        login.editText2.setText(name)
        login.editText5.setText("pogresna")
        login.loginButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Pogrešni login podaci.", ShadowToast.getTextOfLatestToast())

        login.editText5.setText("tajna123")
        login.loginButton.performClick()
        assertOpensMainScreen(activity, name)
    }

    @Test
    fun registrationFromTheTermsScreenOpensTheMainScreen() {
        val taken = uniqueName()
        registerUser(taken)
        val activity = Robolectric.buildActivity(ActivityPreMain::class.java).setup().get()
        idleUntil { shownFragment(activity) is FragmentTermsConditions }
        val terms = binding<FragmentTermsBinding>(activity)
        terms.check.performClick()
        terms.test.performClick()
        idleUntil { shownFragment(activity) is FragmentRegister }
        val form = binding<FragmentRegistrationBinding>(activity)

        form.editText.setText("Marko Marković")
        form.editText2.setText(taken)
        form.editText3.setText("${uniqueName()}@example.com")
        form.editText5.setText("lozinka1")
        form.editText4.setText("lozinka1")
        form.registerButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Korisničko ime je zauzeto.", ShadowToast.getTextOfLatestToast())

        val name = uniqueName()
        form.editText2.setText(name)
        form.registerButton.performClick()
        assertOpensMainScreen(activity, name)
    }

    @Test
    fun forgottenPasswordTellsWhetherTheEmailIsRegistered() {
        val name = uniqueName()
        registerUser(name)
        val activity = openLogin()
        binding<FragmentLoginBinding>(activity).textView2.performClick()
        idleUntil { shownFragment(activity) is FragmentZaboravljenaLozinka }
        val form = binding<FragmentLostPasswordBinding>(activity)
        val status = form.frameLayout.getChildAt(form.frameLayout.childCount - 1) as TextView

        form.editText2.setText("$name@example.com")
        form.button2.performClick()
        idleUntil { status.text == "Zahtjev za izmjenu poslat na Vaš e-mail" }

        form.editText2.setText("niko@example.com")
        form.button2.performClick()
        idleUntil { status.text == "Korisnik ne postoji" }
    }
}
