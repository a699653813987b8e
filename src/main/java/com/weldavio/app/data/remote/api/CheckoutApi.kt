/*
 * Posts one typed checkout request to api/checkout/process and parses the reply directly into
 * CheckoutResponseDto, with no ApiResponse wrapper.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.remote.dto.CheckoutRequestDto
import com.weldavio.app.data.remote.dto.CheckoutResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckoutApi {
    @POST("api/checkout/process")
    suspend fun process(@Body request: CheckoutRequestDto): CheckoutResponseDto
}
