/*
 * Converts each kind of page-block DTO into its domain block and matches server strings such as
 * badge, gallery type or credit type exactly, so any other spelling gets a fallback value.
 * AdvertDetailMapper calls map for each block and mapContactChannel for the bottom bar. Both go
 * through the same private channel conversion, so channels are built by the same rule in both
 * places. A video whose URL gives no YouTube id is dropped like an unknown block.
 */
package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.AdvertBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertCategoryBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertCreditButtonBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertDescriptionBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertExternalVideoBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertFeaturesBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertHeaderBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertImeiBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertJobsHeaderBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertLocationBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertSellerBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertVinBlockDto
import com.syverix.advertdetails.data.remote.dto.AdvertWriteToSellerBlockDto
import com.syverix.advertdetails.data.remote.dto.AskwireAnalysisBlockDto
import com.syverix.advertdetails.data.remote.dto.AskwireTopBlockDto
import com.syverix.advertdetails.data.remote.dto.ContactChannelDto
import com.syverix.advertdetails.data.remote.dto.GalleryItemDto
import com.syverix.advertdetails.data.remote.dto.PriceDto
import com.syverix.advertdetails.data.remote.dto.ShortDescriptionDto
import com.syverix.advertdetails.data.remote.dto.StatsDto
import com.syverix.advertdetails.data.remote.dto.UnknownBlockDto
import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.AskwareType
import com.syverix.advertdetails.domain.model.common.Badge
import com.syverix.advertdetails.domain.model.common.ContactChannel
import com.syverix.advertdetails.domain.model.common.ContactChannelType
import com.syverix.advertdetails.domain.model.common.FeatureItem
import com.syverix.advertdetails.domain.model.common.GalleryItem
import com.syverix.advertdetails.domain.model.common.GalleryItemType
import com.syverix.advertdetails.domain.model.common.ImageSource
import com.syverix.advertdetails.domain.model.common.ImeiFeature
import com.syverix.advertdetails.domain.model.common.Price
import com.syverix.advertdetails.domain.model.common.ShortDescription
import com.syverix.advertdetails.domain.model.common.Stats
import com.syverix.advertdetails.domain.model.common.SuggestionItem
import com.syverix.advertdetails.domain.model.common.VideoSources
import tj.somon.somontj.ui.advertdetailredesign.mapper.util.youTubeUrlToVideoIDOrEmpty

/**
 * Maps one page block from its DTO; an unknown view_type gives null and the block is dropped.
 * Missing texts become empty strings.
 */
class BlockMapper {

    /**
     * Dispatches on the DTO's runtime type; Header and JobsHeader share the stats, price and
     * short-description converters below. Flags come from exact string comparison: CreditButton is
     * Zeelme only for type "zeelme", and Imei is verified only for status "verify", so "Zeelme" or
     * "verified" gives false. Translations are keyed by their key, a missing key becomes "", and
     * for duplicate keys associate keeps the last value.
     */
    fun map(dto: AdvertBlockDto): AdvertDetailBlock? = when (dto) {
        is AdvertHeaderBlockDto -> AdvertDetailBlock.Header(
            gallery = dto.gallery.map { it.toDomain() },
            stats = dto.stats.toDomain(),
            price = dto.price.toDomain(),
            description = dto.description.toDomain(),
            virtualTour = dto.virtualTour,
        )
        is AdvertJobsHeaderBlockDto -> AdvertDetailBlock.JobsHeader(
            stats = dto.stats.toDomain(),
            price = dto.price.toDomain(),
            description = dto.description.toDomain(),
        )
        is AdvertCreditButtonBlockDto -> AdvertDetailBlock.CreditButton(
            isZeelme = dto.type == "zeelme",
            title = dto.title.orEmpty(),
            creditUrl = dto.url,
            monthlyPayment = dto.subtitle.orEmpty(),
        )
        // Without a recognisable YouTube id there is nothing to play, so the block is dropped.
        is AdvertExternalVideoBlockDto -> dto.url.youTubeUrlToVideoIDOrEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { AdvertDetailBlock.Video(youtubeVideoId = it) }
        is AdvertDescriptionBlockDto -> AdvertDetailBlock.Description(
            originalText = dto.text.orEmpty(),
            translations = dto.translations.orEmpty()
                .associate { it.key.orEmpty() to it.value.orEmpty() },
            collapsedLimit = dto.collapsedLimit,
        )
        is AdvertVinBlockDto -> AdvertDetailBlock.Vin(
            vinVerified = dto.vinVerified,
            vinNumber = dto.description.orEmpty(),
        )
        is AdvertFeaturesBlockDto -> AdvertDetailBlock.Features(
            items = dto.items.map { FeatureItem(key = it.label.orEmpty(), value = it.value.orEmpty()) },
            collapsedLimit = dto.collapsedLimit,
        )
        is AdvertImeiBlockDto -> AdvertDetailBlock.Imei(
            imeiVerified = dto.imeiVerifiedStatus == "verify",
            title = dto.title.orEmpty(),
            features = dto.feature.map { ImeiFeature(label = it.label.orEmpty(), value = it.value.orEmpty()) },
        )
        is AdvertSellerBlockDto -> {
            // Badges are converted once and then used both for the flags and for the list. For
            // ["verified", "shop", "gold"] the list is VERIFY, SHOP, UNKNOWN, isVerified is true
            // and isEMongoliaShown is false.
            val badges = dto.badges.map { it.toBadge() }
            // authorId is -1 when the id is missing or not numeric, the same value
            // AdvertDetailMapper uses when there is no seller block. canComplain is true only when
            // the complaint text is non-empty.
            AdvertDetailBlock.Seller(
                authorId = dto.authorId?.toIntOrNull() ?: -1,
                sellerName = dto.name.orEmpty(),
                isVerified = Badge.VERIFY in badges,
                isEMongoliaShown = Badge.E_MONGOLIA in badges,
                isOnline = dto.isOnline,
                memberSinceLabel = dto.memberSinceLabel.orEmpty(),
                activeAdsCount = dto.activeAdsCount.orEmpty(),
                logoUrl = dto.logo?.url,
                logoBrandColor = dto.logo?.brandColor,
                badges = badges,
                advertNumber = dto.advertNumber,
                // Email and delivery are not offered as contact buttons.
                contactChannels = dto.contact?.channels.orEmpty()
                    .filter { it.type != "email" && it.type != "delivery" }
                    .map { it.toDomain() },
                canComplain = !dto.sendComplain.isNullOrEmpty(),
                complainText = dto.sendComplain.orEmpty(),
            )
        }
        is AdvertLocationBlockDto -> AdvertDetailBlock.Location(
            title = dto.title.orEmpty(),
            address = dto.description.orEmpty(),
            latitude = dto.location.lat,
            longitude = dto.location.lng,
            radius = dto.location.zoom.toFloat(),
            isApproximate = dto.location.approximate,
        )
        is AdvertCategoryBlockDto -> AdvertDetailBlock.Category(
            title = dto.title.orEmpty(),
            description = dto.description.orEmpty(),
            url = dto.url.orEmpty(),
        )
        is AdvertWriteToSellerBlockDto -> AdvertDetailBlock.WriteToSeller(
            title = dto.title.orEmpty(),
            subtitle = dto.subtitle.orEmpty(),
            suggestions = dto.suggestions.orEmpty().map { SuggestionItem(id = it.id.orEmpty(), text = it.text.orEmpty()) },
            sellerId = dto.sellerId.orEmpty(),
        )
        is AskwireAnalysisBlockDto -> AdvertDetailBlock.AskwareAnalytics(
            type = AskwareType.ASK_WARE_ANALYTICS,
            title = dto.title.orEmpty(),
            subtitle = dto.description.orEmpty(),
            buttonText = dto.button.orEmpty(),
        )
        is AskwireTopBlockDto -> AdvertDetailBlock.AskwareAnalytics(
            type = AskwareType.ASK_WIRE_TOP,
            title = dto.title.orEmpty(),
            subtitle = dto.description.orEmpty(),
            buttonText = dto.button.orEmpty(),
        )
        // The null returned here is what mapNotNull in AdvertDetailMapper removes.
        UnknownBlockDto -> null
    }

