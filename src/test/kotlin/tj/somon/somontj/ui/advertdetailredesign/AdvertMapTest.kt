/*
 * Opens the redesigned advert page for an advert that has coordinates, taps its location block and
 * checks that the map screen it starts centres on the advert's point. The page's start intent is
 * read from the page activity's shadow, then handed to OpenedActivities so the map screen actually
 * runs. The map's view model is fetched only after the screen has put it in its store, so the
 * lookup reuses the screen's own instance. After the test, the map screens close first, then the
 * page, then the server.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import tj.somon.somontj.awaitMain
import com.syverix.presentation.map.MapBoxViewModel
import com.syverix.presentation.map.MapboxActivity
import com.syverix.presentation.map.MapboxState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.OpenedActivities

/** Job 28: a tap on the location block of the advert page opens the map on the advert's point. */
@RunWith(RobolectricTestRunner::class)
class AdvertMapTest {
    private val server = BackendServer().start()
    private val controllers = OpenedActivities()
    /**
     * Kept nullable so that stop() can close the page even when the test fails before it opens.
     */
    private var page: AdvertPage? = null

    @After
    fun stop() {
        // Closes the map screens before the page they were started from.
        controllers.closeAll()
        page?.close()
        server.stop()
    }

    @Test
    fun locationBlockOpensTheMapOnTheAdvertsPoint() {
        signIn(server, null)
        // Picks the first advert whose data has coordinates. first throws if the store holds none.
        val ad = server.store.adverts.values.first { it.data.has("coordinates") }
        val page = AdvertPage(ad.id).also { page = it }

        // Fails unless the page has exactly one location block.
        page.tapBlock(page.state.blocks.filterIsInstance<AdvertDetailViewTypeItem.LocationAdvertBlock>().single())
        // The start may come after a later main-looper pass, so the test waits for it before
        // consuming it.
        awaitShowing { shadowOf(page.activity).peekNextStartedActivity() != null }
        val opened = shadowOf(page.activity).nextStartedActivity
        assertEquals(MapboxActivity::class.java.name, opened.component?.className)

        val map = controllers.open(MapboxActivity::class.java, opened)
        // The map screen makes its view model as it first composes.
        awaitShowing({ map.viewModelStore.keys() }) { map.viewModelStore.keys().any { "$it".endsWith(MapBoxViewModel::class.java.name) } }
        // The key check above means the provider returns the screen's existing view model and does
        // not create a fresh one.
        val mapState = ViewModelProvider(map)[MapBoxViewModel::class.java].provideState()
        // The cast assumes the state is already a UiState. The test waits only for the point to
        // arrive.
        awaitMain { (mapState.value as MapboxState.UiState).latLng != null }
        val shown = mapState.value as MapboxState.UiState
        assertEquals(LatLng(40.28, 69.62), shown.latLng)
        assertEquals("Rivertown", shown.title)
        assertFalse(shown.isApproximate)
    }
}
