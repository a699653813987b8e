/*
 * Parses a vendor list together with the area id it applies to, which is null when none is sent.
 */
package com.weldavio.app.data.remote.dto

import com.squareup.moshi.Json

class VendorAreaResponse(
    @Json(name = "success") val success: Boolean,
    @Json(name = "area_id") val areaId: Int? = null,
    @Json(name = "vendors") val vendors: List<VendorDto> = emptyList()
)
