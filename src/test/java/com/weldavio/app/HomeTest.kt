/*
 * Launches the app and checks the home screen against StubBackend's vendor data. The checks cover
 * each card's texts, the load-error message, search by keyword and area, the banner slider's page
 * dots, and the buttons and cards that open the login, register and detail screens. vendors looks
 * up the vendor RecyclerView afresh on each use, and vendorNames collects the names of the cards
 * currently laid out, in list order.
 */
package com.weldavio.app

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    private val vendors get() = view<RecyclerView>(R.id.vendorRecycler)

    private fun vendorNames(): List<String> = (0 until vendors.childCount).map { text(R.id.vendorName, vendors.getChildAt(it)) }

    @Test
    fun vendorListShowsEachVendorOfTheBackend() {
        launch()
        waitFor("the vendors") { vendors.childCount == backend.vendors.size }
        val rows = (0 until vendors.childCount).map { vendors.getChildAt(it) }
            .associateBy { text(R.id.vendorName, it) }
        val warung = rows.getValue("Warung Nasi Bu Ani")
        assertEquals("Nasi campur dan lauk rumahan", text(R.id.vendorDescription, warung))
        // The rating uses a decimal comma and the count a thousands dot, as in 4,6 and 1.280.
        assertEquals("4,6 (1.280 ulasan)", text(R.id.vendorRating, warung))
        assertEquals("Dago", text(R.id.vendorBadge, warung))
        assertEquals("Gratis ongkir", text(R.id.vendorDelivery, warung))
        assertEquals("Min. Rp 15.000", text(R.id.vendorMinOrder, warung))
        assertEquals("0.0 (0 ulasan)", text(R.id.vendorRating, rows.getValue("Kopi Senja")))
        assertEquals("Rp 8.000", text(R.id.vendorDelivery, rows.getValue("Bakso Mang Ujang")))
        assertEquals("Bandung", text(R.id.vendorBadge, rows.getValue("Seblak Teh Rina")))
        val cover = warung.findViewById<android.widget.ImageView>(R.id.vendorCover)!!
        // Waited for rather than read at once, because the cover's drawable may still change after
        // the card is laid out.
        waitFor("the logo in place of the cover") { cover.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.dailyfood_logo }
    }

    @Test
    fun failedLoadShowsItsMessage() {
        backend.stop()
        try {
            launch()
            waitFor("the error") { view<android.view.View>(R.id.vendorError).isShown }
            assertTrue(text(R.id.vendorError).contains("127.0.0.1"))
            assertEquals(0, vendors.childCount)
        } finally {
            backend.start()
        }
    }

    @Test
    fun searchFiltersByKeywordAndAreaAndChipReloadsAll() {
        launch()
        waitFor("the vendors") { vendors.childCount == backend.vendors.size }
        val spinner = view<Spinner>(R.id.areaSpinner)
        assertEquals(listOf("Semua Area", "Buah Batu", "Dago"), (0 until spinner.count).map { spinner.adapter.getItem(it).toString() })

        // KOPI in upper case still finds Kopi Senja, so the match ignores case.
        view<android.widget.EditText>(R.id.searchInput).setText("KOPI")
        click(R.id.searchButton)
        assertEquals(listOf("Kopi Senja"), vendorNames())

        // Area Buah Batu combined with keyword KOPI matches no vendor, so both filters apply
        // together.
        spinner.setSelection(1)
        click(R.id.searchButton)
        assertEquals(emptyList<String>(), vendorNames())

        // A blank keyword sets no name filter, so area Dago alone picks the two vendors.
        view<android.widget.EditText>(R.id.searchInput).setText(" ")
        spinner.setSelection(2)
        click(R.id.searchButton)
        assertEquals(listOf("Warung Nasi Bu Ani", "Kopi Senja"), vendorNames())

        // chipAll brings back the full list even though filters are still set.
        click(R.id.chipAll)
        waitFor("all vendors again") { vendors.childCount == backend.vendors.size }
    }

    @Test
    fun bannerDotsFollowThePage() {
        launch()
        val slider = view<ViewPager2>(R.id.bannerSlider)
        val dots = view<android.widget.LinearLayout>(R.id.bannerIndicators)
        assertEquals(3, slider.adapter!!.itemCount)
        assertEquals(3, dots.childCount)
        // Page 2 is the third of the three pages, so only the third dot uses bg_banner_dot_active.
        slider.currentItem = 2
        waitFor("page 2") { slider.currentItem == 2 }
        val active = (0 until 3).map { shadowOf(dots.getChildAt(it).background).createdFromResId == R.drawable.bg_banner_dot_active }
        assertEquals(listOf(false, false, true), active)
    }

    @Test
    fun buttonsAndCardsOpenTheirScreens() {
        launch()
        click(R.id.loginButton)
        assertEquals(R.id.loginFragment, destination)
        back()
        click(R.id.registerButton)
        assertEquals(R.id.registerFragment, destination)
        back()
        waitFor("the vendors") { vendors.childCount == backend.vendors.size }
        // Position 1 is Bakso Mang Ujang, the title the detail screen must show.
        vendors.getChildAt(1).performClick()
        waitFor("the detail screen") { destination == R.id.vendorDetailFragment }
        assertEquals("Bakso Mang Ujang", text(R.id.vendorTitle))
    }
}
