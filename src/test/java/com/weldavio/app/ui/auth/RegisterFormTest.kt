/*
 * Checks the register form's own validation. submit empties all seven inputs, fills only the given
 * ones, taps register and returns each error line's text, or null when it is hidden, in the order
 * of errors. The backend's CAPTCHA map is compared before and after to show that no refused form
 * was sent.
 */
package com.weldavio.app.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.weldavio.app.AppTest
import com.weldavio.app.R
import org.junit.Assert.assertEquals
import org.junit.Test

class RegisterFormTest : AppTest() {
    private val errors = listOf(R.id.nameError, R.id.emailError, R.id.phoneError, R.id.addressError,
        R.id.passwordError, R.id.passwordConfirmError, R.id.captchaError)

    private fun submit(vararg fields: Pair<Int, String>): List<String?> {
        listOf(R.id.nameInput, R.id.emailInput, R.id.phoneInput, R.id.addressInput, R.id.passwordInput,
            R.id.passwordConfirmInput, R.id.captchaInput).forEach { view<EditText>(it).setText("") }
        fields.forEach { (id, value) -> view<EditText>(id).setText(value) }
        click(R.id.registerButton)
        return errors.map { id -> if (view<View>(id).isShown) text(id) else null }
    }

    @Test
    fun eachFieldIsCheckedAndNoneOfTheChecksSendsTheForm() {
        launch()
        // Opens the register screen from home; the CAPTCHA image is awaited so the session already
        // has its code before the snapshot.
        click(R.id.registerButton)
        waitFor("the CAPTCHA") { view<ImageView>(R.id.captchaImage).drawable != null }
        // The stand-in drops a session's code with each form it gets.
        val codes = backend.captchas.toMap()
        assertEquals(listOf("Nama wajib diisi", "Email wajib diisi", "Nomor HP wajib diisi", "Alamat wajib diisi",
            "Password wajib diisi", "Konfirmasi password wajib diisi", "CAPTCHA wajib diisi"), submit())
        val filled = arrayOf(R.id.nameInput to "Ani", R.id.emailInput to "ani@mail.test", R.id.phoneInput to "0812",
            R.id.addressInput to "Jl. Asia 1", R.id.passwordInput to "rahasia1")
        // A confirmation that doesn't match is refused, and so is a four-character CAPTCHA, since
        // six are needed.
        assertEquals(listOf(null, null, null, null, null, "Password dan konfirmasi tidak sama", "CAPTCHA harus 6 karakter"),
            submit(*filled, R.id.passwordConfirmInput to "rahasia2", R.id.captchaInput to "ab12"))
        assertEquals(listOf(null, null, null, null, null, "Konfirmasi password wajib diisi", null),
            submit(*filled, R.id.captchaInput to "AB12CD"))
        // An unchanged map means none of the three submits reached the backend.
        assertEquals(codes, backend.captchas)
        assertEquals(false, view<View>(R.id.registerLoading).isShown)
    }
}
