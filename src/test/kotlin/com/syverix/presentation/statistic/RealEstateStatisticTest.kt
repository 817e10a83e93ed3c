package com.syverix.presentation.statistic

import com.aldenex.coreui.items.statistic.RealEstateLastTransactionsItem
import com.syverix.coreui.items.statistic.RealEstateBaseStatisticBlockItem
import com.syverix.coreui.items.statistic.RealEstateHorizontalChartItem
import com.syverix.coreui.items.statistic.RealEstateLinearChartItem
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.ResourceManager

/** Job 37: a flat's price statistics card is loaded and shown as one row per block. */
@RunWith(RobolectricTestRunner::class)
class RealEstateStatisticTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun statisticsOfAFlatAreShownBlockByBlock() {
        val context = RuntimeEnvironment.getApplication()
        val gson = standInGson
        val api = server.service(StaticVersionApiService::class.java, gson)
        val repository = NewBuildingRepositoryImpl(RemoteNewBuildingRepositoryImpl(api, context.assets, gson), AppSchedulers(), gson)
        val flat = server.store.adverts.values.first { it.rubric == 21 }.id
        val vm = RealEstateStatisticViewModel(flat, ResourceManager(context), repository)
        fun state() = vm.provideState().value as RealEstateStatisticState.UiState

        awaitMain { state().title.isNotEmpty() }
        assertEquals(
            listOf(RealEstateBaseStatisticBlockItem::class, RealEstateLinearChartItem::class,
                RealEstateHorizontalChartItem::class, RealEstateLastTransactionsItem::class),
            state().items.map { it::class },
        )
    }
}
