/*
 * Tests HomeViewModel against a fake VendorRepository whose two list calls both suspend on one
 * CompletableDeferred. A test therefore decides when loading ends and what it returns. It can
 * complete the deferred after loadVendors, so the loading state can be seen, or before it, so the
 * answer comes at once. idle() drains the Robolectric main looper so that queued work runs before
 * the LiveData values are checked.
 */
package com.weldavio.app.ui.home

import android.os.Looper
import com.weldavio.app.data.repository.VendorRepository
import com.weldavio.app.domain.model.Menu
import com.weldavio.app.domain.model.Vendor
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * A CompletableDeferred can be completed only once; JUnit makes a new test-class instance for
     * each test, so each test gets a fresh one.
     */
    private val pending = CompletableDeferred<Result<List<Vendor>>>()
    private val repository = object : VendorRepository {
        override suspend fun listVendors() = pending.await()
        // Waits on the same deferred as listVendors, so a load by area gets the same answer.
        override suspend fun listByArea(areaId: Int) = pending.await()
        override suspend fun getVendorDetail(vendorId: Int): Result<Vendor> = error("unused")
        override suspend fun getMenus(vendorId: Int): Result<List<Menu>> = error("unused")
    }
    private val viewModel = HomeViewModel(repository)

    /**
     * Only the id, the area name and the area id change between test vendors; the other fields are
     * fixed.
     */
    private fun vendor(id: Int, area: String?, areaId: Int?) =
        Vendor(id, "Vendor $id", "", 0.0, 0, 0, 0, null, area, areaId)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadingLastsUntilTheAnswerAndAFailureWithoutMessageHasItsOwnText() {
        viewModel.loadVendors()
        idle()
        // The deferred is still incomplete, so the load is suspended in await and loading must
        // still be true.
        assertEquals(true, viewModel.loading.value)
        // A failure with no message, so the check below expects the view model's fixed text.
        pending.complete(Result.failure(RuntimeException()))
        idle()
        assertEquals(false, viewModel.loading.value)
        assertEquals("Gagal memuat vendor", viewModel.error.value)
    }

    @Test
    fun areasKeepTheFirstNameOfAnIdAndSkipVendorsWithoutOne() {
        // Vendors 1 and 2 share area id 2 under different names, vendor 3 has a name but no id,
        // and vendor 4 has an id but no name. Only "dago" is expected after "Semua Area": the
        // first name seen for an id wins, its case is kept, and vendors without both an id and a
        // name are skipped.
        pending.complete(Result.success(listOf(vendor(1, "dago", 2), vendor(2, "Dago Atas", 2), vendor(3, "Cibiru", null), vendor(4, null, 5))))
        viewModel.loadVendors()
        idle()
        assertEquals(listOf("Semua Area", "dago"), viewModel.areas.value!!.map { it.name })
    }

    @Test
    fun anAreaLoadKeepsTheAreaChoices() {
        pending.complete(Result.success(listOf(vendor(1, "Dago", 2))))
        // A load with an area id must not rebuild the area list, which stays at "Semua Area" alone
        // even though the vendor list is filled.
        viewModel.loadVendors(7)
        idle()
        assertEquals(listOf("Semua Area"), viewModel.areas.value!!.map { it.name })
        assertEquals(1, viewModel.vendors.value!!.size)
    }
}
