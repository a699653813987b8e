/*
 * Declares the account endpoints under user/. Every call except register comes wrapped in
 * ApiResponse, while register's body is parsed straight into RegisterResponse. sendOtp and
 * verifyOtp take the same OtpRequest shape.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.remote.dto.ApiResponse
import com.weldavio.app.data.remote.dto.LoginRequest
import com.weldavio.app.data.remote.dto.LoginResponse
import com.weldavio.app.data.remote.dto.OtpRequest
import com.weldavio.app.data.remote.dto.OtpResponse
import com.weldavio.app.data.remote.dto.RegisterRequest
import com.weldavio.app.data.remote.dto.RegisterResponse
import com.weldavio.app.data.remote.dto.UserDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    @POST("user/register")
    suspend fun register(@Body request: RegisterRequest): RegisterResponse

    @POST("user/send-otp")
    suspend fun sendOtp(@Body request: OtpRequest): ApiResponse<OtpResponse>

    @POST("user/verify-otp")
    suspend fun verifyOtp(@Body request: OtpRequest): ApiResponse<OtpResponse>

    @POST("user/login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<LoginResponse>

    /**
     * There is no token parameter because AuthInterceptor attaches the stored token.
     */
    @GET("user/profile")
    suspend fun profile(): ApiResponse<UserDto>

    /**
     * The ApiResponse<Unit> is parsed with ApiClient's Unit adapter.
     */
    @POST("user/logout")
    suspend fun logout(): ApiResponse<Unit>
}
