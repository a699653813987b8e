/*
 * Holds the home screen's vendor list, area picker options, loading flag and error message as
 * LiveData. loadVendors fetches from the repository in viewModelScope, either all vendors or one
 * area's vendors. It caches the result in fullVendors and rebuilds the area options only on an
 * unfiltered load. filterVendors then narrows that cached list locally by area and text without a
 * new request, so it shows nothing useful until a load has succeeded.
 */
package com.weldavio.app.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldavio.app.data.repository.VendorRepository
import com.weldavio.app.domain.model.Vendor
import kotlinx.coroutines.launch

class HomeViewModel(private val vendorRepository: VendorRepository) : ViewModel() {
    private val _vendors = MutableLiveData<List<Vendor>>(emptyList())
    val vendors: LiveData<List<Vendor>> = _vendors
    /**
     * Last successful load. filters start from it rather than from _vendors, so successive filters
     * never compound. After an area load it holds only that area.
     */
    private var fullVendors: List<Vendor> = emptyList()

    data class AreaOption(val id: Int?, val name: String) {
        override fun toString(): String = name
    }

    /**
     * Starts with the null-id entry so the picker offers an all-areas choice before any load.
     */
    private val _areas = MutableLiveData(listOf(AreaOption(null, "Semua Area")))
    val areas: LiveData<List<AreaOption>> = _areas

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _error = MutableLiveData<String?>(null)
    val error: LiveData<String?> = _error

    /**
     * A null areaId loads every vendor. On failure only the error is set, keeping the previous
     * lists, and loading is cleared either way.
     */
    fun loadVendors(areaId: Int? = null) {
        _loading.value = true
        viewModelScope.launch {
            val result = if (areaId == null) {
                vendorRepository.listVendors()
            } else {
                vendorRepository.listByArea(areaId)
            }
            result.onSuccess {
                fullVendors = it
                // Only the full list can list every area; an area result would shrink the options
                // to one.
                if (areaId == null) {
                    updateAreas(it)
                }
                _vendors.value = it
                _error.value = null
            }.onFailure {
                _error.value = it.message ?: "Gagal memuat vendor"
            }
            _loading.value = false
        }
    }

    fun filterVendors(query: String, areaId: Int?) {
        val normalized = query.trim()
        // For example, the query "  Nasi " becomes "nasi" and matches the name or description
        // case-insensitively within the chosen area.
        val base = if (areaId == null) fullVendors else fullVendors.filter { it.areaId == areaId }
        if (normalized.isBlank()) {
            _vendors.value = base
            return
        }
        val lowerQuery = normalized.lowercase()
        _vendors.value = base.filter {
            it.name.lowercase().contains(lowerQuery) ||
                it.description.lowercase().contains(lowerQuery)
        }
    }

    private fun updateAreas(vendors: List<Vendor>) {
        // Vendors lacking areaId or area are skipped. distinctBy keeps the first name seen for
        // each id, and options are then ordered case-insensitively.
        val options = vendors.mapNotNull { vendor ->
            val id = vendor.areaId
            val name = vendor.area
            if (id != null && name != null) AreaOption(id, name) else null
        }.distinctBy { it.id }
            .sortedBy { it.name.lowercase() }
        _areas.value = listOf(AreaOption(null, "Semua Area")) + options
    }
}
