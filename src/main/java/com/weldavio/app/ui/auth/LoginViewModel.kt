/*
 * Runs a login through the repository on the view model's coroutine scope and publishes loading,
 * error and success as LiveData for a screen to observe.
 */
package com.weldavio.app.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldavio.app.data.repository.AuthRepository
import kotlinx.coroutines.launch

class LoginViewModel(private val authRepository: AuthRepository) : ViewModel() {
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String?>(null)
    val error: LiveData<String?> = _error

    private val _success = MutableLiveData(false)
    val success: LiveData<Boolean> = _success

    fun login(email: String, password: String) {
        _loading.value = true
        viewModelScope.launch {
            authRepository.login(email, password).onSuccess { _success.value = true; _error.value = null }
                .onFailure { _error.value = it.message ?: "Login gagal" }
            // This runs after whichever branch fired, so the loading flag is cleared on a failed
            // result as well as on success.
            _loading.value = false
        }
    }
}
