/*
 * Holds a token string as a domain value, with data-class equality.
 */
package com.weldavio.app.domain.model

data class AuthToken(val token: String)
