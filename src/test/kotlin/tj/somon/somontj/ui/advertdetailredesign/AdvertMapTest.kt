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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.OpenedActivities

/** Job 28: the location block of the advert page opens the map on the advert's point. */
@RunWith(RobolectricTestRunner::class)
class AdvertMapTest {
    private val server = BackendServer().start()
    private val controllers = OpenedActivities()

    @After
    fun stop() {
        controllers.closeAll()
        server.stop()
    }

    @Test
    fun locationBlockOpensTheMapOnTheAdvertsPoint() {
        val app = RuntimeEnvironment.getApplication()
        signIn(server, null)
        val ad = server.store.adverts.values.first { it.data.has("coordinates") }
        val intent = AdvertDetailRedesignActivity.createIntent(app, ad.id, false, AdvertDetailRemoteConfigType.NEW_DESIGN)
        val page = controllers.open(AdvertDetailRedesignActivity::class.java, intent)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single()
        val viewModel = ViewModelProvider(fragment)[AdvertDetailRedesignViewModel::class.java]
        fun state() = viewModel.provideState().value as? AdvertDetailRedesignState.UiState
        awaitMain { state()?.let { it.advertId == ad.id && !it.isLoading } == true }

        // What the location block's map click runs (AdvertDetailBlockItem).
        OpenMapAction(page, state()!!.blocks.filterIsInstance<AdvertDetailViewTypeItem.LocationAdvertBlock>().single()).invoke()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(MapboxActivity::class.java.name, opened.component?.className)

        val map = controllers.open(MapboxActivity::class.java, opened)
        val mapState = ViewModelProvider(map)[MapBoxViewModel::class.java].provideState()
        awaitMain { (mapState.value as MapboxState.UiState).latLng != null }
        val shown = mapState.value as MapboxState.UiState
        assertEquals(LatLng(40.28, 69.62), shown.latLng)
        assertEquals("Rivertown", shown.title)
        assertFalse(shown.isApproximate)
    }
}
