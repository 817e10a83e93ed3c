package com.syverix.fuelprices.data.di

import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig

import io.ktor.client.engine.HttpClientEngine

import kotlin.reflect.KClass

/**
 * Creates the component from its dependencies.
 */
fun KClass<FuelPricesDataComponent>.create(
    engine: HttpClientEngine,
    networkConfig: FuelPricesNetworkConfig,
): FuelPricesDataComponent = InjectFuelPricesDataComponent(engine, networkConfig)
