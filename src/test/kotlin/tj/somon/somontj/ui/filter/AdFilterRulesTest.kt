/*
 * Tests the rules of the AdFilter builder and of the filters it builds. The builder picks a
 * default order for a search, and it keeps only the area source set last: location, or cities with
 * a map polygon. Equality and hashing treat two searches as the same when only the text's case or
 * the cities' order differs. A map region counts as a set filter only outside the MAP view. The
 * last test checks that a filter comes back equal after a round trip through a Parcel.
 */
package tj.somon.somontj.ui.filter

import android.os.Parcel
import com.google.common.collect.HashMultimap
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.retrofit.response.MapPolygon

/** Rules of the search filter that the listing and filter screens compare, pass on and query by. */
@RunWith(RobolectricTestRunner::class)
class AdFilterRulesTest {

    @Test
    fun searchOrderAndAreaSourcesReplaceEachOther() {
        // With no order given, a search string makes the order "relevant", and an explicit
        // withOrder replaces it.
        assertEquals("relevant", AdFilter.Builder().withSearchString("bmw").build().order)
        assertEquals("cheap", AdFilter.Builder().withSearchString("bmw").withOrder("cheap").build().order)

        val area = LocationArea(38.5, 68.7, 5)
        // The location is set last, so it clears both the cities and the polygon set before it.
        val byArea = AdFilter.Builder().withCities(listOf(AdCity(1))).withMapPolygon(MapPolygon("p"))
            .withLocation(area).build()
        assertEquals(area, byArea.location)
        assertTrue(byArea.cities.isEmpty())
        assertNull(byArea.mapPolygon)

        // Here the cities come after the location and clear it, and hasArea holds through the
        // cities alone.
        val byCity = AdFilter.Builder().withLocation(area).withCities(listOf(AdCity(2))).build()
        assertNull(byCity.location)
        assertTrue(byCity.hasArea())
        assertFalse(AdFilter.Builder().build().hasArea())
    }

    @Test
    fun sameSearchInAnotherCaseOrCityOrderIsTheSameFilter() {
        fun filter(text: String, vararg cities: Int, min: Long? = null) = AdFilter.Builder()
            .withCategory(7).withSearchString(text).withCities(cities.map { AdCity(it) })
            .withMinPrice(min?.let { BigDecimal.valueOf(it) }).build()

        // "Car" with cities 3, 1 equals "car" with 1, 3, but a minimum price or a missing city
        // makes the filters differ.
        assertEquals(filter("Car", 3, 1), filter("car", 1, 3))
        assertEquals(filter("Car", 3, 1).hashCode(), filter("Car", 1, 3).hashCode())
        assertNotEquals(filter("car", 1, 3, min = 100), filter("car", 1, 3))
        assertNotEquals(filter("car", 1), filter("car", 1, 3))
    }

    @Test
    fun aMapRegionCountsAsSetOnlyOutsideTheMapView() {
        val region = AdFilter.Builder().withCoordinate(MapRegion(38.0, 68.0, 39.0, 69.0)).build()
        assertFalse(AdFilter.Builder().withCategory(7).build().isSetExceptCategory(ViewType.LINE))
        assertTrue(region.isSetExceptCategory(ViewType.LINE))
        // The same region that counts in LINE view is ignored in MAP view, while only-exchange
        // counts in both.
        assertFalse(region.isSetExceptCategory(ViewType.MAP))
        assertTrue(AdFilter.Builder().withOnlyExchange(true).build().isSetExceptCategory(ViewType.MAP))
    }

    @Test
    fun aFilterSurvivesTheParcelBetweenScreens() {
        val params = HashMultimap.create<String, String>().apply { put("color", "red"); put("color", "blue") }
        val sent = AdFilter.Builder().withCategory(7).withSearchString("Car").withOrder("cheap")
            .withMinPrice(BigDecimal("10.5")).withMaxPrice(BigDecimal(900)).withOnlyExchange(true)
            .withQueryParams(params).withCities(listOf(AdCity(4), AdCity(2))).build()
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        // Reading must start at position 0, where writing began.
        parcel.setDataPosition(0)
        val got = AdFilter.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(sent, got)
        assertEquals(setOf("red", "blue"), got.queryParams.get("color"))
        // BigDecimal equality compares scale, so 10.5 must come back with scale 1.
        assertEquals(BigDecimal("10.5"), got.minPrice)
    }
}
