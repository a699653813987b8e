package com.weldavio.app.data.repository

import com.weldavio.app.data.remote.api.CartApi
import com.weldavio.app.data.remote.dto.toDomain
import com.weldavio.app.domain.model.CartSummary

/**
 * Cart repository yang menggunakan API langsung.
 */
class DefaultCartRepository(
    private val cartApi: CartApi
) : CartRepository {

    override suspend fun getCart(): Result<CartSummary> = runCatching {
        val response = cartApi.get()
        val items = response.cart.map { it.toDomain() }
        // The server subtotal is used when present; otherwise it is summed locally. For example,
        // items at 10000 x 2 and 5000 x 1 give 25000, and an empty cart gives 0.
        val subtotal = response.subtotal ?: items.sumOf { it.price * it.quantity }
        CartSummary(
            items = items,
            subtotal = subtotal,
            cartCount = response.cartCount,
            message = response.message,
            cartCleared = response.cartCleared ?: false,
            previousVendor = response.previousVendor,
            newVendor = response.newVendor,
            requiresLogin = response.requiresLogin ?: false,
            showAuthModal = response.showAuthModal ?: false
        )
    }

    override suspend fun addItem(menuId: Int, quantity: Int): Result<CartSummary> = runCatching {
        // The request body is a map keyed menu_id and quantity.
        val response = cartApi.add(mapOf("menu_id" to menuId, "quantity" to quantity))
        val items = response.cart.map { it.toDomain() }
        val subtotal = response.subtotal ?: items.sumOf { it.price * it.quantity }
        CartSummary(
            items = items,
            subtotal = subtotal,
            cartCount = response.cartCount,
            message = response.message,
            cartCleared = response.cartCleared ?: false,
            previousVendor = response.previousVendor,
            newVendor = response.newVendor,
            requiresLogin = response.requiresLogin ?: false,
            showAuthModal = response.showAuthModal ?: false
        )
    }

    override suspend fun removeItem(menuId: Int): Result<CartSummary> = runCatching {
        // Only menu_id is sent, with no quantity.
        val response = cartApi.remove(mapOf("menu_id" to menuId))
        val items = response.cart.map { it.toDomain() }
        val subtotal = response.subtotal ?: items.sumOf { it.price * it.quantity }
        CartSummary(
            items = items,
            subtotal = subtotal,
            cartCount = response.cartCount,
            message = response.message,
            cartCleared = response.cartCleared ?: false,
            previousVendor = response.previousVendor,
            newVendor = response.newVendor,
            requiresLogin = response.requiresLogin ?: false,
            showAuthModal = response.showAuthModal ?: false
        )
    }
}
