package com.weldavio.app.ui.home

/**
 * imageRes and backgroundRes are drawable resource IDs, not loaded images.
 */
data class HomeBanner(
    val title: String,
    val subtitle: String,
    val cta: String,
    val imageRes: Int,
    val backgroundRes: Int
)
