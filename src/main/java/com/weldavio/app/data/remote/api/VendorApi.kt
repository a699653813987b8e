/*
 * Vendor and menu lookups, each parsed straight into its own response DTO. Vendor and area ids go
 * into the path as integers.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.remote.dto.MenuListResponse
import com.weldavio.app.data.remote.dto.VendorAreaResponse
import com.weldavio.app.data.remote.dto.VendorDetailResponse
import com.weldavio.app.data.remote.dto.VendorListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VendorApi {
    @GET("api/vendors")
    suspend fun listVendors(): VendorListResponse

    @GET("api/vendors/by-area/{areaId}")
    suspend fun listByArea(@Path("areaId") areaId: Int): VendorAreaResponse

    /**
     * Nearby search is a POST whose body is a map of doubles, and the key names come from the
     * caller.
     */
    @POST("api/vendors/nearby")
    suspend fun listNearby(@Body body: Map<String, Double>): VendorListResponse

    @GET("api/vendors/{vendorId}")
    suspend fun detail(@Path("vendorId") vendorId: Int): VendorDetailResponse

    @GET("api/vendors/{vendorId}/menus")
    suspend fun menus(@Path("vendorId") vendorId: Int): MenuListResponse
}
