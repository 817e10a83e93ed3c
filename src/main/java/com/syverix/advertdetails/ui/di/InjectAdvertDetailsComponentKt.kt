package com.syverix.advertdetails.ui.di

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import kotlin.reflect.KClass

/**
 * Factory function for creating `InjectAdvertDetailsComponent` instances.
 *
 * @param advertDetailRepository Repository for advert detail operations
 * @param recommendationRepository Repository for recommendation operations
 * @return A new instance of `InjectAdvertDetailsComponent`
 */
@Suppress("UnusedReceiverParameter")
public fun KClass<AdvertDetailsComponent>.create(
    advertDetailRepository: AdvertDetailRepository,
    recommendationRepository: RecommendationRepository,
): AdvertDetailsComponent {
    // The receiver only selects this function through AdvertDetailsComponent::class, hence the
    // suppression. Each call returns a new component, typed as the abstract class.
    return InjectAdvertDetailsComponent(
        advertDetailRepository,
        recommendationRepository,
    )
}
