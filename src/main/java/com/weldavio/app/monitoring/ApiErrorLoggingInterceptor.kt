package com.weldavio.app.monitoring

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports every API response that is not 2xx through LogReporter. The response goes on to its
 * caller unchanged: the body is read from a peeked copy.
 */
class ApiErrorLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            val body = response.peekBody(MAX_BODY_BYTES).string()
            LogReporter.report("API ${request.method} ${request.url.encodedPath} failed: HTTP ${response.code} $body")
        }
        return response
    }

    private companion object {
        const val MAX_BODY_BYTES = 2048L
    }
}
