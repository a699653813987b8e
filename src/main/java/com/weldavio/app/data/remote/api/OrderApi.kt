/*
 * Order endpoints with untyped Any results. The paths mix prefixes: most are bare and one is under
 * api/.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.remote.dto.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApi {
    /**
     * Posts to checkout/process without the api/ prefix that CheckoutApi uses, so the two calls
     * reach different URLs.
     */
    @POST("checkout/process")
    suspend fun checkout(@Body body: Map<String, Any>): ApiResponse<Any>

    @GET("orders")
    suspend fun listOrders(): ApiResponse<List<Any>>

    @POST("orders/{orderId}/cancel")
    suspend fun cancel(@Path("orderId") orderId: Int): ApiResponse<Any>

    @GET("order/track/{orderCode}")
    suspend fun track(@Path("orderCode") orderCode: String): ApiResponse<Any>

    @GET("api/order/status/{orderCode}")
    suspend fun status(@Path("orderCode") orderCode: String): ApiResponse<Any>
}
