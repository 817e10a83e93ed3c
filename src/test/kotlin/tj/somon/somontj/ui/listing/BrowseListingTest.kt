package tj.somon.somontj.ui.listing

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.syverix.models.domain.FilterType
import com.syverix.presentation.newbuilding.bottomsheets.SortingBottomSheetFragment
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.assertLightOnBar
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.interactor.ads.heartsOf
import tj.somon.somontj.onScreen

/** Job 15: a rubric tapped on the home tab lists its adverts with their prices, newest first, under its category row; the sort chip reorders them; a rubric with none says so. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BrowseListingTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun aRubricListsItsAdvertsAndSorts() {
        home = HomeTab(server)
        home.tapHome("Transport")
        val listing = home.await<ListingFragment>()
        val shown = awaitText({ listing.requireView() }, "Ford Focus 2011")
        assertTrue(shown.toString(), shown.containsAll(listOf("Toyota Corolla 2015", "$9,500", "$5,200")))
        assertTrue(shown.indexOf("Toyota Corolla 2015") < shown.indexOf("Ford Focus 2011"))
        // The cards' favourite box draws the app's heart, an outline off and filled on.
        assertEquals(setOf(listOf(R.drawable.ic_favorite, R.drawable.ic_favorite_fill)), heartsOf(listing.requireView()))
        // A car's card shows its make, year and mileage under its price.
        assertAttributesShown(listing.requireView(), "Toyota Corolla 2015", "Toyota", "2015", "120000 km")

        // The category row's title ("Transport 2") starts 16dp in from the screen's edge.
        val dp = listing.resources.displayMetrics.density
        val title = listing.requireView().findViewById<TextView>(R.id.pageTitle)
        assertTrue(title.onScreen().left + title.totalPaddingLeft >= 16 * dp)
        // Scrolled to its end, the list's last advert stops above the floating Map chip.
        val list = listing.requireView().findViewById<View>(R.id.recyclerView)
        val chip = listing.requireView().findViewById<View>(R.id.btnSwitch)
        assertTrue("the list ends at ${list.onScreen().bottom - list.paddingBottom}, under the chip at ${chip.onScreen()}",
            chip.isShown && list.onScreen().bottom - list.paddingBottom <= chip.onScreen().top)
        listing.tapChip { it.itemType == FilterType.SORTING }
        val sort = awaitShown<SortingBottomSheetFragment>(listing.childFragmentManager).requireView()
        // The orders' rows are tall enough to tap (48dp).
        awaitText({ sort }, listing.getString(R.string.listing_order_cheapest))
        assertTrue(sort.findViewById<View>(R.id.textTitle).height >= 48 * dp)
        assertLightOnBar(sort.findViewById(R.id.toolbar), listing.getString(R.string.filter_order))
        tapView({ sort }, listing.getString(R.string.listing_order_cheapest))
        awaitShowing({ texts(listing.requireView()) }) { texts(listing.requireView()).let { it.indexOf("Ford Focus 2011") in 0 until it.indexOf("Toyota Corolla 2015") } }
        // A rubric with no adverts says so.
        tapView({ listing.requireView() }, "Motorcycles")
        awaitText({ home.screen!!.requireView() }, listing.getString(R.string.listing_empty_title))
    }
}
