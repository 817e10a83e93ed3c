/*
 * Drives the home tab into the Cars listing and opens the make chip's multi-choice bottom sheet.
 * It checks the sheet's layout order, its toolbar colours, and the first row's inset and height,
 * then picks one make and applies it. The test waits until the listing drops the other car, and
 * the fast-filter row must then show the chosen make. The After method closes the tab before it
 * stops the server.
 */
package com.aldenex.fastfiltermodals

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.assertLightOnBar
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.awaitShown
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.tapChip
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.listing.texts

/** Job 16: in the Cars listing, the "Make" chip opens its choices above Apply, and the chosen make narrows the listing and names the chip. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class FastFilterChipsTest {
    private val server = BackendServer().start()
    /**
     * Set in the test body so the After method can close it.
     */
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun aChosenMakeNarrowsTheListing() {
        home = HomeTab(server)
        home.tapHome("Transport")
        tapView({ home.screen!!.requireView() }, "Cars")
        awaitText({ home.screen!!.requireView() }, "Make")
        // The cast fails unless the screen shown after tapping Cars is a ListingFragment. Later
        // lambdas read this fragment, not whatever home.screen becomes.
        val cars = home.screen as tj.somon.somontj.ui.listing.ListingFragment
        awaitText({ cars.requireView() }, "Ford Focus 2011")

        cars.tapChip { it.name == "Make" }
        // The sheet is looked up on the flow's child fragment manager, so it must be added there.
        val sheet = awaitShown<MultiChoiceBottomSheetFragment>(home.flow.childFragmentManager)
        // awaitText returns the sheet's texts once the named one shows, and those texts are then
        // checked for the title and other makes.
        val choices = awaitText({ sheet.requireView() }, "Ford")
        assertTrue(choices.toString(), choices.containsAll(listOf("Make", "Toyota", "Honda")))
        // Top to bottom on screen: toolbar, then the list, then Apply.
        sheet.requireView().run { assertSeenInOrder(findViewById(R.id.toolbar), findViewById(R.id.rvItems), findViewById(R.id.btnApply)) }
        assertLightOnBar(sheet.requireView().findViewById(R.id.toolbar), "Make", "Reset filters")
        // Each choice's box stands 16dp in, under the title, on a row tall enough to tap.
        val box = sheet.requireView().findViewById<RecyclerView>(R.id.rvItems).getChildAt(0).findViewById<View>(R.id.cbTitle)
        // Density turns dp into pixels. At density 2 the box must start at least 32px from the
        // left and be at least 80px tall.
        val dp = box.resources.displayMetrics.density
        assertTrue("the first choice's box is at ${box.onScreen()}", box.onScreen().left >= 16 * dp && box.height >= 40 * dp)
        tapView({ sheet.requireView() }, "Ford")
        tapView({ sheet.requireView() }, "Apply")

        // The first lambda gives what a timeout reports. The wait ends once one car is gone and
        // the chosen make's car remains.
        awaitShowing({ texts(cars.requireView()) }) { texts(cars.requireView()).let { "Toyota Corolla 2015" !in it && "Ford Focus 2011" in it } }
        // Only the fast-filter row is searched, so the chosen make must name a chip, not just a
        // listing row.
        assertTrue(texts(cars.requireView().findViewById(R.id.rvFastFilters)).contains("Ford"))
    }
}
