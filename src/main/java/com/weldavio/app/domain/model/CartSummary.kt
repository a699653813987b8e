/*
 * Bundles cart lines with their subtotal and count, plus an optional message.
 */
package com.weldavio.app.domain.model

/**
 * Extra fields default to null or false.
 */
data class CartSummary(
    val items: List<CartItem>,
    val subtotal: Int,
    val cartCount: Int,
    val message: String? = null,
    val cartCleared: Boolean = false,
    val previousVendor: String? = null,
    val newVendor: String? = null,
    val requiresLogin: Boolean = false,
    val showAuthModal: Boolean = false,
)
