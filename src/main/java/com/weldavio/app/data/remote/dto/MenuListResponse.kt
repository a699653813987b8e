/*
 * Parses the menu list reply; menus defaults to empty, so a reply without that key yields no
 * items.
 */
package com.weldavio.app.data.remote.dto

import com.squareup.moshi.Json

class MenuListResponse(
    @Json(name = "success") val success: Boolean,
    @Json(name = "menus") val menus: List<MenuDto> = emptyList()
)

class MenuDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "price") val price: Int,
    @Json(name = "promo_price") val promoPrice: Int? = null,
    @Json(name = "is_promo") val isPromo: Boolean? = null,
    @Json(name = "is_popular") val isPopular: Boolean? = null,
    @Json(name = "prep_time") val prepTime: Int? = null,
    @Json(name = "photo") val photo: String? = null
)
