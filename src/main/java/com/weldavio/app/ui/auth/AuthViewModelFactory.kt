/*
 * Hands ViewModelProvider a LoginViewModel or RegisterViewModel for the asked class, checked in
 * that order; any other class throws IllegalArgumentException.
 */
package com.weldavio.app.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldavio.app.data.repository.AuthRepository

/**
 * Builds the login and register screens' view models on the one AuthRepository.
 */
class AuthViewModelFactory(
    private val authRepository: AuthRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also holds for supertypes, so a request for plain ViewModel gets a
        // LoginViewModel; that test is what makes the unchecked cast hold.
        modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(authRepository) as T
        modelClass.isAssignableFrom(RegisterViewModel::class.java) -> RegisterViewModel(authRepository) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
