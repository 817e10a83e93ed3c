/*
 * Implements the API by describing each request for the shared HTTP client and handing it to the
 * converter helper, which runs it and converts the body into the requested type. Both methods
 * follow the same steps and differ only in path and response type.
 */
package com.syverix.fuelprices.data.remote.api

import com.syverix.fuelprices.data.remote.dto.FuelMetaResponseDto
import com.syverix.fuelprices.data.remote.dto.FuelPricesResponseDto
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

class _FuelPricesApiImpl(
    private val _baseUrl: String,
    private val _httpClient: HttpClient,
    private val _helper: KtorfitConverterHelper
) : FuelPricesApi {

    /**
     * If the helper returns null, the non-null assertion at the end of the call throws.
     */
    override suspend fun getCurrentPrices(language: String): FuelPricesResponseDto = _helper.suspendRequest(
        _httpClient,
        {
            method = HttpMethod.parse("GET")
            url {
                // The path is joined to the base URL by plain concatenation, so the base URL must
                // end with a slash.
                takeFrom(_baseUrl + "prices/latest")
            }
            headers {
                append("Accept-Language", language)
            }
        },
        TypeInfo(FuelPricesResponseDto::class, try { typeOf<FuelPricesResponseDto>() } catch (e: Throwable) { null } )
    )!!

    override suspend fun getMeta(language: String): FuelMetaResponseDto = _helper.suspendRequest(
        _httpClient,
        {
            method = HttpMethod.parse("GET")
            url {
                takeFrom(_baseUrl + "meta")
            }
            headers {
                append("Accept-Language", language)
            }
        },
        TypeInfo(FuelMetaResponseDto::class, try { typeOf<FuelMetaResponseDto>() } catch (e: Throwable) { null } )
    )!!
}
