/*
 * Adds an Accept header for JSON to each request and, when a stored token is non-blank, a Bearer
 * Authorization header.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.local.TokenStore
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenStore: TokenStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The token is read per request, so a new or cleared token applies to the next call.
        val token = tokenStore.getToken()
        val builder = request.newBuilder()
            .addHeader("Accept", "application/json")

        if (!token.isNullOrBlank()) {
            builder.addHeader("Authorization", "Bearer $token")
        }

        return chain.proceed(builder.build())
    }
}
