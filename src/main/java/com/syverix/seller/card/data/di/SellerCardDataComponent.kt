/*
 * Holds the factory steps for the seller card data layer and leaves the repository choice to
 * subclasses. The steps run in order: the platform context gives an HttpClient, the client gives
 * the API, the profile mapper feeds the items mapper, and all of these go into the repository.
 * None of the steps caches its result.
 */
package com.syverix.seller.card.data.di

import com.syverix.seller.card.data.network.PlatformContext
import com.syverix.seller.card.data.network.createPlatformHttpClient
import com.syverix.seller.card.data.remote.api.SellerCardApi
import com.syverix.seller.card.data.remote.mapper.SellerItemsMapper
import com.syverix.seller.card.data.remote.mapper.SellerProfileMapper
import com.syverix.seller.card.data.repository.SellerCardRepositoryImpl
import com.syverix.seller.card.domain.repository.SellerCardRepository
import io.ktor.client.HttpClient

abstract class SellerCardDataComponent(
    val platformContext: PlatformContext,
) {

    /**
     * Subclasses decide how and when the graph is assembled; this class never builds the
     * repository itself.
     */
    abstract val repository: SellerCardRepository

    /**
     * Takes the context as a parameter even though the constructor stores one, so callers pick
     * which context backs the client.
     */
    fun provideHttpClient(platformContext: PlatformContext): HttpClient =
        createPlatformHttpClient(platformContext)

    fun provideApi(httpClient: HttpClient): SellerCardApi = SellerCardApi(httpClient)

    fun provideProfileMapper(): SellerProfileMapper = SellerProfileMapper()

    /**
     * The items mapper depends on a profile mapper, so build the profile mapper first.
     */
    fun provideItemsMapper(profileMapper: SellerProfileMapper): SellerItemsMapper =
        SellerItemsMapper(profileMapper)

    fun provideRepository(
        api: SellerCardApi,
        profileMapper: SellerProfileMapper,
        itemsMapper: SellerItemsMapper,
    ): SellerCardRepository = SellerCardRepositoryImpl(
        api = api,
        profileMapper = profileMapper,
        itemsMapper = itemsMapper,
    )
}
