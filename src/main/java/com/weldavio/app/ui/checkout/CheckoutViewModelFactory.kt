/*
 * Builds a CheckoutViewModel for a ViewModelProvider, passing both repositories into its
 * constructor. Any other requested class throws IllegalArgumentException.
 */
package com.weldavio.app.ui.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldavio.app.data.repository.CartRepository
import com.weldavio.app.data.repository.CheckoutRepository

class CheckoutViewModelFactory(
    private val cartRepository: CartRepository,
    private val checkoutRepository: CheckoutRepository
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but it holds because isAssignableFrom has confirmed that the
     * requested type accepts a CheckoutViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(CheckoutViewModel::class.java) -> CheckoutViewModel(cartRepository, checkoutRepository) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
