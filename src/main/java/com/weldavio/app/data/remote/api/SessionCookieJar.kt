package com.weldavio.app.data.remote.api

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies the backend sets, such as its session cookie, in memory for the life of the
 * client, and sends each back to the hosts and paths it matches until it expires.
 */
class SessionCookieJar : CookieJar {
    private val cookies = mutableMapOf<String, Cookie>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A cookie of the same name, domain and path replaces the stored one.
        cookies.forEach { this.cookies["${it.name}|${it.domain}|${it.path}"] = it }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        cookies.values.removeAll { it.expiresAt < now }
        return cookies.values.filter { it.matches(url) }
    }
}
