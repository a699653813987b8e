/*
 * Request and response bodies for the login, OTP and registration calls, each property tied to its
 * JSON key through @Json. Requests are built from these classes, and the server's replies are read
 * into the response classes, whose fields are nullable.
 */
package com.weldavio.app.data.remote.dto

import com.squareup.moshi.Json

class LoginRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String
)

class LoginResponse(
    @Json(name = "token") val token: String? = null
)

/**
 * When otp is null, Moshi's default writer leaves the otp key out, so the body carries the phone
 * alone.
 */
class OtpRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "otp") val otp: String? = null
)

class OtpResponse(
    @Json(name = "message") val message: String? = null
)

class RegisterRequest(
    @Json(name = "name") val name: String,
    @Json(name = "email") val email: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "address") val address: String,
    @Json(name = "password") val password: String,
    @Json(name = "password_confirmation") val passwordConfirmation: String,
    @Json(name = "captcha") val captcha: String
)

/**
 * A refused registration has no user, and carries a message and field errors instead.
 */
class RegisterResponse(
    @Json(name = "user") val user: UserDto? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "errors") val errors: Map<String, List<String>>? = null
)

/**
 * The server may leave out phone and address, and the domain mapping passes them on as null.
 */
class UserDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "email") val email: String,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "address") val address: String? = null
)
