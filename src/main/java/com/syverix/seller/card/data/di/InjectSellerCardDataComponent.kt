/*
 * Builds the seller card data graph. Each read of repository creates a new HTTP client, API and
 * mappers through the base class's provide methods, and the create extension builds this component
 * from the component's class reference.
 */
package com.syverix.seller.card.data.di

import com.syverix.seller.card.data.network.PlatformContext
import com.syverix.seller.card.domain.repository.SellerCardRepository
import kotlin.reflect.KClass

class InjectSellerCardDataComponent(
    platformContext: PlatformContext,
) : SellerCardDataComponent(platformContext) {

    /**
     * A getter with no backing field, so every read builds a fresh graph; the two
     * provideProfileMapper calls also give the repository and the items mapper separate mapper
     * instances.
     */
    override val repository: SellerCardRepository
        get() = provideRepository(
            provideApi(provideHttpClient(platformContext)),
            provideProfileMapper(),
            provideItemsMapper(provideProfileMapper()),
        )
}

fun KClass<SellerCardDataComponent>.create(
    platformContext: PlatformContext
): SellerCardDataComponent = InjectSellerCardDataComponent(platformContext)
