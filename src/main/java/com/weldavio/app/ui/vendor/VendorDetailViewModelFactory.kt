/*
 * Creates VendorDetailViewModel from the two repositories the factory holds, for
 * ViewModelProvider.
 */
package com.weldavio.app.ui.vendor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldavio.app.data.repository.CartRepository
import com.weldavio.app.data.repository.VendorRepository

class VendorDetailViewModelFactory(
    private val vendorRepository: VendorRepository,
    private val cartRepository: CartRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts VendorDetailViewModel or any supertype of it, such as ViewModel. Any other
        // requested class throws.
        if (modelClass.isAssignableFrom(VendorDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VendorDetailViewModel(vendorRepository, cartRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
