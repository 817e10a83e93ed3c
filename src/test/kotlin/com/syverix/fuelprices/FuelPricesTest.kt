package com.syverix.fuelprices

import tj.somon.somontj.awaitMain
import com.syverix.fuelprices.data.di.createFuelPricesDataComponent
import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig
import com.syverix.fuelprices.ui.banner.FuelBannerEvent
import com.syverix.fuelprices.ui.di.createFuelPricesUiComponent
import com.syverix.fuelprices.ui.map.FuelMapEvent
import io.ktor.client.engine.okhttp.OkHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Job 104: the fuel map lists the stations of the chosen fuel, and the home banner shows the cheapest prices. */
@RunWith(RobolectricTestRunner::class)
class FuelPricesTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun mapListsStationsOfTheChosenFuelCheapestFirstAndTheBannerShows() {
        val data = createFuelPricesDataComponent(
            OkHttp.create(),
            FuelPricesNetworkConfig(baseUrl = "http://127.0.0.1:${server.httpPort}/", language = "en"),
        )
        val ui = createFuelPricesUiComponent(data)
        val map = ui.fuelMapViewModel
        map.onEvent(FuelMapEvent.LoadInitialData)
        awaitMain { !map.state.value.isLoading }
        val first = map.state.value
        assertTrue(first.stations.isNotEmpty())
        assertTrue(first.stations.all { it.fuelType == first.selectedFuelType })
        assertEquals(first.stations.sortedBy { it.price }, first.stations)

        val other = first.fuelTypes.last().key
        map.onEvent(FuelMapEvent.FuelTypeChanged(other))
        awaitMain { !map.state.value.isLoading && map.state.value.stations.all { it.fuelType == other } }

        val banner = ui.fuelBannerViewModel
        banner.onEvent(FuelBannerEvent.LoadBannerData)
        awaitMain { !banner.state.value.isLoading }
        assertTrue(banner.state.value.isVisible)
    }
}
