/*
 * Lists notifications as untyped items and marks them read. markRead's ApiResponse<Unit> relies on
 * ApiClient's Unit adapter to skip its data.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.remote.dto.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NotificationApi {
    @GET("api/notifications")
    suspend fun list(): ApiResponse<List<Any>>

    @POST("api/notifications/read")
    suspend fun markRead(@Body body: Map<String, Any>): ApiResponse<Unit>
}
