/*
 * Holds the state of one vendor's screen: the vendor, its menus, a loading flag, an error text and
 * a cart summary, each shown as read-only LiveData backed by a private mutable one. Each public
 * action launches a coroutine in viewModelScope and calls a repository whose outcome is handled
 * with onSuccess and onFailure. The outcome is written into the matching LiveData. The calls are
 * independent and may run in any order. authRequired and cartMessage act as one-shot signals that
 * actions set and that the observer clears through the consume methods.
 */
package com.weldavio.app.ui.vendor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldavio.app.data.repository.CartRepository
import com.weldavio.app.data.repository.VendorRepository
import com.weldavio.app.domain.model.CartSummary
import com.weldavio.app.domain.model.Menu
import com.weldavio.app.domain.model.Vendor
import kotlinx.coroutines.launch
import retrofit2.HttpException

class VendorDetailViewModel(
    private val vendorRepository: VendorRepository,
    private val cartRepository: CartRepository
) : ViewModel() {

    private val _vendor = MutableLiveData<Vendor?>(null)
    val vendor: LiveData<Vendor?> = _vendor

    private val _menus = MutableLiveData<List<Menu>>(emptyList())
    val menus: LiveData<List<Menu>> = _menus

    private val _menuLoading = MutableLiveData(false)
    val menuLoading: LiveData<Boolean> = _menuLoading

    private val _menuError = MutableLiveData<String?>(null)
    val menuError: LiveData<String?> = _menuError

    private val _cart = MutableLiveData<CartSummary?>(null)
    val cart: LiveData<CartSummary?> = _cart

    private val _authRequired = MutableLiveData(false)
    val authRequired: LiveData<Boolean> = _authRequired

    private val _cartMessage = MutableLiveData<String?>(null)
    val cartMessage: LiveData<String?> = _cartMessage

    fun loadVendor(vendorId: Int) {
        viewModelScope.launch {
            vendorRepository.getVendorDetail(vendorId)
                .onSuccess { _vendor.value = it }
                .onFailure { throwable ->
                    _menuError.value = throwable.message ?: "Gagal memuat vendor"
                }
        }
    }

    fun loadMenus(vendorId: Int) {
        _menuLoading.value = true
        viewModelScope.launch {
            vendorRepository.getMenus(vendorId)
                .onSuccess {
                    _menus.value = it
                    // Clears an error left by an earlier failed menu or vendor load. A failed load
                    // keeps the previous menu list.
                    _menuError.value = null
                }
                .onFailure { throwable ->
                    _menuError.value = throwable.message ?: "Gagal memuat menu"
                }
            _menuLoading.value = false
        }
    }

    fun loadCart() {
        viewModelScope.launch {
            cartRepository.getCart()
                .onSuccess { summary -> _cart.value = summary }
                .onFailure { /* Cart load errors are ignored */ }
        }
    }

    fun addToCart(menuId: Int) {
        viewModelScope.launch {
            cartRepository.addItem(menuId)
                .onSuccess { summary ->
                    _cart.value = summary
                    // Only a non-null message replaces cartMessage, so a success without one
                    // leaves an unconsumed earlier message in place.
                    summary.message?.let { _cartMessage.value = it }
                    if (summary.requiresLogin || summary.showAuthModal) {
                        _authRequired.value = true
                    }
                }
                .onFailure { error ->
                    if (error is HttpException && error.code() == 401) {
                        _authRequired.value = true
                    } else {
                        _cartMessage.value = error.message ?: "Gagal menambahkan menu"
                    }
                }
        }
    }

    fun removeFromCart(menuId: Int) {
        viewModelScope.launch {
            cartRepository.removeItem(menuId)
                .onSuccess { summary ->
                    _cart.value = summary
                    summary.message?.let { _cartMessage.value = it }
                }
                .onFailure { error ->
                    _cartMessage.value = error.message ?: "Gagal menghapus menu"
                }
        }
    }

    /**
     * The observer calls this after acting on the signal, so that it does not fire again when
     * observed anew.
     */
    fun consumeAuthRequired() {
        _authRequired.value = false
    }

    fun consumeCartMessage() {
        _cartMessage.value = null
    }
}
