/*
 * Opens vendors from the home list and checks their detail screen against StubBackend. The checks
 * cover the header and menu grid, the login-or-register dialog shown for an add without a token,
 * and a cart that follows adds, a change of vendor and removals. loginDialog waits until the
 * latest dialog is a showing AlertDialog. cartRows joins each cart row's name, quantity and price
 * into one string, so a whole cart can be compared at once.
 */
package com.weldavio.app

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class VendorDetailTest : AppTest() {
    private val menus get() = view<RecyclerView>(R.id.menuRecycler)
    private val cart get() = view<RecyclerView>(R.id.cartRecycler)

    private fun loginDialog(): AlertDialog {
        waitFor("the login dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun cartRows(): List<String> = (0 until cart.childCount).map { cart.getChildAt(it) }
        .map { "${text(R.id.cartItemName, it)} ${text(R.id.cartItemQty, it)} ${text(R.id.cartItemPrice, it)}" }

    @Test
    fun detailShowsTheVendorAndItsMenus() {
        openVendor(0)
        assertEquals("Warung Nasi Bu Ani", text(R.id.vendorTitle))
        waitFor("the vendor") { text(R.id.vendorDescription).isNotEmpty() }
        // The meta line shows the plain decimal point and count, unlike the home card's 4,6 and
        // 1.280.
        assertEquals("4.6 • 1280 ulasan • Gratis ongkir • Min. Rp 15.000", text(R.id.vendorMeta))
        assertEquals("Nasi campur dan lauk rumahan", text(R.id.vendorDescription))
        assertEquals(2, (menus.layoutManager as GridLayoutManager).spanCount)
        assertEquals("Rp 20.000", text(R.id.menuPrice, menu("Nasi Ayam Bakar")))
        assertEquals("Promo", text(R.id.menuBadge, menu("Nasi Ayam Bakar")))
        assertEquals("Favorit", text(R.id.menuBadge, menu("Nasi Rendang")))
        // A menu without a badge hides the view as GONE.
        assertEquals(View.GONE, menu("Es Teh Manis").findViewById<View>(R.id.menuBadge)!!.visibility)
        assertEquals("Rp 5.000", text(R.id.menuPrice, menu("Es Teh Manis")))
        assertEquals(true, view<View>(R.id.cartEmpty).isShown)
        assertEquals(View.GONE, view<View>(R.id.checkoutButton).visibility)
    }

    @Test
    fun withoutATokenAddingAsksToLogInOrRegister() {
        // Cart lines across all users before the test; the same total at the end shows neither
        // refused add reached the backend.
        val lines = backend.carts.values.sumOf { it.size }
        openVendor(0)
        addToCart("Es Teh Manis")
        var dialog = loginDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the login screen") { destination == R.id.loginFragment }
        // The menus must be back after returning from login before the second add.
        back()
        waitFor("the menus") { menus.childCount > 0 }
        addToCart("Es Teh Manis")
        dialog = loginDialog()
        assertEquals(listOf("Login", "Daftar", "Batal"), listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
            DialogInterface.BUTTON_NEUTRAL).map { dialog.getButton(it).text.toString() })
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("the register screen") { destination == R.id.registerFragment }
        assertEquals(lines, backend.carts.values.sumOf { it.size })
    }

    @Test
    fun cartFollowsAddsVendorChangesAndRemovals() {
        val user = loggedInUser()
        openVendor(0)
        addToCart("Nasi Ayam Bakar")
        waitFor("the cart") { cart.childCount == 1 }
        addToCart("Nasi Ayam Bakar")
        // Adding the same menu again raises the quantity of its one row: 2 × Rp 20.000 = Rp
        // 40.000.
        waitFor("the second portion") { cartRows() == listOf("Nasi Ayam Bakar x2 Rp 40.000") }
        assertEquals("Subtotal: Rp 40.000", text(R.id.cartSubtotal))
        assertEquals("Nasi Ayam Bakar ditambahkan ke keranjang", ShadowToast.getTextOfLatestToast())
        assertEquals(true, view<View>(R.id.checkoutButton).isShown)

        back()
        // The second vendor's screen still shows the first vendor's line until one of its own
        // items is added.
        openVendor(1)
        waitFor("the cart of the first vendor") { cart.childCount == 1 }
        addToCart("Bakso Urat")
        waitFor("the new vendor's cart") { cartRows() == listOf("Bakso Urat x1 Rp 22.000") }
        // An add from another vendor empties the cart first and says so in the toast.
        assertEquals("Keranjang dari Warung Nasi Bu Ani dikosongkan; Bakso Urat ditambahkan ke keranjang", ShadowToast.getTextOfLatestToast())

        cart.getChildAt(0).findViewById<View>(R.id.cartItemRemove)!!.performClick()
        waitFor("the empty cart") { view<View>(R.id.cartEmpty).isShown }
        assertEquals(View.GONE, view<View>(R.id.checkoutButton).visibility)
        assertEquals(emptyList<Any>(), backend.cart(user))

        // With the user's token gone from the backend, the next add is refused and the login
        // dialog appears again.
        backend.tokens.values.remove(user)
        addToCart("Bakso Urat")
        loginDialog()
    }
}
