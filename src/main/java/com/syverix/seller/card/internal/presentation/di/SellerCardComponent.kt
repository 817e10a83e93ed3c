/*
 * Builds the seller card view model's dependencies from one repository and one authorization
 * checker, which it keeps as public properties. Each provide method returns a new object on every
 * call. provideViewModelFactory captures the instances it is given and returns a lambda that turns
 * a seller id into a view model. Subclasses choose how those pieces are put together by
 * implementing viewModelFactory.
 */
package com.syverix.seller.card.internal.presentation.di

import com.syverix.seller.card.domain.repository.SellerCardRepository
import com.syverix.seller.card.domain.usecase.CheckFavoriteSearchUseCase
import com.syverix.seller.card.domain.usecase.GetSellerItemsUseCase
import com.syverix.seller.card.domain.usecase.GetSellerProfileUseCase
import com.syverix.seller.card.domain.usecase.ToggleFavoriteSearchUseCase
import com.syverix.seller.card.internal.presentation.SellerCardViewModel
import com.syverix.seller.card.internal.presentation.mapper.SellerCardPresentationMapper

/**
 * Component for the SellerCard feature module.
 * Provides the SellerCard ViewModel factory using manual dependency injection.
 */
abstract class SellerCardComponent(
    val repository: SellerCardRepository,
    val authorizationChecker: AuthorizationChecker,
) {
    /**
     * The repository parameter hides the property of the same name, so the caller picks the
     * repository; the other three use case providers work the same way.
     */
    fun provideGetSellerItemUseCase(
        repository: SellerCardRepository,
    ): GetSellerItemsUseCase {
        return GetSellerItemsUseCase(repository)
    }

    fun provideGetSellerProfileUseCase(
        repository: SellerCardRepository,
    ): GetSellerProfileUseCase {
        return GetSellerProfileUseCase(repository)
    }

    fun provideCheckFavoriteSearchUseCase(
        repository: SellerCardRepository,
    ): CheckFavoriteSearchUseCase {
        return CheckFavoriteSearchUseCase(repository)
    }

    fun provideToggleFavoriteSearchUseCase(
        repository: SellerCardRepository,
    ): ToggleFavoriteSearchUseCase {
        return ToggleFavoriteSearchUseCase(repository)
    }

    /**
     * Each call creates a new mapper, so sharing one mapper depends on the caller passing the same
     * instance on.
     */
    fun provideMapper(): SellerCardPresentationMapper = SellerCardPresentationMapper()

    /**
     * Each call of the returned lambda builds a new view model for the given seller id, while all
     * of them share the use cases, mapper and checker passed in here.
     */
    fun provideViewModelFactory(
        getSellerProfileUseCase: GetSellerProfileUseCase,
        getSellerItemsUseCase: GetSellerItemsUseCase,
        checkFavoriteSearchUseCase: CheckFavoriteSearchUseCase,
        toggleFavoriteSearchUseCase: ToggleFavoriteSearchUseCase,
        mapper: SellerCardPresentationMapper,
        authorizationChecker: AuthorizationChecker,
    ): (Int) -> SellerCardViewModel = { sellerId ->
        SellerCardViewModel(
            sellerId = sellerId,
            getSellerProfileUseCase = getSellerProfileUseCase,
            getSellerItemsUseCase = getSellerItemsUseCase,
            checkFavoriteSearchUseCase = checkFavoriteSearchUseCase,
            toggleFavoriteSearchUseCase = toggleFavoriteSearchUseCase,
            mapper = mapper,
            authorizationChecker = authorizationChecker,
        )
    }

    /**
     * Callers read this to get the factory; InjectSellerCardComponent rebuilds it on each read.
     */
    abstract val viewModelFactory: (Int) -> SellerCardViewModel
}
