package com.syverix.seller.card.data.remote.mapper

import com.syverix.seller.card.data.remote.dto.AboutDto
import com.syverix.seller.card.data.remote.dto.ContactDto
import com.syverix.seller.card.data.remote.dto.FastFilterDto
import com.syverix.seller.card.data.remote.dto.SellerDto
import com.syverix.seller.card.data.remote.dto.SellerItemDto
import com.syverix.seller.card.data.remote.dto.SellerItemsDto
import com.syverix.seller.card.data.remote.dto.SellerProfileResponseDto
import com.syverix.seller.card.data.remote.dto.SortingDto
import com.syverix.seller.card.data.remote.dto.TabDto
import com.syverix.seller.card.data.remote.dto.UiTextsDto
import com.syverix.seller.card.data.remote.dto.VerificationBannerDto
import com.syverix.seller.card.domain.model.AboutSeller
import com.syverix.seller.card.domain.model.AboutTabTexts
import com.syverix.seller.card.domain.model.ContactsTabTexts
import com.syverix.seller.card.domain.model.Description
import com.syverix.seller.card.domain.model.FastFilter
import com.syverix.seller.card.domain.model.FastFilterChoice
import com.syverix.seller.card.domain.model.HeaderTexts
import com.syverix.seller.card.domain.model.PortfolioItem
import com.syverix.seller.card.domain.model.Promotion
import com.syverix.seller.card.domain.model.SellerAdvert
import com.syverix.seller.card.domain.model.SellerCardStatistic
import com.syverix.seller.card.domain.model.SellerContact
import com.syverix.seller.card.domain.model.SellerInfo
import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.model.SellerItemsTabTexts
import com.syverix.seller.card.domain.model.SellerProfileData
import com.syverix.seller.card.domain.model.SellerTab
import com.syverix.seller.card.domain.model.Sorting
import com.syverix.seller.card.domain.model.SortingOption
import com.syverix.seller.card.domain.model.ToolbarTexts
import com.syverix.seller.card.domain.model.UiTexts
import com.syverix.seller.card.domain.model.VerificationBanner

/** Maps API DTOs to domain models. */
class SellerProfileMapper {

    fun toDomain(dto: SellerProfileResponseDto): SellerProfileData {
        // Computed once and passed both to mapSeller and into the result, so the seller's texts
        // and the top-level uiTexts come from the same object; it is null when the response has no
        // uiTexts.
        val uiTexts = dto.uiTexts?.let { mapUiTexts(it) }
        // Null lists become empty lists, while the banner, seller items and about section stay
        // null when missing, so callers can tell an absent section from an empty one; the seller
        // is always mapped.
        return SellerProfileData(
            seller = mapSeller(dto.seller, uiTexts),
            verificationBanner = dto.verificationBanner?.let { mapVerificationBanner(it) },
            tabs = dto.tabs?.map { mapTab(it) }.orEmpty(),
            sellerItems = dto.sellerItems?.let { mapSellerItems(it) },
            about = dto.about?.let { mapAbout(it) },
            contacts = dto.contacts?.map { mapContact(it) }.orEmpty(),
            uiTexts = uiTexts,
        )
    }

    /**
     * A missing id falls back to -1, a missing name to an empty string and a missing advertsCount
     * to 0; toolbar and header texts are null whenever uiTexts or that part of it is missing.
     */
    private fun mapSeller(dto: SellerDto, uiTexts: UiTexts?): SellerInfo =
        SellerInfo(
            id = dto.id ?: -1,
            name = dto.name.orEmpty(),
            avatarUrl = dto.avatarUrl,
            avatarBackgroundColor = dto.avatarBackgroundColor,
            isVerified = dto.isVerified,
            advertsCount = dto.advertsCount ?: 0,
            statistic = mapStatistic(dto.reviewCount, dto.memberSince, dto.rating),
            toolbarTexts = uiTexts?.toolbar,
            headerTexts = uiTexts?.header,
            shareLink = dto.shareLink,
        )

    /**
     * Adds an entry only for each value present, always in the order rating, membership, reviews,
     * whatever the parameter order. Example: rating 4.5, memberSince null, reviewCount 12 gives
     * [Rating(4.5f), Review(12)].
     */
    private fun mapStatistic(
        reviewCount: Int?,
        memberSince: Int?,
        rating: Double?,
    ): List<SellerCardStatistic> {
        val result = mutableListOf<SellerCardStatistic>()
        // The rating is narrowed from Double to Float, so values needing more precision than Float
        // lose trailing digits.
        rating?.let { result.add(SellerCardStatistic.SellerCardStatisticRating(it.toFloat())) }
        memberSince?.let { result.add(SellerCardStatistic.SellerCardStatisticMembership(it)) }
        reviewCount?.let { result.add(SellerCardStatistic.SellerCardStatisticReview(it)) }
        return result
    }

