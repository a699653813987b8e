package com.weldavio.app.data.remote.dto

import com.squareup.moshi.Json

/**
 * The common envelope: errors maps a field name to its messages.
 */
class ApiResponse<T>(
    @Json(name = "success") val success: Boolean,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: T? = null,
    @Json(name = "errors") val errors: Map<String, List<String>>? = null
)
