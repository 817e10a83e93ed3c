/*
 * Converts domain advert-detail blocks into UI view-type items that wrap per-block state objects,
 * and turns recommendation ads into generic advert list items. The block mapper picks one branch
 * per block subtype and copies that block's fields into the matching state class. The Header
 * branch passes each gallery entry through the private gallery helper at the end of the file.
 * These functions keep no state of their own and need no call order.
 */
package com.syverix.advertdetails.ui.mapper

import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.AskwareType
import com.syverix.advertdetails.domain.model.common.GalleryItem
import com.syverix.advertdetails.domain.model.common.GalleryItemType
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertJobsHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerSuggestionItem
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareAnalyticsBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareType
import com.syverix.advertdetails.ui.component.block.blockstate.CategoryState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.component.block.blockstate.CreditButtonState
import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionState
import com.syverix.advertdetails.ui.component.block.blockstate.FeatureBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.FeatureItemState
import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemState
import com.syverix.advertdetails.ui.component.block.blockstate.ImageSourceState
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiFeature
import com.syverix.advertdetails.ui.component.block.blockstate.LanguageOptionState
import com.syverix.advertdetails.ui.component.block.blockstate.LocationAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.PriceState
import com.syverix.advertdetails.ui.component.block.blockstate.StatsState
import com.syverix.advertdetails.ui.component.block.blockstate.VideoAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.VideoSourcesState
import com.syverix.advertdetails.ui.component.block.blockstate.VinAdvertBlockState
import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.AdvertItemLabel
import com.syverix.advertitem.domain.model.AdvertItemUser
import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemType as GalleryItemStateType

/**
 * Maps one block to exactly one view-type item. The when is used as a value and has no else
 * branch, so a new AdvertDetailBlock subtype will not compile until a branch is added here.
 */
