/*
 * Builds the API implementation from a configured Ktorfit instance, reusing its base URL and HTTP
 * client.
 */
package com.syverix.fuelprices.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

fun Ktorfit.createFuelPricesApi(): FuelPricesApi = _FuelPricesApiImpl(
    _baseUrl = this.baseUrl,
    _httpClient = this.httpClient,
    _helper = KtorfitConverterHelper(this)
)
