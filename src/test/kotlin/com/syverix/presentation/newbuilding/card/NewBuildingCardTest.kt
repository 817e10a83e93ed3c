package com.syverix.presentation.newbuilding.card

import com.syverix.core.network.service
import com.syverix.core.network.standInGson
import com.syverix.core.providers.SystemProviderImpl
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardConstructionBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardOffersBlockItem
import tj.somon.somontj.awaitMain
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.network.api.StaticVersionApiService
import com.syverix.repository.NewBuildingRepositoryImpl
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.model.interactor.ads.fromAppGraph

/** Job 99: a project's card loads its blocks (construction progress, flats on offer) from the server. */
@RunWith(RobolectricTestRunner::class)
class NewBuildingCardTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun cardShowsTheProjectsBlocks() {
        val context = RuntimeEnvironment.getApplication()
        val gson = standInGson
        val api = server.service(StaticVersionApiService::class.java, gson)
        val repository = NewBuildingRepositoryImpl(RemoteNewBuildingRepositoryImpl(api, context.assets, gson), AppSchedulers(), gson)
        val args = NewBuildingsFlowArgs(newBuilding = NewBuilding.DEFAULT.copy(slug = "skyline-park"))
        val vm = NewBuildingCardViewModel(args, appPrefManager(), repository, ResourceManager(context), SystemProviderImpl(context), fromAppGraph("eventTracker"))
        fun state() = vm.provideState().value as NewBuildingCardState.UiState

        awaitMain { !state().isLoading }
        assertFalse(state().areSellersPresented)
        assertEquals(1, state().items.count { it is NewBuildingCardConstructionBlockItem })
        assertEquals(1, state().items.count { it is NewBuildingCardOffersBlockItem })
    }
}
