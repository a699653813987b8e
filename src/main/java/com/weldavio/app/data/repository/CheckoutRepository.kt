/*
 * One suspend checkout call that takes delivery details and vendor ids and returns its outcome as
 * a Result.
 */
package com.weldavio.app.data.repository

import com.weldavio.app.domain.model.CheckoutResult

interface CheckoutRepository {
    suspend fun processCheckout(
        address: String,
        notes: String,
        paymentMethod: String,
        vendorIds: List<Int>
    ): Result<CheckoutResult>
}
