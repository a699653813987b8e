/*
 * Tests VendorDetailViewModel's add and remove actions against a fake CartRepository. In that
 * fake, addItem answers whatever the added field holds and removeItem always fails, while the
 * vendor repository is a proxy that throws on every call. The second test checks
 * DefaultCartRepository's subtotal fallback. It uses a CartApi that overrides only get and hands
 * every other member to that throwing proxy. View-model checks drain the Robolectric main looper
 * before they read LiveData.
 */
package com.weldavio.app.ui.vendor

import android.os.Looper
import com.weldavio.app.data.remote.api.CartApi
import com.weldavio.app.data.remote.dto.CartItemDto
import com.weldavio.app.data.remote.dto.CartResponseDto
import com.weldavio.app.data.repository.CartRepository
import com.weldavio.app.data.repository.DefaultCartRepository
import com.weldavio.app.data.repository.VendorRepository
import com.weldavio.app.domain.model.CartSummary
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartRulesTest {
    /**
     * Starts as a failure with no message, which the first add in the test relies on.
     */
    private var added: Result<CartSummary> = Result.failure(RuntimeException())
    private val cartRepository = object : CartRepository {
        override suspend fun getCart(): Result<CartSummary> = error("unused")
        override suspend fun addItem(menuId: Int, quantity: Int) = added
        // Always a failure with no message, so every remove shows the fixed failure text.
        override suspend fun removeItem(menuId: Int): Result<CartSummary> = Result.failure(RuntimeException())
    }
    /**
     * The vendor repository is never expected to be reached by the add and remove paths; any call
     * on it throws UnsupportedOperationException.
     */
    private val viewModel = VendorDetailViewModel(unused<VendorRepository>(), cartRepository)

    /** An implementation whose every call fails: for the members a test doesn't reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as T

    @Test
    fun addingFollowsTheLoginFlagsAndFailuresHaveTheirOwnTexts() {
        viewModel.addToCart(1)
        shadowOf(Looper.getMainLooper()).idle()
        // A failure with no message gets the add-specific fixed text and does not ask for login.
        assertEquals("Gagal menambahkan menu", viewModel.cartMessage.value)
        assertEquals(false, viewModel.authRequired.value)
        viewModel.removeFromCart(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Gagal menghapus menu", viewModel.cartMessage.value)

        // A success whose summary has showAuthModal set: the view model is expected to raise
        // authRequired and still publish the summary as the cart.
        added = Result.success(CartSummary(emptyList(), 0, 0, showAuthModal = true))
        viewModel.addToCart(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.authRequired.value)
        assertEquals(0, viewModel.cart.value!!.cartCount)
    }

    @Test
    fun aMissingSubtotalIsSummedFromTheItems() {
        // Neither item carries a subtotal, so the expected one is 15000 × 2 + 10000 × 1 = 40000.
        val items = listOf(CartItemDto(1, 3, null, "Nasi", 15000, 2), CartItemDto(2, 3, null, "Teh", 10000, 1))
        // Class delegation to the proxy: only get is overridden here, and any other CartApi call
        // throws.
        val api = object : CartApi by unused<CartApi>() {
            // The response gives items and a count of 3 but no subtotal, which makes the
            // repository compute it.
            override suspend fun get() = CartResponseDto(cart = items, cartCount = 3)
        }
        // The repository is called directly inside runBlocking, so no looper draining is needed.
        val summary = runBlocking { DefaultCartRepository(api).getCart() }.getOrThrow()
        assertEquals(40000, summary.subtotal)
        // Flags that the response does not set are expected to come out false.
        assertEquals(false, summary.cartCleared || summary.requiresLogin || summary.showAuthModal)
    }
}
