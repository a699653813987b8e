/*
 * Holds checkout screen state as LiveData: the cart, a loading flag, error text, the checkout
 * result and an auth-required flag. loadCart fills the cart from the cart repository.
 * processCheckout depends on that cart, because it takes vendor IDs from the cart's items, so
 * loadCart must have succeeded first. Failures become error text, and an HTTP 401 also raises
 * authRequired until the UI clears it with consumeAuthRequired.
 */
package com.weldavio.app.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weldavio.app.data.repository.CartRepository
import com.weldavio.app.data.repository.CheckoutRepository
import com.weldavio.app.domain.model.CartSummary
import com.weldavio.app.domain.model.CheckoutResult

import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.HttpException

class CheckoutViewModel(
    private val cartRepository: CartRepository,
    private val checkoutRepository: CheckoutRepository
) : ViewModel() {

    private val _cart = MutableLiveData<CartSummary?>(null)
    val cart: LiveData<CartSummary?> = _cart

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String?>(null)
    val error: LiveData<String?> = _error

    private val _result = MutableLiveData<CheckoutResult?>(null)
    val result: LiveData<CheckoutResult?> = _result

    private val _authRequired = MutableLiveData(false)
    val authRequired: LiveData<Boolean> = _authRequired

    fun loadCart() {
        viewModelScope.launch {
            cartRepository.getCart()
                .onSuccess { _cart.value = it }
                .onFailure { _error.value = it.message ?: "Gagal memuat keranjang" }
        }
    }

    fun processCheckout(address: String, notes: String, paymentMethod: String) {
        // If the cart has not loaded yet, this returns silently, without setting loading or an
        // error.
        val cartSummary = _cart.value ?: return
        // There is one entry per cart item, so a vendor appears more than once when several items
        // share it.
        val vendorIds = cartSummary.items.map { it.vendorId }

        _loading.value = true
        viewModelScope.launch {
            checkoutRepository.processCheckout(address, notes, paymentMethod, vendorIds)
                .onSuccess { checkout ->
                    _result.value = checkout
                    // A call that completes but reports success as false still stores the result,
                    // and its message becomes the error.
                    _error.value = if (checkout.success) null else checkout.message
                }
                .onFailure { throwable ->
                    val message = extractErrorMessage(throwable)
                    // A 401 marks login as required, and a message from the server body is
                    // preferred over the fixed text.
                    if (throwable is HttpException && throwable.code() == 401) {
                        _authRequired.value = true
                        _error.value = message ?: "Login diperlukan"
                    } else {
                        _error.value = message ?: throwable.message ?: "Checkout gagal"
                    }
                }
            // This runs after whichever callback fired, so loading clears on both success and
            // failure.
            _loading.value = false
        }
    }

    /**
     * Returns null for non-HTTP errors, a blank body, a body that is not JSON, or a JSON body
     * without a "message", so the caller's fallbacks apply.
     */
    private fun extractErrorMessage(throwable: Throwable): String? {
        if (throwable !is HttpException) return null
        return try {
            val body = throwable.response()?.errorBody()?.string().orEmpty()
            if (body.isNotBlank()) {
                JSONObject(body).optString("message").ifBlank { null }
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The UI calls this after acting on the login prompt, because LiveData replays its last value
     * to new observers and a stale true would trigger the prompt again.
     */
    fun consumeAuthRequired() {
        _authRequired.value = false
    }
}
