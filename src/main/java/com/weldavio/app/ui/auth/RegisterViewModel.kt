/*
 * Runs one registration in viewModelScope with all six form values and reports it through three
 * LiveData. loading is true while the call runs, success turns true when it succeeds, and error
 * holds the failure's message or a fixed fallback.
 */
package com.weldavio.app.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldavio.app.data.repository.AuthRepository
import kotlinx.coroutines.launch

class RegisterViewModel(private val authRepository: AuthRepository) : ViewModel() {
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String?>(null)
    val error: LiveData<String?> = _error

    private val _success = MutableLiveData(false)
    val success: LiveData<Boolean> = _success

    fun register(name: String, email: String, phone: String, address: String, password: String, captcha: String) {
        _loading.value = true
        viewModelScope.launch {
            authRepository.register(name, email, phone, address, password, captcha)
                .onSuccess { _success.value = true; _error.value = null }
                .onFailure { _error.value = it.message ?: "Register gagal" }
            // Set once the result is handled, whether it succeeded or failed.
            _loading.value = false
        }
    }
}
