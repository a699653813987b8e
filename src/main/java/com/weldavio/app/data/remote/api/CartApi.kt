/*
 * Cart endpoints. Each call, including clear, returns the whole cart as CartResponseDto.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.remote.dto.CartResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

// Retrofit refuses the wildcard that Kotlin writes for Map<String, Any> bodies.
@JvmSuppressWildcards
interface CartApi {
    @GET("api/cart/get")
    suspend fun get(): CartResponseDto

    /**
     * add, update and remove take free-form maps, so the keys and value types are set by callers
     * and are not checked here.
     */
    @POST("api/cart/add")
    suspend fun add(@Body body: Map<String, Any>): CartResponseDto

    @POST("api/cart/update")
    suspend fun update(@Body body: Map<String, Any>): CartResponseDto

    @POST("api/cart/remove")
    suspend fun remove(@Body body: Map<String, Any>): CartResponseDto

    @POST("api/cart/clear")
    suspend fun clear(): CartResponseDto
}
