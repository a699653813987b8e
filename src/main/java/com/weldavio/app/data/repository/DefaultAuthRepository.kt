/*
 * Implements AuthRepository over AuthApi, keeping the session token in TokenStore. Each operation
 * runs inside runCatching, so both network exceptions and the error() calls raised on bad replies
 * come back as Result.failure instead of being thrown. Login is the only path that writes the
 * token and logout the only one that clears it, while hasToken just reads it back. Login and
 * register failures take their text from buildErrorMessage, but profile uses only the server
 * message or its own fallback.
 */
package com.weldavio.app.data.repository

import com.weldavio.app.data.local.TokenStore
import com.weldavio.app.data.remote.api.AuthApi
import com.weldavio.app.data.remote.dto.LoginRequest
import com.weldavio.app.data.remote.dto.RegisterRequest
import com.weldavio.app.data.remote.dto.toDomain
import com.weldavio.app.domain.model.AuthToken
import com.weldavio.app.domain.model.User

class DefaultAuthRepository(
    private val authApi: AuthApi,
    private val tokenStore: TokenStore
) : AuthRepository {

    override suspend fun login(email: String, password: String): Result<AuthToken> {
        return runCatching {
            val response = authApi.login(LoginRequest(email = email, password = password))
            if (!response.success) {
                // A false success flag fails the login before the token is read, even if the reply
                // carries one.
                error(buildErrorMessage(response.message, response.errors, "Login gagal"))
            }
            // A missing or blank token is also a failure, so TokenStore only ever receives a
            // non-blank value.
            val token = response.data?.token?.takeIf { it.isNotBlank() }
                ?: error(buildErrorMessage(response.message, response.errors, "Login gagal"))
            tokenStore.setToken(token)
            AuthToken(token)
        }
    }

    override suspend fun register(
        name: String,
        email: String,
        phone: String,
        address: String,
        password: String,
        captcha: String
    ): Result<User> {
        return runCatching {
            val response = authApi.register(
                RegisterRequest(
                    name = name,
                    email = email,
                    phone = phone,
                    address = address,
                    password = password,
                    passwordConfirmation = password,
                    captcha = captcha
                )
            )
            // Success is judged by whether a user came back, not by any success flag.
            response.user?.toDomain()
                ?: error(buildErrorMessage(response.message, response.errors, "Register gagal"))
        }
    }

    override suspend fun logout(): Result<Unit> {
        return runCatching {
            authApi.logout()
            // The token is cleared only after the API call returns; if logout throws, the stored
            // token remains and the failure is returned.
            tokenStore.clearToken()
            Unit
        }
    }

    override suspend fun profile(): Result<User> {
        return runCatching {
            val response = authApi.profile()
            response.data?.toDomain()
                ?: error(response.message ?: "Gagal memuat profil")
        }
    }

    /**
     * Both null and blank tokens count as having no token.
     */
    override suspend fun hasToken(): Boolean = !tokenStore.getToken().isNullOrBlank()

    // Prefers the server message, then the distinct non-blank field errors, then the fallback.
    private fun buildErrorMessage(
        message: String?,
        errors: Map<String, List<String>>?,
        fallback: String
    ): String {
        if (!message.isNullOrBlank()) return message

        // Example: {email: [" taken "], name: ["taken", ""]} trims, drops the blank and removes
        // the duplicate, leaving just "taken".
        val fieldErrors = errors
            ?.values
            ?.flatten()
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            ?.distinct()
            .orEmpty()

        return if (fieldErrors.isEmpty()) {
            fallback
        } else {
            fieldErrors.joinToString(separator = "\n")
        }
    }
}
