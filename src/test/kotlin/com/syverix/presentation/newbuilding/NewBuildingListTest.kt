package com.syverix.presentation.newbuilding

import com.syverix.core.network.service
import com.syverix.core.network.standInGson
import com.syverix.coreui.items.newbuilding.ListingNewBuildingItem
import tj.somon.somontj.awaitMain
import com.syverix.domain.SearchResult
import com.syverix.network.api.StaticVersionApiService
import com.syverix.repository.NewBuildingRepositoryImpl
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.model.interactor.ads.fromAppGraph

/** Job 98: the new-building projects are listed with their count, and a text search narrows them. */
@RunWith(RobolectricTestRunner::class)
class NewBuildingListTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun projectsAreListedAndASearchNarrowsThem() {
        val context = RuntimeEnvironment.getApplication()
        val gson = standInGson
        val api = server.service(StaticVersionApiService::class.java, gson)
        val repository = NewBuildingRepositoryImpl(RemoteNewBuildingRepositoryImpl(api, context.assets, gson), AppSchedulers(), gson)
        val vm = NewBuildingListViewModel(GlideSyverix.with(context), repository, ResourceManager(context), fromAppGraph("eventTracker"), appPrefManager())
        fun state() = vm.provideState().value as NewBuildingListState.UiState
        fun projects() = state().items.filterIsInstance<ListingNewBuildingItem>()

        awaitMain { state().counter > 0 }
        assertEquals(3, state().counter)
        assertEquals("New buildings", state().title)
        assertEquals(3, projects().size)

        vm.processUIEvent(NewBuildingListEvent.HandleSearchResult(SearchResult(query = "river")))
        awaitMain { state().counter == 1 }
        assertEquals(1, projects().size)
        assertEquals(true, state().searchTitle?.endsWith("«river»"))
    }
}
