/*
 * Drives the login and register screens of a launched MainActivity against StubBackend, with type
 * and click acting through the real views. shownCaptcha compares the backend's per-session CAPTCHA
 * map with a snapshot taken before an action, so every step that should issue a new code is
 * awaited and its value read. The login test also hooks the root java.util.logging logger to check
 * what request logging writes.
 */
package com.weldavio.app

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.weldavio.app.data.local.TokenStore
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthTest : AppTest() {
    private fun type(id: Int, value: String) = view<EditText>(id).setText(value)

    private fun logIn(email: String, password: String) {
        type(R.id.emailInput, email)
        type(R.id.passwordInput, password)
        click(R.id.loginButton)
    }

    /** The CAPTCHA code that the stand-in has just shown to the app's session. */
    private fun shownCaptcha(before: Map<String, String>): String {
        // Waits for a session whose code is non-empty and differs from its snapshot entry; a
        // session missing from the snapshot counts as changed, since null never equals a code.
        waitFor("a new CAPTCHA") { backend.captchas.any { it.value.isNotEmpty() && before[it.key] != it.value } }
        return backend.captchas.entries.first { it.value.isNotEmpty() && before[it.key] != it.value }.value
    }

    @Test
    fun loginStoresTheTokenAndARefusalShowsTheMessage() {
        val user = newUser()
        val log = StringBuffer()
        val logHandler = object : Handler() {
            override fun publish(record: LogRecord) { log.appendLine(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("").addHandler(logHandler)
        try {
            launch()
            // This first tap, on the home screen's login button, opens the login screen.
            click(R.id.loginButton)
            // The stand-in answers no request while the test holds it, so the busy state is seen
            // before the refusal arrives.
            synchronized(backend) {
                logIn(user.email, "salah")
                assertTrue(view<View>(R.id.loginLoading).isShown)
            }
            waitFor("the refusal") { view<View>(R.id.loginError).isShown }
            assertEquals("Email atau password salah", text(R.id.loginError))

            logIn(user.email, user.password)
            waitFor("the home screen") { destination == R.id.homeFragment }
            // The stored token goes on later requests: adding to the cart needs it.
            assertEquals(1, runBlocking { container.cartRepository.addItem(101) }.getOrThrow().cartCount)
            assertEquals(listOf(101), backend.cart(user).map { (it.menu["id"] as Number).toInt() })
        } finally {
            Logger.getLogger("").removeHandler(logHandler)
        }
        // The requests are logged, but not the password nor the token.
        assertTrue(log.contains("--> POST ${backend.baseUrl}user/login"))
        // TokenStore holds the token the last login stored, so not finding it in the log shows the
        // token was kept out of the logged requests.
        assertFalse(log.contains(user.password) || log.contains(TokenStore(activity).getToken()!!))

        // Both taps run from the home screen reached above: its login button opens login again,
        // and that screen's register link then opens register.
        click(R.id.loginButton)
        click(R.id.registerLink)
        assertEquals(R.id.registerFragment, destination)
    }

    @Test
    fun registerChecksTheCaptchaOfTheSessionThenOpensLogin() {
        launch()
        // A snapshot is taken before each action so shownCaptcha can tell which code is new; this
        // register tap opens the screen that fetches the first code.
        var before = backend.captchas.toMap()
        click(R.id.registerButton)
        var code = shownCaptcha(before)
        waitFor("the CAPTCHA image") { view<ImageView>(R.id.captchaImage).drawable != null }
        before = backend.captchas.toMap()
        // Tapping the image asks for a fresh code.
        click(R.id.captchaImage)
        code = shownCaptcha(before)

        val email = "budi${System.nanoTime()}@mail.test"
        listOf(R.id.nameInput to "Budi", R.id.emailInput to email, R.id.phoneInput to "0813", R.id.addressInput to "Jl. Braga 2",
            R.id.passwordInput to "rahasia1", R.id.passwordConfirmInput to "rahasia1").forEach { (id, value) -> type(id, value) }
        // Six letters that differ from the shown code, so the backend refuses them.
        type(R.id.captchaInput, if (code == "AAAAAA") "BBBBBB" else "AAAAAA")
        before = backend.captchas.toMap()
        click(R.id.registerButton)
        waitFor("the refusal") { view<View>(R.id.registerError).isShown }
        assertEquals("Kode CAPTCHA salah", text(R.id.registerError))
        code = shownCaptcha(before)
        // A refused CAPTCHA empties the input and brings a new code.
        assertEquals("", text(R.id.captchaInput))

        // The lower-cased code is accepted too.
        type(R.id.captchaInput, code.lowercase())
        click(R.id.registerButton)
        waitFor("the login screen") { destination == R.id.loginFragment }
        logIn(email, "rahasia1")
        waitFor("the home screen") { destination == R.id.homeFragment }
        assertTrue(runBlocking { container.authRepository.hasToken() })
    }
}
