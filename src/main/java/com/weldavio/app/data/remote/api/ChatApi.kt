/*
 * Lists chats and sends messages. Results are untyped Any, which Moshi fills with maps, lists,
 * strings, numbers, booleans or null.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.remote.dto.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ChatApi {
    @GET("api/chat")
    suspend fun list(): ApiResponse<List<Any>>

    @POST("api/chat/send")
    suspend fun send(@Body body: Map<String, Any>): ApiResponse<Any>
}
