package tj.somon.somontj.ui.listing.map

import androidx.fragment.app.FragmentActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import tj.somon.somontj.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.Calls
import tj.somon.somontj.listingPresenter
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.recordingView
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.ListingView
import tj.somon.somontj.model.interactor.ads.fromAppGraph

/** Job 19: when the map comes to rest, the listing asks for the adverts inside it and the map shows them. */
@RunWith(RobolectricTestRunner::class)
class ListingOnMapTest {
    private val server = BackendServer().start().servesTheApp()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun theMapShowsTheAdvertsInsideIt() {
        val calls = Calls()
        val presenter = listingPresenter(AdFilter.Builder().withCategory(11).build())
        // Moxy holds its views weakly; the test keeps this one, as the fragment manager keeps the fragment.
        val view = recordingView(ListingView::class.java, calls)
        presenter.attachView(view)
        awaitMain { calls.has("showList") && (calls.arg("showList") as AdChanges).mAds.size == 2 }
        calls.clear()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ListingMapboxViewModel(activity.supportFragmentManager, ResourceManager(RuntimeEnvironment.getApplication()), fromAppGraph("eventTracker"))
        // The listing fragment hands the map's resting area to the presenter, and the list it gets back to the map.
        scope.launch { vm.provideEffect().collect { if (it is ListingMapboxState.Effect.OnCameraIdle) presenter.onMapAdRequest(it.bound) } }
        vm.processUIEvent(ListingMapboxEvent.BoundingBoxChanged(CoordinateBounds(Point.fromLngLat(69.0, 40.0), Point.fromLngLat(70.0, 41.0))))
        awaitMain { calls.has("showList") && (calls.arg("showList") as AdChanges).mAds.isNotEmpty() }
        vm.processUIEvent(ListingMapboxEvent.UpdateAds(calls.arg("showList") as AdChanges))

        fun ads() = (vm.provideState().value as ListingMapboxState.UiState).ads.map { it.title }
        awaitMain { ads().isNotEmpty() }
        assertEquals(listOf("Toyota Corolla 2015"), ads())
        presenter.detachView(view)
    }
}
