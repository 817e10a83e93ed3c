/*
 * Fills in SellerCardComponent's abstract factory by passing the shared repository into each use
 * case provider, then handing those use cases, a new mapper and the stored authorization checker
 * to provideViewModelFactory.
 */
package com.syverix.seller.card.internal.presentation.di

import com.syverix.seller.card.domain.repository.SellerCardRepository
import com.syverix.seller.card.internal.presentation.SellerCardViewModel

/**
 * Implementation of SellerCardComponent.
 */
internal class InjectSellerCardComponent(
    repository: SellerCardRepository,
    authorizationChecker: AuthorizationChecker,
) : SellerCardComponent(repository, authorizationChecker) {
    /**
     * As a getter, this builds new use cases, a new mapper and a new lambda on every read; view
     * models from one lambda share those objects, but separate reads do not.
     */
    override val viewModelFactory: (Int) -> SellerCardViewModel
        get() = provideViewModelFactory(
            getSellerProfileUseCase = provideGetSellerProfileUseCase(repository),
            getSellerItemsUseCase = provideGetSellerItemUseCase(repository),
            checkFavoriteSearchUseCase = provideCheckFavoriteSearchUseCase(repository),
            toggleFavoriteSearchUseCase = provideToggleFavoriteSearchUseCase(repository),
            mapper = provideMapper(),
            authorizationChecker = authorizationChecker,
        )
}