internal fun AdvertDetailBlock.toViewTypeItem(): AdvertDetailViewTypeItem {
    return when (this) {
        is AdvertDetailBlock.Header -> {
            // Gallery entries are converted one by one and keep their order. A null oldPrice
            // becomes an empty string, so the UI price state never holds null: oldPrice = null
            // gives oldPrice = "". virtualTour is passed through unchanged.
            AdvertDetailViewTypeItem.AdvertHeaderBlock(
                state = AdvertHeaderBlockState(
                    gallery = gallery.map { it.toGalleryItemState() },
                    stats = StatsState(
                        favoritesCount = stats.favoritesCount,
                        views = stats.views,
                        published = stats.published
                    ),
                    price = PriceState(
                        price = price.price,
                        oldPrice = price.oldPrice ?: "",
                        extras = price.extras
                    ),
                    description = DescriptionState(
                        text = description.text,
                        maxLines = description.maxLines
                    ),
                    virtualTour = virtualTour

                )
            )
        }

        is AdvertDetailBlock.JobsHeader -> {
            // Stats, price and description are built the same way as in the Header branch, without
            // a gallery or virtual tour. A change to the price or stats mapping has to be made in
            // both branches to keep the two headers consistent.
            AdvertDetailViewTypeItem.AdvertJobsHeaderBlock(
                state = AdvertJobsHeaderBlockState(
                    stats = StatsState(
                        favoritesCount = stats.favoritesCount,
                        views = stats.views,
                        published = stats.published
                    ),
                    price = PriceState(
                        price = price.price,
                        oldPrice = price.oldPrice ?: "",
                        extras = price.extras
                    ),
                    description = DescriptionState(
                        text = description.text,
                        maxLines = description.maxLines
                    )
                )
            )
        }

        is AdvertDetailBlock.Vin -> {
            // The verification flag and VIN text are copied as they are, with no formatting or
            // checking here.
            AdvertDetailViewTypeItem.VinAdvertBlock(
                state = VinAdvertBlockState(
                    vinVerified = vinVerified,
                    vinNumber = vinNumber
                )
            )
        }

        is AdvertDetailBlock.Imei -> {
            // The domain field imeiVerified is stored under the state name imeiVerifiedStatus.
            AdvertDetailViewTypeItem.ImeiAdvertBlock(
                state = ImeiAdvertBlockState(
                    imeiVerifiedStatus = imeiVerified,
                    title = title,
                    features = features.map {
                        // Each domain feature becomes one ImeiFeature with the same label and
                        // value, in the source order. An empty feature list yields an empty list.
                        ImeiFeature(label = it.label, value = it.value)
                    }
                )
            )
        }

        is AdvertDetailBlock.Location -> {
            // Coordinates, radius and the isApproximate flag are copied unchanged. No range checks
            // or rounding happen in this mapper, so any such rules live with the producer or the
            // UI.
            AdvertDetailViewTypeItem.LocationAdvertBlock(
                state = LocationAdvertBlockState(
                    title = title,
                    address = address,
                    latitude = latitude,
                    longitude = longitude,
                    radius = radius,
                    isApproximate = isApproximate
                )
            )
        }

        is AdvertDetailBlock.Features -> {
            // collapsedLimit is forwarded unchanged. How many items show before expanding is
            // decided by whatever reads FeatureBlockState, not here.
            AdvertDetailViewTypeItem.FeaturesAdvertBlock(
                state = FeatureBlockState(
                    features = items.map {
                        // Key and value are copied as they are. Items follow the iteration order of
                        // the source collection.
                        FeatureItemState(
                            key = it.key,
                            value = it.value
                        )
                    },
                    collapsedLimit = collapsedLimit
                )
            )
        }

        is AdvertDetailBlock.Video -> {
            // The video state carries only the YouTube video id. No other field of the block
            // reaches the UI through this branch.
            AdvertDetailViewTypeItem.VideosAdvertBlock(
                state = VideoAdvertBlockState(
                    youtubeVideoId = youtubeVideoId
                )
            )
        }

        is AdvertDetailBlock.Description -> {
            // originalText is kept apart from the translations. An empty translations collection
            // gives an empty option list. The translation key fills both code and languageName, so
            // a key "en" yields code "en" and languageName "en" with no lookup of a display name.
            AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                state = DescriptionAdvertBlockState(
                    originalText = originalText,
                    translations = translations.map {
                        // The language code names the option and the value is the translated text.
                        // Options follow the iteration order of translations.
                        LanguageOptionState(
                            code = it.key,
                            languageName = it.key,
                            text = it.value
                        )
                    },
                    collapsedLimit = collapsedLimit
                )
            )
        }

        is AdvertDetailBlock.CreditButton -> {
            // isCreditAvailable is set to true for every CreditButton block, whatever the block
            // holds. The remaining fields, including the isZeelme flag and monthlyPayment, are
            // copied directly.
            AdvertDetailViewTypeItem.CreditButtonBlock(
                state = CreditButtonState(
                    isCreditAvailable = true,
                    isZeelme = isZeelme,
                    title = title,
                    creditUrl = creditUrl,
                    monthlyPayment = monthlyPayment
                )
            )
        }

        is AdvertDetailBlock.AskwareAnalytics -> {
            // Converts the domain AskwareType into the UI enum AskWareType, whose name differs
            // only in case. The inner when has no else, so a new domain constant needs a matching
            // branch here.
            AdvertDetailViewTypeItem.AskwareAnalyticsBlock(
                state = AskWareAnalyticsBlockState(
                    type = when (type) {
                        AskwareType.ASK_WARE_ANALYTICS -> AskWareType.ASK_WARE_ANALYTICS
                        AskwareType.ASK_WIRE_TOP -> AskWareType.ASK_WIRE_TOP
                    },
                    title = title,
                    subtitle = subtitle,
                    buttonText = buttonText
                )
            )
        }

        is AdvertDetailBlock.Category -> {
            // Title, description and url are copied directly into the category state.
            AdvertDetailViewTypeItem.CategoryBlock(
                state = CategoryState(
                    title = title,
                    description = description,
                    url = url
                )
            )
        }

        is AdvertDetailBlock.Seller -> {
            // Seller fields, badges included, are copied as they are. Only contact channels are
            // transformed, element by element in their original order.
            AdvertDetailViewTypeItem.AdvertSellerBlock(
                state = AdvertSellerBlockState(
                    authorId = authorId,
                    sellerName = sellerName,
                    isVerified = isVerified,
                    isEMongoliaShown = isEMongoliaShown,
                    isOnline = isOnline,
                    memberSinceLabel = memberSinceLabel,
                    activeAdsCount = activeAdsCount,
                    logoUrl = logoUrl,
                    logoBrandColor = logoBrandColor,
                    badges = badges,
                    advertNumber = advertNumber,
                    contactChannels = contactChannels.map {
                        // The channel's raw type value, reached through it.type.type, is resolved
                        // by ContactChannelType.findType. The title is copied unchanged.
                        ContactChannelState(
                            type = ContactChannelType.findType(it.type.type),
                            title = it.title
                        )
                    },
                    canComplain = canComplain,
                    complainText = complainText
                )
            )
        }

        is AdvertDetailBlock.WriteToSeller -> {
            // The seller id, title and subtitle are copied directly. Suggestions become id/text
            // pairs in the same order.
            AdvertDetailViewTypeItem.AdvertWriteToSellerBlock(
                state = AdvertWriteToSellerBlockState(
                    sellerId = sellerId,
                    title = title,
                    subtitle = subtitle,
                    suggestions = suggestions.map {
                        AdvertWriteToSellerSuggestionItem(
                            id = it.id,
                            text = it.text
                        )
                    }
                )
            )
        }
    }
}

