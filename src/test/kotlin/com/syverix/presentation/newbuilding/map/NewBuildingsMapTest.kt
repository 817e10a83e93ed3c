package com.syverix.presentation.newbuilding.map

import androidx.fragment.app.FragmentActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.syverix.core.network.service
import com.syverix.core.network.standInGson
import tj.somon.somontj.awaitMain
import com.syverix.network.api.StaticVersionApiService
import com.syverix.repository.NewBuildingRepositoryImpl
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.interactor.ads.fromAppGraph

/** Job 100: the map shows every project, and moving the map to the Capital keeps the projects inside it. */
@RunWith(RobolectricTestRunner::class)
class NewBuildingsMapTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun mapShowsTheProjectsInsideTheVisibleArea() {
        val context = RuntimeEnvironment.getApplication()
        val gson = standInGson
        val api = server.service(StaticVersionApiService::class.java, gson)
        val repository = NewBuildingRepositoryImpl(RemoteNewBuildingRepositoryImpl(api, context.assets, gson), AppSchedulers(), gson)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = NewBuildingsMapViewModel(activity.supportFragmentManager, repository, fromAppGraph("eventTracker"), appPrefManager())
        fun state() = vm.provideState().value as NewBuildingsMapState.UiState

        awaitMain { state().isNewBuildingsLoaded }
        assertEquals(listOf("Riverside", "Skyline Park", "Skyline Tower"), state().newBuildings.map { it.title }.sorted())

        val capital = CoordinateBounds(Point.fromLngLat(68.70, 38.50), Point.fromLngLat(68.85, 38.60))
        vm.processUIEvent(NewBuildingsMapEvent.BoundingBoxChanged(capital))
        awaitMain { state().newBuildings.size == 2 }
        assertEquals(listOf("Skyline Park", "Skyline Tower"), state().newBuildings.map { it.title }.sorted())
    }
}
