/*
 * Sends one checkout request for the given address, notes, payment method and vendors, then maps
 * the reply to CheckoutResult; runCatching turns any thrown error into a failed Result.
 */
package com.weldavio.app.data.repository

import com.weldavio.app.data.remote.api.CheckoutApi
import com.weldavio.app.data.remote.dto.CheckoutOrderDto
import com.weldavio.app.data.remote.dto.CheckoutRequestDto
import com.weldavio.app.domain.model.CheckoutResult

/**
 * Checkout repository sederhana.
 */
class DefaultCheckoutRepository(
    private val checkoutApi: CheckoutApi
) : CheckoutRepository {

    override suspend fun processCheckout(
        address: String,
        notes: String,
        paymentMethod: String,
        vendorIds: List<Int>
    ): Result<CheckoutResult> = runCatching {
        // Duplicate vendor IDs collapse to one order each, so [3, 3, 5] yields orders for 3 and 5;
        // an empty list sends no orders.
        val payload = CheckoutRequestDto(
            address = address,
            // Koordinat tetap, tidak diambil dari lokasi perangkat
            latitude = -6.9175,
            longitude = 107.6191,
            paymentMethod = paymentMethod,
            notes = notes,
            orders = vendorIds.distinct().map { vendorId ->
                CheckoutOrderDto(vendorId = vendorId)
            }
        )
        val response = checkoutApi.process(payload)
        // Without a server message, a fixed text is chosen by the success flag; order codes keep
        // the response's order.
        CheckoutResult(
            success = response.success,
            message = response.message ?: if (response.success) "Checkout berhasil" else "Checkout gagal",
            orderCodes = response.orders.map { it.orderCode }
        )
    }
}
