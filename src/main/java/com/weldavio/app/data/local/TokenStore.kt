/*
 * Keeps one auth token in private shared preferences, opened lazily on first use.
 */
package com.weldavio.app.data.local

import android.content.Context
import android.content.SharedPreferences

class TokenStore(private val context: Context) {
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("dailyfood_prefs", Context.MODE_PRIVATE) }
    private val tokenKey = "auth_token"

    fun getToken(): String? = prefs.getString(tokenKey, null)

    fun setToken(token: String) {
        // apply() saves in the background but updates memory at once, so getToken returns the new
        // value immediately.
        prefs.edit().putString(tokenKey, token).apply()
    }

    fun clearToken() {
        prefs.edit().remove(tokenKey).apply()
    }
}
