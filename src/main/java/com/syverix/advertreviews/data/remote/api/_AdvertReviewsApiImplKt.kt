/*
 * Builds the reviews API from a Ktorfit instance's base URL and HTTP client, plus a converter
 * helper wrapping that instance.
 */
package com.syverix.advertreviews.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

public fun Ktorfit.createAdvertReviewsApi(): AdvertReviewsApi = _AdvertReviewsApiImpl(
    _baseUrl = baseUrl,
    _httpClient = httpClient,
    _helper = KtorfitConverterHelper(this),
)
