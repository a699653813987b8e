package com.weldavio.app.data.remote.api

object ApiConfig {
    /**
     * The backend's address: the JVM system property dailyfood.baseUrl when it is set (the tests and
     * the start command point it at the stand-in in stubs/), else the app's own host.
     */
    val BASE_URL: String
        get() = System.getProperty("dailyfood.baseUrl") ?: "https://api.example/"
}