    /**
     * Public entry that lets AdvertDetailMapper convert bottom-bar channels with the same private
     * rule, without the email and delivery filter of the seller block.
     */
    fun mapContactChannel(dto: ContactChannelDto): ContactChannel = dto.toDomain()

    /**
     * A missing type is passed to findType as an empty string; a missing title becomes empty.
     */
    private fun ContactChannelDto.toDomain() = ContactChannel(
        type = ContactChannelType.findType(type.orEmpty()),
        title = title.orEmpty(),
    )

    /**
     * Type matching is exact and case-sensitive, so "Image" becomes UNKNOWN. imageSource and
     * videoSources stay null when the item has no src or no sources.
     */
    private fun GalleryItemDto.toDomain() = GalleryItem(
        type = when (type) {
            "image" -> GalleryItemType.IMAGE
            "video" -> GalleryItemType.VIDEO
            "floor_plan" -> GalleryItemType.FLOOR_PLAN
            else -> GalleryItemType.UNKNOWN
        },
        id = id.orEmpty(),
        autoplayMuted = autoplayMuted,
        poster = poster,
        imageSource = src?.let { ImageSource(preview = it.preview.orEmpty(), original = it.original.orEmpty()) },
        videoSources = sources?.let {
            // Missing video ids and URLs become empty strings here, while an absent duration keeps
            // the DTO's default of 0.
            VideoSources(
                id = it.id.orEmpty(),
                cloudinaryId = it.cloudinaryId.orEmpty(),
                duration = it.duration,
                videoMp4 = it.videoMp4.orEmpty(),
                videoMov = it.videoMov.orEmpty(),
            )
        },
    )

    /**
     * Only published gets a default; the two counters are copied as decoded.
     */
    private fun StatsDto.toDomain() = Stats(favoritesCount = favoritesCount, views = views, published = published.orEmpty())

    /**
     * Only the price text gets a default; oldPrice and extras are copied as the DTO holds them.
     */
    private fun PriceDto.toDomain() = Price(price = price.orEmpty(), oldPrice = oldPrice, extras = extras)

    /**
     * maxLines is copied unchanged, and a missing text still gives a description with empty text.
     */
    private fun ShortDescriptionDto.toDomain() = ShortDescription(text = text.orEmpty(), maxLines = maxLines)

    /**
     * Exact lower-case match; any other value, "Verified" included, becomes UNKNOWN and stays in
     * the badge list.
     */
    private fun String.toBadge(): Badge = when (this) {
        "verified" -> Badge.VERIFY
        "emongolia" -> Badge.E_MONGOLIA
        "shop" -> Badge.SHOP
        "dealer" -> Badge.DEALER
        else -> Badge.UNKNOWN
    }
}
