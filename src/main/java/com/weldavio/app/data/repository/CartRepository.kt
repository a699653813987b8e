/*
 * Suspend cart contract where each read or change returns a CartSummary in a Result; addItem
 * defaults to one.
 */
package com.weldavio.app.data.repository

import com.weldavio.app.domain.model.CartSummary

interface CartRepository {
    suspend fun getCart(): Result<CartSummary>
    suspend fun addItem(menuId: Int, quantity: Int = 1): Result<CartSummary>
    suspend fun removeItem(menuId: Int): Result<CartSummary>
}
