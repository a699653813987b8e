/*
 * Suspend contract for authentication: login yields a token, register and profile yield a User,
 * logout yields Unit, all wrapped in Result, while hasToken returns a plain Boolean.
 */
package com.weldavio.app.data.repository

import com.weldavio.app.domain.model.AuthToken
import com.weldavio.app.domain.model.User

interface AuthRepository {
    suspend fun login(email: String, password: String): Result<AuthToken>
    suspend fun register(
        name: String,
        email: String,
        phone: String,
        address: String,
        password: String,
        captcha: String
    ): Result<User>

    suspend fun logout(): Result<Unit>
    suspend fun profile(): Result<User>
    suspend fun hasToken(): Boolean
}
