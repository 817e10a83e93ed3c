/*
 * Builds the fuel prices data layer as a chain of steps: a lenient Json configures a Ktor client,
 * the client backs a Ktorfit instance at the configured base URL, Ktorfit creates the API, and the
 * repository combines the API, a mapper and the configured language. The provide methods keep no
 * state and each call returns a new object. Subclasses decide how to wire them together through
 * fuelPricesRepository.
 */
package com.syverix.fuelprices.data.di

import com.syverix.fuelprices.data.mapper.FuelPricesMapper
import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig
import com.syverix.fuelprices.data.remote.api.FuelPricesApi
import com.syverix.fuelprices.data.remote.api.createFuelPricesApi
import com.syverix.fuelprices.data.repository.FuelPricesRepositoryImpl
import com.syverix.fuelprices.domain.repository.FuelPricesRepository

import de.jensklingenberg.ktorfit.Ktorfit

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

/**
 * Deps holder for fuel prices feature module.
 */
abstract class FuelPricesDataComponent(
    val engine: HttpClientEngine,
    val networkConfig: FuelPricesNetworkConfig,
) {
    /**
     * Parsing ignores keys the model lacks and accepts loosely quoted values. It replaces nulls or
     * unknown enum values with the property's default where one exists, and honours alternative
     * names, so small changes in the response do not make decoding fail.
     */
    fun provideJson(): Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        useAlternativeNames = true
    }

    /**
     * The engine and Json come in as arguments rather than from the fields, so the caller chooses
     * which instances the client uses.
     */
    fun provideHttpClient(engine: HttpClientEngine, json: Json): HttpClient = HttpClient(engine) {
        install(ContentNegotiation) {
            json(json)
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    co.touchlab.kermit.Logger.d("FuelPricesHttp") { message }
                }
            }
            // NONE keeps request and response bodies out of Kermit's debug log under tag
            // FuelPricesHttp.
            level = LogLevel.NONE
        }
    }

    fun provideKtorfit(httpClient: HttpClient, networkConfig: FuelPricesNetworkConfig): Ktorfit =
        Ktorfit.Builder()
            .baseUrl(networkConfig.baseUrl)
            .httpClient(httpClient)
            .build()

    fun provideApi(ktorfit: Ktorfit): FuelPricesApi = ktorfit.createFuelPricesApi()

    fun provideMapper(): FuelPricesMapper = FuelPricesMapper()

    /**
     * The language is read from the config once, so it stays fixed for the life of each repository
     * instance.
     */
    fun provideRepository(
        api: FuelPricesApi,
        mapper: FuelPricesMapper,
        networkConfig: FuelPricesNetworkConfig,
    ): FuelPricesRepository = FuelPricesRepositoryImpl(
        api = api,
        mapper = mapper,
        language = networkConfig.language,
    )

    /**
     * Subclasses supply this property; the shown subclass builds a new chain every time it is
     * read.
     */
    abstract val fuelPricesRepository: FuelPricesRepository
}