/**
 * Builds a generic list card from a recommendation. The unnamed null, null, false and null
 * arguments bind to AdvertItem constructor parameters by position. Reordering that constructor's
 * parameters would silently change what they fill.
 */
fun RecommendationAd.toAdvertItem(): AdvertItem {
    val recommendation = this
    // listOfNotNull gives an empty images list when thumbUrl is null and a one-element list
    // otherwise. The user is a fixed value made only of false and null fields, and attributes is
    // always empty, because a recommendation carries no such data.
    return AdvertItem(
        id = recommendation.id,
        title = recommendation.title,
        priceText = recommendation.price,
        null,
        null,
        cityAndTimeText = recommendation.cityName,
        images = listOfNotNull(recommendation.thumbUrl),
        user = AdvertItemUser(false, null, null, null, null, false, null, null),
        labels = recommendation.labels.map {
            // Each recommendation label is copied into an AdvertItemLabel with the same text and
            // color, in the same order.
            AdvertItemLabel(text = it.text, color = it.color)
        },
        attributes = emptyList(),
        isFavorite = recommendation.isFavorite,
        isViewed = recommendation.isViewed,
        isInPremium = recommendation.isInPremium,
        isInTop = recommendation.isInTop,
        false,
        null
    )
}

/**
 * Converts one gallery entry for the header state. The type maps constant by constant, with
 * UNKNOWN kept as UNKNOWN. id, autoplayMuted and poster are copied unchanged.
 */
private fun GalleryItem.toGalleryItemState(): GalleryItemState {
    return GalleryItemState(
        type = when (type) {
            GalleryItemType.IMAGE -> GalleryItemStateType.IMAGE
            GalleryItemType.VIDEO -> GalleryItemStateType.VIDEO
            GalleryItemType.FLOOR_PLAN -> GalleryItemStateType.FLOOR_PLAN
            GalleryItemType.UNKNOWN -> GalleryItemStateType.UNKNOWN
        },
        id = id,
        autoplayMuted = autoplayMuted,
        poster = poster,
        src = imageSource?.let {
            // src is built only when imageSource is present. A video entry with no imageSource
            // therefore gets src = null rather than an empty image source.
            ImageSourceState(
                preview = it.preview,
                original = it.original
            )
        },
        sources = videoSources?.let {
            // sources is built only when videoSources is present, copying the ids, duration and
            // both video URLs. An image entry without videoSources keeps sources as null.
            VideoSourcesState(
                id = it.id,
                cloudinaryId = it.cloudinaryId,
                duration = it.duration,
                videoMp4 = it.videoMp4,
                videoMov = it.videoMov
            )
        }
    )
}
