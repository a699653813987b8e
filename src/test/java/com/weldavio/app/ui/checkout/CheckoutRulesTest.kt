/*
 * Checks how checkout failures reach the screen by building a CheckoutViewModel over two fake
 * repositories: the cart fake always answers a one-line cart, and the checkout fake answers
 * whatever the outcome field holds when it is called. Each checkoutError call swaps that answer,
 * starts a checkout, drains the Robolectric main looper and then reads the error LiveData. The
 * second test drives DefaultCheckoutRepository directly, against a fake CheckoutApi that records
 * the request it gets and refuses it.
 */
package com.weldavio.app.ui.checkout

import android.os.Looper
import com.weldavio.app.data.remote.api.CheckoutApi
import com.weldavio.app.data.remote.dto.CheckoutRequestDto
import com.weldavio.app.data.remote.dto.CheckoutResponseDto
import com.weldavio.app.data.repository.CartRepository
import com.weldavio.app.data.repository.CheckoutRepository
import com.weldavio.app.data.repository.DefaultCheckoutRepository
import com.weldavio.app.domain.model.CartItem
import com.weldavio.app.domain.model.CartSummary
import com.weldavio.app.domain.model.CheckoutResult
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class CheckoutRulesTest {
    /**
     * Starts as a failure; checkoutError assigns it before every checkout, so this first value is
     * only read if a checkout runs outside that helper.
     */
    private var outcome: Result<CheckoutResult> = Result.failure(RuntimeException())
    private val cart = CartSummary(listOf(CartItem(1, 3, null, "Nasi", 15000, 1, null)), 15000, 1)
    private val viewModel = CheckoutViewModel(
        object : CartRepository {
            override suspend fun getCart() = Result.success(cart)
            // These throw through error(), so a test fails at once if the view model ever calls
            // them.
            override suspend fun addItem(menuId: Int, quantity: Int): Result<CartSummary> = error("unused")
            override suspend fun removeItem(menuId: Int): Result<CartSummary> = error("unused")
        },
        object : CheckoutRepository {
            // Reads outcome at call time, which lets one view model instance be reused with a
            // different answer per checkout.
            override suspend fun processCheckout(address: String, notes: String, paymentMethod: String, vendorIds: List<Int>) = outcome
        }
    )

    private fun checkoutError(result: Result<CheckoutResult>): String? {
        outcome = result
        viewModel.processCheckout("Jl. Riau 1", "", "cod")
        // Runs everything queued on the main looper, so work that processCheckout posted there has
        // finished before the error value is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.error.value
    }

    /**
     * Response.error needs a status of 400 or more; the raw body string becomes the error body
     * that the view model may parse.
     */
    private fun httpError(code: Int, body: String) =
        Result.failure<CheckoutResult>(HttpException(Response.error<Any>(code, body.toResponseBody())))

    @Test
    fun refusalsAndHttpErrorsShowTheirMessages() {
        // The cart is loaded once first, so every checkout below runs with the fake one-line cart.
        viewModel.loadCart()
        assertEquals("Keranjang kosong", checkoutError(Result.success(CheckoutResult(false, "Keranjang kosong"))))
        // A 422 whose JSON body has a message field is expected to show that message as it stands.
        assertEquals("Stok habis", checkoutError(httpError(422, """{"message":"Stok habis"}""")))
        // An error status other than 401 must leave authRequired false.
        assertEquals(false, viewModel.authRequired.value)
        // A non-JSON body gives HttpException's own message, which Retrofit builds as "HTTP " +
        // code + " " + message, with Response.error supplying the message "Response.error()".
        assertEquals("HTTP 500 Response.error()", checkoutError(httpError(500, "<html>")))
        assertEquals("Checkout gagal", checkoutError(Result.failure(RuntimeException())))
        // A 401 with an empty body gets the fixed login text and sets authRequired, as checked on
        // the next line.
        assertEquals("Login diperlukan", checkoutError(httpError(401, "")))
        assertEquals(true, viewModel.authRequired.value)
        // A later success resets the error to null, after the failures above have set it.
        assertEquals(null, checkoutError(Result.success(CheckoutResult(true, "OK"))))
    }

    @Test
    fun repositorySendsOneOrderPerVendorAndFallsBackToItsOwnMessage() {
        var sent: CheckoutRequestDto? = null
        val api = object : CheckoutApi {
            // Records the request it was given and answers success = false with no message of its
            // own.
            override suspend fun process(request: CheckoutRequestDto) = CheckoutResponseDto(success = false).also { sent = request }
        }
        // Vendor 3 is listed twice, so the request shows how duplicates are handled.
        val result = runBlocking { DefaultCheckoutRepository(api).processCheckout("Jl. Riau 1", "", "wallet", listOf(3, 3, 5)) }
        // One order per distinct vendor id, in first-seen order: [3, 3, 5] becomes [3, 5].
        assertEquals(listOf(3, 5), sent!!.orders.map { it.vendorId })
        // With no message from the API, the repository supplies its own refusal text.
        assertEquals(CheckoutResult(false, "Checkout gagal"), result.getOrThrow())
    }
}
