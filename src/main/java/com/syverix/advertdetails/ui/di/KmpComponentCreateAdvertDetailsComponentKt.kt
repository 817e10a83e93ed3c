package com.syverix.advertdetails.ui.di

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository

/**
 * Top-level factory for the AdvertDetailsComponent.
 */
fun createAdvertDetailsComponent(
    advertDetailRepository: AdvertDetailRepository,
    recommendationRepository: RecommendationRepository,
): AdvertDetailsComponent = AdvertDetailsComponent::class.create(
    advertDetailRepository = advertDetailRepository,
    recommendationRepository = recommendationRepository,
)
