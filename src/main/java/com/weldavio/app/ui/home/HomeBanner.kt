package com.weldavio.app.ui.home

/**
 * illustrationRes and backgroundRes are drawable resource IDs, not loaded images.
 */
data class HomeBanner(
    val title: String,
    val subtitle: String,
    val ctaLabel: String,
    val illustrationRes: Int,
    val backgroundRes: Int
)
