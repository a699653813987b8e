/*
 * Holds a user's id, name and email, with optional phone and address.
 */
package com.weldavio.app.domain.model

data class User(
    val id: Int,
    val name: String,
    val email: String,
    val phone: String?,
    val address: String?,
)
