/*
 * Runs against the app's own AppContainer and StubBackend to check three things. The profile and
 * logout calls go through AuthRepository. A failing API response is both logged under the app's
 * tag and returned to its caller. CrashReporter logs an uncaught exception and then passes it to
 * the handler that was set before.
 */
package com.weldavio.app

import com.weldavio.app.monitoring.CrashReporter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import retrofit2.HttpException

class AccountAndMonitoringTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication() as DailyFoodApp

    /**
     * Messages logged under the package tag, as ShadowLog collected them.
     */
    private fun reports() = ShadowLog.getLogsForTag("com.weldavio.app").map { it.msg }

    @Test
    fun profileReturnsTheUserAndLogoutEndsTheSession() {
        val user = loggedInUser()
        val auth = app.container.authRepository
        assertEquals(user.email, runBlocking { auth.profile() }.getOrThrow().email)
        runBlocking { auth.logout() }.getOrThrow()
        assertFalse(runBlocking { auth.hasToken() })
        // Logout must also drop the token on the backend, not only the stored one.
        assertFalse(user in backend.tokens.values)
        assertTrue(runBlocking { auth.profile() }.isFailure)
    }

    @Test
    fun failedResponsesAreReportedAndStillReachTheirCaller() {
        loggedInUser()
        // With the backend's tokens cleared, the locally stored token is unknown, so the next cart
        // call gets 401.
        backend.tokens.clear()
        val failure = runBlocking { app.container.cartRepository.addItem(101) }.exceptionOrNull() as HttpException
        assertEquals(401, failure.code())
        assertTrue(failure.response()!!.errorBody()!!.string().contains("silakan login kembali"))
        assertTrue(reports().any { it.startsWith("API POST /api/cart/add failed: HTTP 401") })
        assertFalse(reports().any { "/api/vendors" in it })
    }

    @Test
    fun anUncaughtExceptionIsReportedThenHandedOn() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val handedOn = mutableListOf<Throwable>()
        // Installed before CrashReporter.init so that this is the handler the crash is passed on
        // to; finally restores the one that was there before, for the other tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        try {
            CrashReporter.init(app)
            val crash = IllegalStateException("boom")
            Thread({ throw crash }, "worker").apply { start(); join() }
            assertSame(crash, handedOn.single())
            val report = ShadowLog.getLogsForTag("com.weldavio.app").single { it.msg.contains("thread worker") }
            assertSame(crash, report.throwable)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
