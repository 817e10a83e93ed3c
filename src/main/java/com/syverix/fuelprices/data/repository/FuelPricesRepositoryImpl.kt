/*
 * Fetches fuel data from the API in the configured language, maps it to domain models and returns
 * each outcome as a Result. Any exception thrown while fetching or mapping becomes a failed Result
 * holding a FuelPricesError.
 */
package com.syverix.fuelprices.data.repository

import com.syverix.fuelprices.data.mapper.FuelPricesMapper
import com.syverix.fuelprices.data.remote.api.FuelPricesApi
import com.syverix.fuelprices.domain.model.FuelBannerData
import com.syverix.fuelprices.domain.model.FuelMeta
import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.domain.model.error.FuelPricesError
import com.syverix.fuelprices.domain.repository.FuelPricesRepository
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode

internal class FuelPricesRepositoryImpl(
    private val api: FuelPricesApi,
    private val mapper: FuelPricesMapper,
    private val language: String,
) : FuelPricesRepository {

    override suspend fun getBannerData(): Result<FuelBannerData> =
        runCatching { mapper.toBannerData(api.getCurrentPrices(language)) }
            .fold(
                onSuccess = { Result.success(it) },
                onFailure = { Result.failure(it.toDomainError()) },
            )

    override suspend fun getStations(
        fuelType: String,
        district: String,
    ): Result<List<FuelStation>> =
        runCatching {
            // Stations come from the same current-prices response as the banner, and the mapper
            // filters them by fuel type and district, so each call fetches that response again.
            mapper.toStationListFromPrices(api.getCurrentPrices(language), fuelType, district)
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { Result.failure(it.toDomainError()) },
        )

    override suspend fun getMeta(): Result<FuelMeta> =
        runCatching { mapper.toMeta(api.getMeta(language)) }
            .fold(
                onSuccess = { Result.success(it) },
                onFailure = { Result.failure(it.toDomainError()) },
            )

    /**
     * An error that is already a FuelPricesError passes through unchanged, and any other unmatched
     * exception becomes NetworkError wrapping the cause.
     */
    private fun Throwable.toDomainError(): FuelPricesError =
        when (this) {
            is ClientRequestException ->
                if (this.response.status == HttpStatusCode.Unauthorized) {
                    FuelPricesError.Unauthorized
                } else {
                    // Any other client status also becomes ServerError; for example, a 404 becomes
                    // ServerError(404, message).
                    FuelPricesError.ServerError(this.response.status.value, this.message)
                }

            is ServerResponseException ->
                FuelPricesError.ServerError(this.response.status.value, this.message)

            is FuelPricesError -> this

            else -> FuelPricesError.NetworkError(this)
        }
}
