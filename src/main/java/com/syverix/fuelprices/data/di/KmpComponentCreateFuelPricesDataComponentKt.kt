/*
 * Top-level entry point that passes the engine and config to
 * FuelPricesDataComponent::class.create, which returns an InjectFuelPricesDataComponent.
 */
package com.syverix.fuelprices.data.di

import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig

import io.ktor.client.engine.HttpClientEngine

fun createFuelPricesDataComponent(
    engine: HttpClientEngine,
    networkConfig: FuelPricesNetworkConfig,
): FuelPricesDataComponent = FuelPricesDataComponent::class.create(
    engine = engine,
    networkConfig = networkConfig,
)
