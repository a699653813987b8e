/*
 * Converts VendorApi responses into domain Vendor and Menu objects. Each call runs inside
 * runCatching, so an exception from the network or the mapping comes back as a failed Result.
 */
package com.weldavio.app.data.repository

import com.weldavio.app.data.remote.api.VendorApi
import com.weldavio.app.data.remote.dto.toDomain
import com.weldavio.app.domain.model.Menu
import com.weldavio.app.domain.model.Vendor

class DefaultVendorRepository(
    private val vendorApi: VendorApi,
) : VendorRepository {

    override suspend fun listVendors(): Result<List<Vendor>> =
        runCatching { vendorApi.listVendors().vendors.map { it.toDomain() } }

    override suspend fun listByArea(areaId: Int): Result<List<Vendor>> =
        runCatching { vendorApi.listByArea(areaId).vendors.map { it.toDomain() } }

    override suspend fun getVendorDetail(vendorId: Int): Result<Vendor> =
        runCatching {
            // A missing vendor in the detail response becomes an IllegalStateException from
            // error(), so callers get a failed Result instead of a null Vendor.
            vendorApi.detail(vendorId).vendor?.toDomain()
                ?: error("Vendor tidak ditemukan")
        }

    override suspend fun getMenus(vendorId: Int): Result<List<Menu>> =
        runCatching { vendorApi.menus(vendorId).menus.map { it.toDomain() } }
}
