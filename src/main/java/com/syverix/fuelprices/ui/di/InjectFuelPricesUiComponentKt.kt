/*
 * Adds a create extension on FuelPricesUiComponent::class that returns a new
 * InjectFuelPricesUiComponent over the given data component.
 */
@file:JvmName("InjectFuelPricesUiComponentKt")

package com.syverix.fuelprices.ui.di

import com.syverix.fuelprices.data.di.FuelPricesDataComponent
import kotlin.reflect.KClass

fun KClass<FuelPricesUiComponent>.create(dataComponent: FuelPricesDataComponent): FuelPricesUiComponent =
    InjectFuelPricesUiComponent(dataComponent)
