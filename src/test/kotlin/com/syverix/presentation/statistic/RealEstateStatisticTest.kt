package com.syverix.presentation.statistic

import com.aldenex.coreui.items.statistic.RealEstateLastTransactionsItem
import com.syverix.core.network.CoreNetworkModule
import com.syverix.core.network.RetrofitClient
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.coreui.items.statistic.RealEstateBaseStatisticBlockItem
import com.syverix.coreui.items.statistic.RealEstateHorizontalChartItem
import com.syverix.coreui.items.statistic.RealEstateLinearChartItem
import com.syverix.creditapplication.awaitMain
import com.syverix.network.api.StaticVersionApiService
import com.syverix.repository.NewBuildingRepositoryImpl
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl
import okhttp3.OkHttpClient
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
        val gson = CoreNetworkModule().defaultGson().create()
        val client = RetrofitClient(
            OkHttpClient(),
            object : LanguageProvider { override fun getLanguage() = null; override fun getPrefix() = "" },
            gson,
            ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" },
        )
        val api = client.createService("http://127.0.0.1:${server.httpPort}/api/", StaticVersionApiService::class.java)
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
