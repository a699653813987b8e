/*
 * Wallet balance, history, top-up and withdrawal calls with untyped Any results.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.remote.dto.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WalletApi {
    @GET("api/wallet/balance")
    suspend fun balance(): ApiResponse<Any>

    @GET("api/wallet/transactions")
    suspend fun transactions(): ApiResponse<List<Any>>

    /**
     * topup and withdraw send caller-built maps, and Moshi writes their keys and values as given.
     */
    @POST("api/wallet/topup")
    suspend fun topup(@Body body: Map<String, Any>): ApiResponse<Any>

    @POST("api/wallet/withdraw")
    suspend fun withdraw(@Body body: Map<String, Any>): ApiResponse<Any>
}
