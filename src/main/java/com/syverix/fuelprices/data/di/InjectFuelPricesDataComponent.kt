/*
 * Implements the component by calling its provide methods in dependency order, passing each result
 * on to the next step.
 */
package com.syverix.fuelprices.data.di

import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig
import com.syverix.fuelprices.domain.repository.FuelPricesRepository

import io.ktor.client.engine.HttpClientEngine

/**
 * Wires the component's dependencies together.
 */
class InjectFuelPricesDataComponent(
    engine: HttpClientEngine,
    networkConfig: FuelPricesNetworkConfig,
) : FuelPricesDataComponent(engine, networkConfig) {
    /**
     * This is a getter, not a stored value: every read creates a new Json, HttpClient, Ktorfit,
     * API, mapper and repository, so callers should keep the result rather than read it
     * repeatedly.
     */
    override val fuelPricesRepository: FuelPricesRepository get() {
        val json = provideJson()
        val httpClient = provideHttpClient(engine, json)
        val ktorfit = provideKtorfit(httpClient, networkConfig)
        val api = provideApi(ktorfit)
        val mapper = provideMapper()
        return provideRepository(api, mapper, networkConfig)
    }
}
