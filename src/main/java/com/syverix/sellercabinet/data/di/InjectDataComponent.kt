/*
 * Wires the concrete data component by chaining the inherited provide steps into one repository.
 */
package com.syverix.sellercabinet.data.di

import com.syverix.sellercabinet.data.remote.mapper.SellerCabinetMapper
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import io.ktor.client.HttpClient

class InjectDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
    appPreferences: AppPreferences,
) : DataComponent(httpClient, networkConfig, appPreferences) {
    /**
     * The getter runs the whole chain on every read, so each access creates a new Ktorfit, API,
     * remote repository, local repository and mapper; read it once and keep it when one shared
     * instance is needed.
     */
    override val sellerCabinetRepository: SellerCabinetRepository
        get() = provideRepository(
            provideRemoteRepository(
                provideApi(
                    provideKtorfit(
                        httpClient = httpClient,
                        networkConfig = networkConfig,
                    )
                )
            ),
            mapper = SellerCabinetMapper(),
            localRepository = provideLocalRepository(),
            appPreferences = appPreferences,
        )
}
