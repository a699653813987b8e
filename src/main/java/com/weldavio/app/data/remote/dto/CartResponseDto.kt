/*
 * Parses the cart reply into CartResponseDto and its items; the vendor-change and login fields are
 * null when the server sends no value for them.
 */
package com.weldavio.app.data.remote.dto

import com.squareup.moshi.Json

/**
 * The whole cart, as every cart call returns it. subtotal may be absent; the repository then sums
 * the items.
 */
class CartResponseDto(
    @Json(name = "success") val success: Boolean = true,
    @Json(name = "cart") val cart: List<CartItemDto> = emptyList(),
    @Json(name = "subtotal") val subtotal: Int? = null,
    @Json(name = "cart_count") val cartCount: Int = 0,
    @Json(name = "message") val message: String? = null,
    @Json(name = "cart_cleared") val cartCleared: Boolean? = null,
    @Json(name = "previous_vendor") val previousVendor: String? = null,
    @Json(name = "new_vendor") val newVendor: String? = null,
    @Json(name = "requires_login") val requiresLogin: Boolean? = null,
    @Json(name = "show_auth_modal") val showAuthModal: Boolean? = null
)

/**
 * One cart line. menuId, vendorId, name, price and quantity have no default and must be present.
 * Price and quantity are whole numbers; for example, price 15000 with quantity 2 is a line worth
 * 30000.
 */
class CartItemDto(
    @Json(name = "menu_id") val menuId: Int,
    @Json(name = "vendor_id") val vendorId: Int,
    @Json(name = "vendor_name") val vendorName: String? = null,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Int,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "image") val image: String? = null
)
