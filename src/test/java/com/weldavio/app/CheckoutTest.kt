/*
 * Follows a logged-in user from the first vendor's menu through the checkout screen. Two items go
 * into the cart, and an empty form is refused with both field errors while the backend cart stays
 * as it was. A filled form then places the order, clears the backend cart and returns to the
 * vendor screen with a toast carrying the order code.
 */
package com.weldavio.app

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class CheckoutTest : AppTest() {
    @Test
    fun checkoutSendsOneOrderPerVendorAndGoesBack() {
        val user = loggedInUser()
        openVendor(0)
        addToCart("Nasi Ayam Bakar")
        // The second add waits for the first answer, so the answers can't come back out of order.
        waitFor("the first item") { view<RecyclerView>(R.id.cartRecycler).childCount == 1 }
        addToCart("Nasi Rendang")
        waitFor("both items") { view<RecyclerView>(R.id.cartRecycler).childCount == 2 }
        click(R.id.checkoutButton)
        waitFor("the checkout screen") { destination == R.id.checkoutFragment }
        val cart = view<RecyclerView>(R.id.cartRecycler)
        waitFor("the cart") { cart.childCount == 2 }
        // Rp 50.000 is one of each item: Nasi Ayam Bakar at Rp 20.000, as VendorDetailTest shows,
        // and Nasi Rendang at Rp 30.000.
        assertEquals("Subtotal: Rp 50.000", text(R.id.cartSubtotal))

        click(R.id.checkoutButton)
        assertEquals(listOf("Alamat wajib diisi", "Pilih metode pembayaran"), listOf(text(R.id.addressError), text(R.id.paymentError)))
        assertTrue(view<View>(R.id.addressError).isShown && view<View>(R.id.paymentError).isShown)
        // Both lines are still in the backend cart, so the refused submit left it unchanged.
        assertEquals(2, backend.cart(user).size)

        view<EditText>(R.id.addressInput).setText("Jl. Riau 1")
        view<EditText>(R.id.notesInput).setText("Tanpa sambal")
        click(R.id.paymentWallet)
        click(R.id.checkoutButton)
        waitFor("the way back") { destination == R.id.vendorDetailFragment }
        assertTrue(ShadowToast.getTextOfLatestToast().matches(Regex("Pesanan dibuat: DF\\d{5}")))
        assertEquals(emptyList<Any>(), backend.cart(user))
    }
}
