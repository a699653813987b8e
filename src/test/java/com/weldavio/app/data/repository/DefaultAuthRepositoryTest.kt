/*
 * Tests DefaultAuthRepository on its own, with a real TokenStore on the Robolectric application
 * and an AuthApi built in the test. The login and register answers of that AuthApi are swapped per
 * case, and its other calls fail if reached. loginMessage installs a response, logs in, and
 * returns the failure message, or null on success. The cases pin which responses count as a login
 * and how an error text is chosen from the message and the field errors.
 */
package com.weldavio.app.data.repository

import com.weldavio.app.data.local.TokenStore
import com.weldavio.app.data.remote.api.AuthApi
import com.weldavio.app.data.remote.dto.ApiResponse
import com.weldavio.app.data.remote.dto.LoginRequest
import com.weldavio.app.data.remote.dto.LoginResponse
import com.weldavio.app.data.remote.dto.OtpRequest
import com.weldavio.app.data.remote.dto.OtpResponse
import com.weldavio.app.data.remote.dto.RegisterRequest
import com.weldavio.app.data.remote.dto.RegisterResponse
import com.weldavio.app.data.remote.dto.UserDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultAuthRepositoryTest {
    /**
     * Mutable so each case can set the next login answer before calling the repository.
     */
    private var login = ApiResponse<LoginResponse>(success = true)
    private var registered = RegisterResponse()
    private var sentConfirmation: String? = null
    private val api = object : AuthApi {
        // Also records the passwordConfirmation sent, to check the repository fills it from the
        // one password.
        override suspend fun register(request: RegisterRequest) = registered.also { sentConfirmation = request.passwordConfirmation }
        override suspend fun sendOtp(request: OtpRequest): ApiResponse<OtpResponse> = error("unused")
        override suspend fun verifyOtp(request: OtpRequest): ApiResponse<OtpResponse> = error("unused")
        override suspend fun login(request: LoginRequest) = login
        override suspend fun profile(): ApiResponse<UserDto> = error("unused")
        override suspend fun logout(): ApiResponse<Unit> = error("unused")
    }
    private val tokenStore = TokenStore(RuntimeEnvironment.getApplication())
    private val repository = DefaultAuthRepository(api, tokenStore)

    private fun loginMessage(response: ApiResponse<LoginResponse>): String? {
        login = response
        return runBlocking { repository.login("a@mail.test", "x") }.exceptionOrNull()?.message
    }

    @Test
    fun loginNeedsTheSuccessFlagAndANonBlankToken() {
        // Success false, or a blank token, both fail, and neither stores a token; only success
        // with token abc stores it.
        assertEquals("Login gagal", loginMessage(ApiResponse(success = false, data = LoginResponse("abc"))))
        assertEquals("Login gagal", loginMessage(ApiResponse(success = true, data = LoginResponse(" "))))
        assertNull(tokenStore.getToken())
        assertNull(loginMessage(ApiResponse(success = true, data = LoginResponse("abc"))))
        assertEquals("abc", tokenStore.getToken())
    }

    @Test
    fun errorsPreferTheMessageThenTheDistinctFieldErrors() {
        val errors = mapOf("email" to listOf("Email sudah terdaftar ", "Email sudah terdaftar"), "phone" to listOf(" "), "name" to listOf("Nama wajib diisi"))
        assertEquals("Ditolak", loginMessage(ApiResponse(success = false, message = "Ditolak", errors = errors)))
        // With a blank message the field errors are used, each trimmed, blanks dropped and repeats
        // kept once, joined by newlines: the two email entries become one line and the blank phone
        // entry is dropped.
        assertEquals("Email sudah terdaftar\nNama wajib diisi", loginMessage(ApiResponse(success = false, message = " ", errors = errors)))
        registered = RegisterResponse(errors = mapOf("phone" to listOf("")))
        val result = runBlocking { repository.register("Ani", "a@mail.test", "0812", "Jl. Asia", "rahasia1", "AB12CD") }
        // With no message and only blank field errors, register falls back to its fixed text.
        assertEquals("Register gagal", result.exceptionOrNull()?.message)
        assertEquals("rahasia1", sentConfirmation)
    }
}
