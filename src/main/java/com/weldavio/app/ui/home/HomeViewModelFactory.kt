/*
 * Gives ViewModelProvider a HomeViewModel on the VendorRepository passed in, for HomeViewModel or
 * any supertype asked; any other class throws IllegalArgumentException.
 */
package com.weldavio.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldavio.app.data.repository.VendorRepository

class HomeViewModelFactory(
    private val vendorRepository: VendorRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(vendorRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
