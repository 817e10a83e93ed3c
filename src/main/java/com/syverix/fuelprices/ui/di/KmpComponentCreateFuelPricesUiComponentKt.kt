@file:JvmName("KmpComponentCreateFuelPricesUiComponentKt")

package com.syverix.fuelprices.ui.di

import com.syverix.fuelprices.data.di.FuelPricesDataComponent

/**
 * Creates a [FuelPricesUiComponent] from a [FuelPricesDataComponent].
 *
 * @param dataComponent The data-layer component used for transitive DI.
 * @return A new [FuelPricesUiComponent] instance.
 */
fun createFuelPricesUiComponent(dataComponent: FuelPricesDataComponent): FuelPricesUiComponent =
    FuelPricesUiComponent::class.create(dataComponent)
