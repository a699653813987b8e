/*
 * Describes a menu item: price, nullable promo price, promo and popular flags, prep time.
 */
package com.weldavio.app.domain.model

data class Menu(
    val id: Int,
    val name: String,
    val description: String,
    val price: Int,
    val promoPrice: Int?,
    val isPromo: Boolean,
    val isPopular: Boolean,
    val prepTime: Int,
    val photo: String?,
)
