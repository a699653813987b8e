/*
 * Moshi maps one vendor JSON object onto VendorDto, binding snake_case keys such as total_reviews
 * and cover_image to camelCase properties. Only id, name and slug are required constructor values.
 * Every other property is nullable and defaults to null, so callers must handle a missing address,
 * rating, coordinates, images or area.
 */
package com.weldavio.app.data.remote.dto

import com.squareup.moshi.Json

class VendorDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "address") val address: String? = null,
    @Json(name = "category") val category: String? = null,
    @Json(name = "rating") val rating: Double? = null,
    @Json(name = "total_reviews") val totalReviews: Int? = null,
    @Json(name = "delivery_fee") val deliveryFee: Int? = null,
    @Json(name = "minimum_order") val minimumOrder: Int? = null,
    @Json(name = "is_active") val isActive: Boolean? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "cover_image") val coverImage: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "area") val area: String? = null,
    @Json(name = "area_id") val areaId: Int? = null
)
