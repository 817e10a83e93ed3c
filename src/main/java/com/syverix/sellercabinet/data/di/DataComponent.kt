/*
 * Holds the shared HTTP client, network settings and preferences, and offers factory steps that a
 * subclass chains into the seller cabinet repository. Ktorfit is built from the client and base
 * URL, and the API is built from Ktorfit. The remote repository is built from the API, and the
 * final repository combines it with a mapper, a local repository and the preferences. Subclasses
 * decide when these steps run and whether their results are reused.
 */
package com.syverix.sellercabinet.data.di

import com.syverix.sellercabinet.data.remote.api.SellerCabinetApi
import com.syverix.sellercabinet.data.remote.api.createSellerCabinetApi
import com.syverix.sellercabinet.data.remote.mapper.SellerCabinetMapper
import com.syverix.sellercabinet.data.repository.SellerCabinetRepositoryImpl
import com.syverix.sellercabinet.data.repository.local.SellerCabinetLocalRepository
import com.syverix.sellercabinet.data.repository.local.SellerCabinetLocalRepositoryImpl
import com.syverix.sellercabinet.data.repository.remote.SellerCabinetRemoteRepository
import com.syverix.sellercabinet.data.repository.remote.SellerCabinetRemoteRepositoryImpl
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient

abstract class DataComponent(
    val httpClient: HttpClient,
    val networkConfig: NetworkConfig,
    val appPreferences: AppPreferences,
) {
    /**
     * InjectDataComponent builds this by chaining the provide methods below.
     */
    abstract val sellerCabinetRepository: SellerCabinetRepository

    protected fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: NetworkConfig,
    ): Ktorfit {
        // formattedBaseUrl ends with a slash, so the builder gets the base URL in the same shape
        // whether or not the configured value had one.
        return Ktorfit.Builder()
            .baseUrl(networkConfig.formattedBaseUrl)
            .httpClient(httpClient)
            .build()
    }

    internal fun provideApi(ktorfit: Ktorfit): SellerCabinetApi {
        return ktorfit.createSellerCabinetApi()
    }

    /**
     * Takes no arguments, so each call returns a new local repository instance.
     */
    internal fun provideLocalRepository(): SellerCabinetLocalRepository {
        return SellerCabinetLocalRepositoryImpl()
    }

    internal fun provideRemoteRepository(
        api: SellerCabinetApi,
    ): SellerCabinetRemoteRepository {
        return SellerCabinetRemoteRepositoryImpl(api)
    }

    internal fun provideRepository(
        remoteRepository: SellerCabinetRemoteRepository,
        mapper: SellerCabinetMapper,
        localRepository: SellerCabinetLocalRepository,
        appPreferences: AppPreferences,
    ): SellerCabinetRepository {
        return SellerCabinetRepositoryImpl(
            remoteRepository = remoteRepository,
            mapper = mapper,
            localRepository = localRepository,
            appPreferences = appPreferences,
        )
    }
}
