/*
 * Checks that a fresh launch has an AppContainer, lands on the home destination and fills the
 * banner slider with three pages.
 */
package com.weldavio.app

import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class MainActivityTest : AppTest() {
    @Test
    fun startShowsTheHomeScreen() {
        launch()
        assertNotNull(container)
        assertEquals(R.id.homeFragment, destination)
        assertEquals(3, view<ViewPager2>(R.id.bannerSlider).adapter!!.itemCount)
    }
}
