package tj.somon.somontj.ui.listing.map

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.children
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.dsl.cameraOptions
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import net.syverix.jacars.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.assertAttributesShown
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.texts
import tj.somon.somontj.ui.listing.tapView

/** Job 19: the listing's map switch shows, by their prices, the adverts placed inside the part of the map the user looks at. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ListingOnMapTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun theMapShowsTheAdvertsInsideIt() {
        home = HomeTab(server)
        home.tapHome("Transport")
        val listing = home.await<ListingFragment>()
        awaitText({ listing.requireView() }, "Ford Focus 2011")

        tapView({ listing.requireView() }, "Map")
        fun View.map(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).map() } }
        awaitShowing { listing.requireView().map() != null }
        // The map opens on the country's centre, far from the Corolla; the user moves it to Rivertown.
        listing.requireView().map()!!.mapboxMap.setCamera(cameraOptions { center(Point.fromLngLat(69.62, 40.28)); zoom(9.0) })
        awaitShowing({ texts(listing.requireView()) }) { "$9.5K" in texts(listing.requireView()) }
        // The Focus has no place on the map.
        assertTrue("$5.2K" !in texts(listing.requireView()))

        // Its price opens its card alone, with no empty vacancy card beneath it.
        fun View.roots(): List<ViewRootForTest> = listOfNotNull(this as? ViewRootForTest) + ((this as? ViewGroup)?.children?.flatMap { it.roots() }.orEmpty())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Each read lays the markers out first, as Windows does: a marker redrawn as visited may wait for its layout.
        fun marker() = listing.requireView().roots().flatMap { it.apply { measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode.all() }
            .firstOrNull { n -> OnClick in n.config && n.config.getOrNull(Text).orEmpty().any { it.text == "$9.5K" } }
        marker()!!.config[OnClick].action!!()
        awaitShowing { Windows.dialog { it.findViewById<View>(R.id.advertView)?.isShown == true } != null }
        // Its marker turns dark with a light price, as a visited one.
        // The marker is drawn anew as visited; while it is, the wait may find none, or its price not yet laid out.
        fun priceColor() = marker()?.let { m -> mutableListOf<TextLayoutResult>().also { m.config[GetTextLayoutResult].action!!(it) }.singleOrNull()?.layoutInput?.style?.color }
        awaitShowing({ priceColor() }) { (priceColor()?.luminance() ?: 0f) > 0.5f }
        val sheet = Windows.dialog { it.findViewById<View>(R.id.advertView) != null }!!.window!!.decorView
        assertFalse(sheet.findViewById<View>(R.id.vacancyView).isShown)
        // Its make, year and mileage show under its price, with no empty line between.
        assertAttributesShown(sheet, "Toyota Corolla 2015", "Toyota", "2015", "120000 km")
        val price = sheet.findViewById<TextView>(R.id.tvPrice).onScreen()
        val attributes = sheet.findViewById<View>(R.id.rvFeatureAttributes).onScreen()
        assertTrue("an empty line between the price at $price and the attributes at $attributes",
            attributes.top - price.bottom < sheet.findViewById<TextView>(R.id.tvPrice).lineHeight)
    }
}
