/*
 * Defines the suspend vendor and menu lookups, each returning a Result that callers check for
 * success or failure.
 */
package com.weldavio.app.data.repository

import com.weldavio.app.domain.model.Menu
import com.weldavio.app.domain.model.Vendor

interface VendorRepository {
    suspend fun listVendors(): Result<List<Vendor>>
    suspend fun listByArea(areaId: Int): Result<List<Vendor>>
    suspend fun getVendorDetail(vendorId: Int): Result<Vendor>
    suspend fun getMenus(vendorId: Int): Result<List<Menu>>
}
