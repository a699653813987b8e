/*
 * Builds the data layer once: a TokenStore, an ApiClient wired to it, four repositories over the
 * ApiClient's interfaces, and a Coil image loader. Property initializers run top to bottom, so
 * tokenStore and apiClient must stay above the members that read them.
 */
package com.weldavio.app

import android.content.Context
import coil.ImageLoader
import com.weldavio.app.data.local.TokenStore
import com.weldavio.app.data.remote.api.ApiClient
import com.weldavio.app.data.repository.AuthRepository
import com.weldavio.app.data.repository.CartRepository
import com.weldavio.app.data.repository.CheckoutRepository
import com.weldavio.app.data.repository.DefaultAuthRepository
import com.weldavio.app.data.repository.DefaultCartRepository
import com.weldavio.app.data.repository.DefaultCheckoutRepository
import com.weldavio.app.data.repository.DefaultVendorRepository
import com.weldavio.app.data.repository.VendorRepository

class AppContainer(context: Context) {
    private val tokenStore = TokenStore(context)
    private val apiClient = ApiClient(tokenStore)

    val authRepository: AuthRepository = DefaultAuthRepository(apiClient.authApi, tokenStore)
    val vendorRepository: VendorRepository = DefaultVendorRepository(apiClient.vendorApi)
    val cartRepository: CartRepository = DefaultCartRepository(apiClient.cartApi)
    val checkoutRepository: CheckoutRepository = DefaultCheckoutRepository(apiClient.checkoutApi)

    /**
     * Sharing apiClient.httpClient means image requests carry the same auth headers and session
     * cookies as API calls.
     */
    val imageLoader: ImageLoader = ImageLoader.Builder(context)
        .okHttpClient(apiClient.httpClient)
        .build()
}
