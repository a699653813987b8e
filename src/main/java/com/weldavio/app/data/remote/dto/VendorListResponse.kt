/*
 * Moshi-mapped vendor list reply; vendors and count default to empty and zero.
 */
package com.weldavio.app.data.remote.dto

import com.squareup.moshi.Json

class VendorListResponse(
    @Json(name = "success") val success: Boolean,
    @Json(name = "vendors") val vendors: List<VendorDto> = emptyList(),
    @Json(name = "count") val count: Int = 0
)
