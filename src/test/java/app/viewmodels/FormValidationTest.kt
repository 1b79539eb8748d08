/*
 * Checks that LoginViewModel and RegisterViewModel report form errors one field at a time:
 * validate returns false at the first failing field and puts its message in that field's error
 * LiveData. Fields are filled through onTextChange, keyed by field name.
 */
package app.viewmodels

import app.app
import app.freshApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormValidationTest {

    @Before
    fun setUp() = freshApp()

    @Test
    fun loginNeedsUsernameThenPassword() {
        val form = LoginViewModel(app)
        assertFalse(form.validate())
        assertEquals("Unesite korisničko ime ili adresu.", form.usernameEmailError.value)

        form.onTextChange("ana", "usernameEmail")
        // Entering text clears the field's error at once, without another validate call.
        assertEquals(null, form.usernameEmailError.value)
        form.onTextChange("x", "password")
        assertFalse(form.validate())
        // A one-character password fails with the same message as an empty one, while two
        // characters, xy, pass.
        assertEquals("Unesite lozinku.", form.passwordError.value)

        form.onTextChange("xy", "password")
        assertTrue(form.validate())
    }

    @Test
    fun registrationChecksEachFieldInTurn() {
        val form = RegisterViewModel(app)
        fun failsWith(error: () -> String?, message: String) {
            assertFalse(form.validate())
            assertEquals(message, error())
        }
        failsWith({ form.imePrezimeError.value }, "Unesite ime i prezime.")
        form.onTextChange("Marko", "imePrezime")
        // One word fails the format check; two words separated by a space pass.
        failsWith({ form.imePrezimeError.value }, "Pogrešan format.")
        form.onTextChange("Marko Marković", "imePrezime")
        failsWith({ form.usernameError.value }, "Unesite korisničko ime.")
        form.onTextChange("marko", "username")
        failsWith({ form.emailError.value }, "Unesite Email.")
        form.onTextChange("marko@", "email")
        failsWith({ form.emailError.value }, "Pogrešan Email format.")
        form.onTextChange("marko@example.com", "email")
        failsWith({ form.passwordError.value }, "Unesite lozinku.")
        form.onTextChange("abc", "password")
        // abc has 3 characters, under the minimum of 6; abcdef has exactly 6 and moves on to the
        // repeat check.
        failsWith({ form.passwordError.value }, "Lozinka mora imati min. 6 karaktera.")
        form.onTextChange("abcdef", "password")
        failsWith({ form.passwordRepeatError.value }, "Morate ponoviti lozinku.")
        form.onTextChange("abcdeg", "passwordRepeat")
        // abcdeg differs from abcdef only in its last letter, so the repeat must match exactly.
        failsWith({ form.passwordRepeatError.value }, "Lozinke se ne poklapaju.")
        form.onTextChange("abcdef", "passwordRepeat")
        assertTrue(form.validate())
    }
}
