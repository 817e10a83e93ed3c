/*
 * Builds the fuel prices data component by passing a Ktor HTTP client engine and a network config,
 * by name, to the component class's create function.
 */
package com.syverix.fuelprices.data.di

import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig

import io.ktor.client.engine.HttpClientEngine

fun createFuelPricesDataComponent(
    engine: HttpClientEngine,
    networkConfig: FuelPricesNetworkConfig,
): FuelPricesDataComponent =
    FuelPricesDataComponent::class.create(
        engine = engine,
        networkConfig = networkConfig,
    )
