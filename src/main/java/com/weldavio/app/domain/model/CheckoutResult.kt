/*
 * Reports checkout success and a message, with order codes defaulting to empty.
 */
package com.weldavio.app.domain.model

data class CheckoutResult(
    val success: Boolean,
    val message: String,
    val orderCodes: List<String> = emptyList(),
)
