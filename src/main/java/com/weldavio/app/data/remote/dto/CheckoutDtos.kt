/*
 * The body sent to place an order, and the reply that lists the orders created, each result
 * carrying its order code.
 */
package com.weldavio.app.data.remote.dto

import com.squareup.moshi.Json

class CheckoutRequestDto(
    @Json(name = "address") val address: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "payment_method") val paymentMethod: String,
    @Json(name = "notes") val notes: String,
    @Json(name = "orders") val orders: List<CheckoutOrderDto>
)

/**
 * One order of the request: the vendor whose cart items it takes.
 */
class CheckoutOrderDto(
    @Json(name = "vendor_id") val vendorId: Int
)

/**
 * A reply without orders parses to an empty list, and vendorId and total of each result may be
 * null.
 */
class CheckoutResponseDto(
    @Json(name = "success") val success: Boolean,
    @Json(name = "message") val message: String? = null,
    @Json(name = "orders") val orders: List<CheckoutOrderResultDto> = emptyList()
)

class CheckoutOrderResultDto(
    @Json(name = "order_code") val orderCode: String,
    @Json(name = "vendor_id") val vendorId: Int? = null,
    @Json(name = "total") val total: Int? = null
)
