package com.weldavio.app.data.remote.api

object ApiConfig {
    const val BASE_URL: String = "https://api.example/"
}
