package com.syverix.sellercabinet.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

/**
 * Binds the generated implementation to this instance's base URL, HTTP client and converters.
 */
fun Ktorfit.createSellerCabinetApi(): SellerCabinetApi {
    return _SellerCabinetApiImpl(baseUrl, httpClient, KtorfitConverterHelper(this))
}