    /**
     * A banner without text is dropped as null even when an icon is present.
     */
    private fun mapVerificationBanner(dto: VerificationBannerDto): VerificationBanner? {
        return dto.text?.let { VerificationBanner(icon = dto.icon, text = it) }
    }

    private fun mapTab(dto: TabDto): SellerTab =
        SellerTab(id = dto.id, title = dto.title, type = dto.type)

    /**
     * Accepts a null dto and then returns an empty page: count 0, next null, no sorting and empty
     * filter and result lists.
     */
    internal fun mapSellerItems(dto: SellerItemsDto?): SellerItemsPage =
        SellerItemsPage(
            count = dto?.count ?: 0,
            next = dto?.next,
            sorting = dto?.sorting?.let { mapSorting(it) },
            fastFilters = dto?.fastFilters?.map { mapFastFilter(it) }.orEmpty(),
            results = dto?.results?.map { mapSellerItem(it) }.orEmpty(),
        )

    /**
     * Null options become an empty list; current is passed through even if it matches none of the
     * options.
     */
    private fun mapSorting(dto: SortingDto): Sorting =
        Sorting(
            current = dto.current,
            options = dto.options?.map { SortingOption(key = it.key, label = it.label) }.orEmpty(),
        )

    /**
     * Key and value swap roles here: each choice's value becomes the label and its key becomes the
     * value. Null entries are removed from values and verboseValues, so ["a", null, "b"] becomes
     * ["a", "b"], and both flags default to false.
     */
    private fun mapFastFilter(dto: FastFilterDto): FastFilter =
        FastFilter(
            name = dto.name,
            slug = dto.slug,
            itemType = dto.itemType,
            choices = dto.choices.map { FastFilterChoice(label = it.value, value = it.key) },
            values = dto.values?.filterNotNull().orEmpty(),
            verboseValues = dto.verboseValues?.filterNotNull().orEmpty(),
            addNameToSelectedValue = dto.addNameToSelectedValue ?: false,
            measureUnit = dto.measureUnit,
            currencyFirst = dto.currencyFirst ?: false,
        )

    private fun mapSellerItem(dto: SellerItemDto): SellerAdvert =
        SellerAdvert(
            id = dto.id,
            title = dto.title,
            price = dto.price,
            imageUrl = dto.imageUrl,
            promotion = dto.promotion?.let {
                // Built only when the item carries a promotion; otherwise the advert's promotion
                // is null.
                Promotion(
                    type = it.type,
                    label = it.label,
                    color = it.color,
                )
            },
            salary = dto.salary,
            isNegotiable = dto.isNegotiable,
        )

    /**
     * A missing portfolio becomes an empty list, while a missing description stays null.
     */
    private fun mapAbout(dto: AboutDto): AboutSeller =
        AboutSeller(
            portfolio = dto.portfolio?.map {
                PortfolioItem(label = it.label, value = it.value)
            }.orEmpty(),
            description = dto.description?.let {
                Description(
                    title = it.title,
                    subtitle = it.subtitle,
                    text = it.text,
                )
            },
        )

    private fun mapContact(dto: ContactDto): SellerContact =
        SellerContact(type = dto.type, label = dto.label, value = dto.value)

    /**
     * Each group of texts is mapped only when its part is present and left null otherwise, so
     * every screen must handle a missing label group on its own.
     */
    private fun mapUiTexts(dto: UiTextsDto): UiTexts =
        UiTexts(
            toolbar = dto.toolbar?.let {
                ToolbarTexts(
                    backContentDescription = it.backContentDescription,
                    favoriteContentDescription = it.favoriteContentDescription,
                    shareContentDescription = it.shareContentDescription,
                )
            },
            header = dto.header?.let {
                HeaderTexts(
                    sinceLabel = it.sinceLabel,
                    reviewsLabel = it.reviewsLabel,
                )
            },
            sellerItemsTab = dto.sellerItemsTab?.let {
                SellerItemsTabTexts(
                    emptyTitle = it.emptyTitle,
                    emptySubtitle = it.emptySubtitle,
                    featuredBadge = it.featuredBadge,
                    filterSettingsLabel = it.filterSettingsLabel,
                )
            },
            aboutTab = dto.aboutTab?.let {
                AboutTabTexts(
                    readMore = it.readMore,
                    readLess = it.readLess,
                )
            },
            contactsTab = dto.contactsTab?.let { ContactsTabTexts(emptyTitle = it.emptyTitle) },
        )
}
