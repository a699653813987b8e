/*
 * Holds one cart line's menu item, vendor, price, quantity and optional image.
 */
package com.weldavio.app.domain.model

data class CartItem(
    val menuId: Int,
    val vendorId: Int,
    val vendorName: String?,
    val name: String,
    val price: Int,
    val quantity: Int,
    val image: String?
)
