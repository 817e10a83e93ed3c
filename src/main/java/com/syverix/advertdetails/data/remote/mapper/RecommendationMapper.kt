/*
 * Turns each similar-advert DTO into a card model. Titles and label texts default to empty, while
 * prices, image data, city and the premium, top and favourite flags are copied as decoded.
 */
package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.RecommendationAdDto
import com.syverix.advertdetails.domain.model.recommendation.Label
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.domain.model.recommendation.RecommendationViewType

/**
 * Maps one similar advert; the view type picks the card layout, an unknown one gives UNKNOWN.
 */
class RecommendationMapper {

    /**
     * isViewed is set to false for every card, and no DTO field feeds it. View types match
     * exactly, so "Grid" gives UNKNOWN.
     */
    fun map(dto: RecommendationAdDto): RecommendationAd = RecommendationAd(
        id = dto.id,
        title = dto.title.orEmpty(),
        price = dto.price,
        priceShort = dto.priceDescription,
        thumbUrl = dto.thumbUrl,
        imagesCount = dto.imgCount,
        cityName = dto.cityName,
        isInPremium = dto.inPremium,
        isInTop = dto.inTop,
        isFavorite = dto.isFavorite,
        isViewed = false,
        viewType = when (dto.viewType) {
            "grid" -> RecommendationViewType.GRID
            "job_grid" -> RecommendationViewType.JOB_GRID
            "list" -> RecommendationViewType.LIST
            "job_list" -> RecommendationViewType.JOB_LIST
            else -> RecommendationViewType.UNKNOWN
        },
        labels = dto.labels.orEmpty().map {
            // Colours are passed on as received; only the text gets a default.
            Label(text = it.text.orEmpty(), color = it.color, backgroundColor = it.backgroundColor)
        },
    )
}
