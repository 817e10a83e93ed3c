package com.syverix.presentation.locationfilter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.listing.texts

/** Job 18: the listing's place bar opens the location filter; a ticked city, applied, narrows the listing and names the bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ChooseLocationFilterTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun aTickedCityNarrowsTheListing() {
        home = HomeTab(server)
        home.tapHome("Transport")
        val listing = home.await<ListingFragment>()
        awaitText({ listing.requireView() }, "Ford Focus 2011")

        listing.requireView().findViewById<View>(R.id.searchLayout).performClick()
        val picker = home.opened(LocationFilterActivity::class.java)
        val screen = { picker.window.decorView }
        assertTrue(awaitText(screen, "Hillside").containsAll(listOf("Capital", "Rivertown")))
        // Reset is a row of its own beside "Selected", tall enough to tap, above the picked places.
        assertSeenInOrder(picker, R.id.textInputSearch, R.id.textReset, R.id.rvSelectedFilters)
        assertOnOneRow(picker.findViewById(R.id.textSelected), picker.findViewById(R.id.textReset))
        val dp = picker.resources.displayMetrics.density
        assertTrue(picker.findViewById<View>(R.id.textReset).height >= 48 * dp)
        // A city's row opens its districts, which its arrow shows (a city without districts has none); its box ticks the whole city.
        val rows = picker.findViewById<RecyclerView>(R.id.rvFilters)
        fun row(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.textTitle).text == name }
        val arrow = row("Rivertown").findViewById<ImageView>(R.id.iconArrow)
        assertTrue(arrow.drawable != null && arrow.width >= 16 * dp && !row("Hillside").findViewById<View>(R.id.iconArrow).isShown)
        assertOnOneRow(row("Rivertown").findViewById(R.id.textTitle), arrow)
        row("Rivertown").findViewById<View>(R.id.checkBox).performClick()
        // Two chosen places' chips stand apart, not touching as one.
        row("Hillside").findViewById<View>(R.id.checkBox).performClick()
        val chosen = picker.findViewById<RecyclerView>(R.id.rvSelectedFilters)
        awaitShowing { chosen.childCount == 2 }
        val (first, second) = (0..1).map { chosen.getChildAt(it).findViewById<View>(R.id.chipSelectedFilter).onScreen() }
        assertTrue("chips at $first and $second", second.left - first.right >= 7 * dp)
        row("Hillside").findViewById<View>(R.id.checkBox).performClick()
        tapView(screen, "Apply")

        home.returnFrom(picker)
        awaitShowing({ texts(listing.requireView()) }) { texts(listing.requireView()).let { "Ford Focus 2011" !in it && "Toyota Corolla 2015" in it } }
        assertEquals("Rivertown", listing.requireView().findViewById<TextView>(R.id.textSearch).hint)
    }
}
