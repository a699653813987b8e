/*
 * Moshi-mapped reply for one vendor; vendor stays null when absent.
 */
package com.weldavio.app.data.remote.dto

import com.squareup.moshi.Json

class VendorDetailResponse(
    @Json(name = "success") val success: Boolean,
    @Json(name = "vendor") val vendor: VendorDto? = null
)
