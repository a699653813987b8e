package com.weldavio.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheHomeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull((activity.application as DailyFoodApp).container)
        assertNotNull(activity.findViewById<RecyclerView>(R.id.vendorRecycler))
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.bannerSlider)!!.adapter!!.itemCount)
        assertNotNull(activity.findViewById<TextView>(R.id.searchButton))
    }
}
