package com.weldavio.app.domain.model

/**
 * area and areaId stay null for a vendor the server places in no area.
 */
data class Vendor(
    val id: Int,
    val name: String,
    val description: String,
    val rating: Double,
    val totalReviews: Int,
    val deliveryFee: Int,
    val minimumOrder: Int,
    val coverImage: String?,
    val area: String?,
    val areaId: Int?,
)
