package tj.somon.somontj.ui.advertdetailredesign.mapper

import javax.inject.Inject
import tj.somon.somontj.extension.safeToInt
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertJobsHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsEmptyBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareAnalyticsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CategoryState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditButtonState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImageSourceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiFeature
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LocationAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoSourcesState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VinAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.mapper.util.youTubeUrlToVideoIDOrEmpty
import tj.somon.somontj.ui.advertdetailredesign.model.ActionBarEntity
import tj.somon.somontj.ui.advertdetailredesign.model.Badge
import tj.somon.somontj.ui.advertdetailredesign.model.Badge.Companion.getBadgeByType
import tj.somon.somontj.ui.advertdetailredesign.model.BottomBarEntity
import tj.somon.somontj.ui.advertdetailredesign.model.ContactChannelEntity
import tj.somon.somontj.ui.advertdetailredesign.model.ContactEntity
import tj.somon.somontj.ui.advertdetailredesign.model.PermissionType
import tj.somon.somontj.ui.advertdetailredesign.model.PermissionsEntity
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteActionBar
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertBtnCreditItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertCategoryItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDescriptionItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertExternalVideoItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertFeaturesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertHeaderItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertImeiBadgesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertJobsHeaderItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertLocationItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsEmptyItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertSellerItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertVinBadgesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertWriteToSellerItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAskwireAnalysisItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAskwireTopItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteBottomBar
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteContact
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteContactChannel
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteDescription
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteFeatureItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteGalleryItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteImageSource
import tj.somon.somontj.ui.advertdetailredesign.network.RemotePermissions
import tj.somon.somontj.ui.advertdetailredesign.network.RemotePrice
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteStats
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteSuggestionResponse
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteTranslationItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteVideoSources
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * Holds no fields, so every call to map depends only on its argument, and one injected instance
 * can serve any number of items.
 */
class AdvertDetailViewItemMapper @Inject constructor() {

    /**
     * Returns null in two cases: when the item is null, and when getViewType does not recognise
     * the viewType string, because the elvis `return null` leaves the function before the when
     * runs. The when is used as an expression over the enum with no else branch, so adding a
     * constant to AdvertDetailRedesignViewType will not compile until a branch is added here.
     */
    fun map(item: RemoteAdvertDetailViewTypeItem?): AdvertDetailViewTypeItem? {
        if (item == null) {
            return null
        }
        // Unknown view types are skipped
        return when (AdvertDetailRedesignViewType.getViewType(item.viewType) ?: return null) {
            AdvertDetailRedesignViewType.ADVERT_HEADER -> {
                item as RemoteAdvertHeaderItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_VIN_BADGES -> {
                item as RemoteAdvertVinBadgesItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_IMEI_BADGES -> {
                item as RemoteAdvertImeiBadgesItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_LOCATION -> {
                item as RemoteAdvertLocationItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_FEATURES -> {
                item as RemoteAdvertFeaturesItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_EXTERNAL_VIDEO -> {
                item as RemoteAdvertExternalVideoItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_DESCRIPTION -> {
                item as RemoteAdvertDescriptionItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ASKWIRE_ANALYSIS -> {
                item as RemoteAskwireAnalysisItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ASKWIRE_TOP -> {
                item as RemoteAskwireTopItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_CATEGORY -> {
                item as RemoteAdvertCategoryItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_SELLER -> {
                item as RemoteAdvertSellerItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_WRITE_TO_SELLER -> {
                item as RemoteAdvertWriteToSellerItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_REVIEWS -> {
                item as RemoteAdvertReviewsItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_REVIEWS_EMPTY -> {
                item as RemoteAdvertReviewsEmptyItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER -> {
                item as RemoteAdvertJobsHeaderItem
                item.toDomain()
            }
            AdvertDetailRedesignViewType.ADVERT_BTN_CREDIT -> {
                item as RemoteAdvertBtnCreditItem
                item.toDomain()
            }
        }
    }
}

/**
 * Maps the gallery element by element and keeps its order. Stats, price and description are called
 * without a safe call, so the header item must carry all three. virtualTour is passed through
 * unchanged.
 */
fun RemoteAdvertHeaderItem.toDomain() = AdvertDetailViewTypeItem.AdvertHeaderBlock(
    state = AdvertHeaderBlockState(
        gallery = this.gallery.map { it.toDomain() },
        stats = this.stats.toDomain(),
        price = this.price.toDomain(),
        description = this.description.toDomain(),
        virtualTour = this.virtualTour,
    )
)

/**
 * Builds the same stats, price and description states as the general header, but has no gallery or
 * virtualTour.
 */
fun RemoteAdvertJobsHeaderItem.toDomain() = AdvertDetailViewTypeItem.AdvertJobsHeaderBlock(
    state = AdvertJobsHeaderBlockState(
        stats = this.stats.toDomain(),
        price = this.price.toDomain(),
        description = this.description.toDomain()
    )
)

/**
 * The VIN number comes from the item's description field, and a missing description gives an empty
 * string.
 */
fun RemoteAdvertVinBadgesItem.toDomain() = AdvertDetailViewTypeItem.VinAdvertBlock(
    state = VinAdvertBlockState(
        vinVerified = vinVerified,
        vinNumber = description.orEmpty()
    )
)

/**
 * imeiVerifiedStatus is true only for the exact, case-sensitive string "verify". For example,
 * "verified", "VERIFY" or null all give false. Each feature keeps its position, and a missing
 * label or value becomes an empty string.
 */
fun RemoteAdvertImeiBadgesItem.toDomain() = AdvertDetailViewTypeItem.ImeiAdvertBlock(
    state = ImeiAdvertBlockState(
        imeiVerifiedStatus = imeiVerifiedStatus == "verify",
        title = title.orEmpty(),
        features = feature.map {
            ImeiFeature(
                label = it.label.orEmpty(),
                value = it.value.orEmpty()
            )
        }
    )
)

/**
 * The map zoom level becomes the radius, converted to Float, so a zoom of 14 gives a radius of
 * 14.0f. Latitude, longitude and the approximate flag are copied from location, which must be
 * non-null.
 */
fun RemoteAdvertLocationItem.toDomain() = AdvertDetailViewTypeItem.LocationAdvertBlock(
    LocationAdvertBlockState(
        title = title.orEmpty(),
        address = description.orEmpty(),
        latitude = this.location.lat,
        longitude = this.location.lng,
        radius = this.location.zoom.toFloat(),
        isApproximate = this.location.approximate
    )
)

/**
 * Keeps the feature order and passes collapsedLimit through unchanged, so the state decides how
 * many features show before expansion.
 */
fun RemoteAdvertFeaturesItem.toDomain(): AdvertDetailViewTypeItem.FeaturesAdvertBlock {

    return AdvertDetailViewTypeItem.FeaturesAdvertBlock(
        FeatureBlockState(
            features = items.map { it.toDomain() },
            collapsedLimit = collapsedLimit
        )
    )
}

/**
 * Missing labels and values become empty strings, so a feature row is never built with null text.
 */
fun RemoteFeatureItem.toDomain() = FeatureItemState(
    title = label.orEmpty(),
    value = value.orEmpty()
)

/**
 * Only the result of youTubeUrlToVideoIDOrEmpty on url reaches the state; the full URL is not
 * kept.
 */
fun RemoteAdvertExternalVideoItem.toDomain() = AdvertDetailViewTypeItem.VideosAdvertBlock(
    VideoAdvertBlockState(url.youTubeUrlToVideoIDOrEmpty())
)

/**
 * A null translations list becomes an empty list, so the state always has a list, even when no
 * language options exist. The original text defaults to an empty string.
 */
fun RemoteAdvertDescriptionItem.toDomain() = AdvertDetailViewTypeItem.DescriptionAdvertBlock(
    DescriptionAdvertBlockState(
        originalText = text.orEmpty(),
        translations = translations?.map {
            it.toDomain()
        } ?: emptyList(),
        collapsedLimit = collapsedLimit
    )
)

/**
 * Passes the arguments by position, so key fills the first LanguageOptionState parameter and value
 * fills the second.
 */
fun RemoteTranslationItem.toDomain() = LanguageOptionState(key.orEmpty(), value.orEmpty())

/**
 * The raw type string is resolved by CreditType.getType. The subtitle is stored as monthlyPayment.
 * url is passed without an empty-string default, unlike title.
 */
fun RemoteAdvertBtnCreditItem.toDomain() = AdvertDetailViewTypeItem.CreditButtonBlock(
    CreditButtonState(
        creditType = CreditType.getType(type),
        title = title.orEmpty(),
        creditUrl = url,
        monthlyPayment = subtitle.orEmpty()
    )
)

/**
 * Builds the ASK_WARE_ANALYTICS variant. The description becomes the subtitle, and the button text
 * defaults to an empty string.
 */
fun RemoteAskwireAnalysisItem.toDomain() =
    AdvertDetailViewTypeItem.AskwareAnalyticsBlock(
        AskWareAnalyticsBlockState(
            type = AskWareType.ASK_WARE_ANALYTICS,
            title = title.orEmpty(),
            subtitle = description.orEmpty(),
            buttonText = button.orEmpty()
        )
    )

/**
 * Has the same field mapping as the analysis item and differs only by the ASK_WIRE_TOP type.
 */
fun RemoteAskwireTopItem.toDomain() =
    AdvertDetailViewTypeItem.AskwareAnalyticsBlock(
        AskWareAnalyticsBlockState(
            type = AskWareType.ASK_WIRE_TOP,
            title = title.orEmpty(),
            subtitle = description.orEmpty(),
            buttonText = button.orEmpty()
        )
    )

/**
 * Every text field, including url, defaults to an empty string.
 */
fun RemoteAdvertCategoryItem.toDomain() =
    AdvertDetailViewTypeItem.CategoryBlock(
        CategoryState(
            title = title.orEmpty(),
            description = description.orEmpty(),
            url = url.orEmpty()
        )
    )

/**
 * Derives the verified and E-Mongolia flags from the badge list instead of reading separate
 * fields.
 */
fun RemoteAdvertSellerItem.toDomain(): AdvertDetailViewTypeItem.AdvertSellerBlock {

    // The local val shadows the badges property, but inside its own initializer the name still
    // refers to the property. The resulting Badge list is then searched for VERIFY and E_MONGOLIA.
    // For example, a seller with only a VERIFY badge gets isVerified true and isEMongoliaShown
    // false.
    val badges = badges.map { it.getBadgeByType() }

    // A null contact or a null channel list gives an empty contactChannels list. canComplain is
    // true only when sendComplain is non-null and non-empty; otherwise complainText is an empty
    // string. authorId passes through orEmpty before safeToInt, so a null id is converted from an
    // empty string. Logo URL and brand colour default to empty strings when logo is null.
    return AdvertDetailViewTypeItem.AdvertSellerBlock(
        AdvertSellerBlockState(
            authorId = authorId.orEmpty().safeToInt(),
            sellerName = this.name.orEmpty(),
            isVerified = badges.contains(Badge.VERIFY),
            isEMongoliaShown = badges.contains(Badge.E_MONGOLIA),
            isOnline = this.isOnline,
            memberSinceLabel = this.memberSinceLabel.orEmpty(),
            activeAdsCount = this.activeAdsCount.orEmpty(),
            logoUrl = this.logo?.url.orEmpty(),
            logoBrandColor = this.logo?.brandColor.orEmpty(),
            advertNumber = this.advertNumber.orEmpty(),
            // email and delivery channels are not shown in the seller block
            contactChannels = this.contact?.channels?.filter { it.type != "email" && it.type != "delivery" }
                ?.map { it.toDomain() } ?: emptyList(),
            canComplain = this.sendComplain?.isNotEmpty() == true,
            complainText = this.sendComplain.orEmpty()
        )
    )
}

/**
 * A null type is passed to getTypeFromString as an empty string. src and sources stay null when
 * absent, so a gallery entry may have neither, and poster is passed through unchanged.
 */
fun RemoteGalleryItem.toDomain() = GalleryItemState(
    type = GalleryItemType.getTypeFromString(this.type ?: ""),
    id = this.id.orEmpty(),
    autoplayMuted = this.autoplayMuted,
    poster = this.poster,
    src = this.src?.toDomain(),
    sources = this.sources?.toDomain()
)

fun RemoteImageSource.toDomain() = ImageSourceState(
    preview = this.preview.orEmpty(),
    original = this.original.orEmpty()
)

/**
 * Duration is copied as is, and each identifier and video URL defaults to an empty string.
 */
fun RemoteVideoSources.toDomain() = VideoSourcesState(
    id = this.id.orEmpty(),
    cloudinaryId = this.cloudinaryId.orEmpty(),
    duration = this.duration,
    videoMp4 = this.videoMp4.orEmpty(),
    videoMov = this.videoMov.orEmpty()
)

/**
 * The favourites and view counts are copied unchanged; only the published label defaults to an
 * empty string.
 */
fun RemoteStats.toDomain() = StatsState(
    favoritesCount = this.favoritesCount,
    views = this.views,
    published = this.published.orEmpty()
)

/**
 * Price, old price and salary default to empty strings, while extras passes through without a
 * default.
 */
fun RemotePrice.toDomain() = PriceState(
    price = this.price.orEmpty(),
    oldPrice = this.oldPrice.orEmpty(),
    salary = this.salary.orEmpty(),
    extras = this.extras,
)

/**
 * maxLines is copied unchanged, so the line limit comes from the server value.
 */
fun RemoteDescription.toDomain() = DescriptionState(
    text = this.text.orEmpty(),
    maxLines = this.maxLines
)

/**
 * A null type is looked up as an empty string in ContactChannelType.findType.
 */
fun RemoteContactChannel.toDomain() = ContactChannelState(
    type = ContactChannelType.findType(this.type.orEmpty()),
    title = this.title.orEmpty()
)

/**
 * Each of the six permissions is resolved on its own through PermissionType.findType with the raw
 * value, so one unusual value does not affect the others.
 */
fun RemotePermissions.toDomain() = PermissionsEntity(
    phone = PermissionType.findType(this.phone),
    whatsapp = PermissionType.findType(this.whatsapp),
    email = PermissionType.findType(this.email),
    cvForm = PermissionType.findType(this.cvForm),
    chat = PermissionType.findType(this.chat),
    delivery = PermissionType.findType(this.delivery)
)

/**
 * Title and menu are copied without defaults, so null values reach ActionBarEntity unchanged.
 */
fun RemoteActionBar.toDomain() = ActionBarEntity(
    title = this.title,
    menu = this.menu,
)

fun RemoteBottomBar.toDomain() = BottomBarEntity(
    contact = this.contact.toDomain()
)

/**
 * Unlike the seller block, this mapper keeps every channel, including email and delivery, and
 * builds ContactChannelEntity objects. It uses the same type lookup and empty-title default as the
 * seller block. contactLabel is passed through unchanged.
 */
fun RemoteContact.toDomain() =
    ContactEntity(
        contactLabel = this.contactLabel,
        channels = this.channels.map {
            ContactChannelEntity(
                type = ContactChannelType.findType(it.type.orEmpty()),
                title = it.title.orEmpty()
            )
        },
    )

/**
 * A null suggestions list becomes an empty list, and sellerId stays a string here, unlike the
 * seller block's integer authorId.
 */
fun RemoteAdvertWriteToSellerItem.toDomain() = AdvertDetailViewTypeItem.AdvertWriteToSellerBlock(
    state = AdvertWriteToSellerBlockState(
        sellerId = this.sellerId.orEmpty(),
        title = this.title.orEmpty(),
        subtitle = this.subtitle.orEmpty(),
        suggestions = this.suggestions?.map { it.toDomain() } ?: emptyList(),
    )
)

/**
 * Missing suggestion ids or texts become empty strings.
 */
fun RemoteSuggestionResponse.toDomain() =
    AdvertWriteToSellerSuggestionItem(
        id = this.id.orEmpty(),
        text = this.text.orEmpty()
    )

/**
 * reviewsSummary must be non-null. The average rating and review count are copied unchanged, and
 * only the label defaults to an empty string.
 */
fun RemoteAdvertReviewsItem.toDomain() = AdvertDetailViewTypeItem.AdvertReviewsBlock(
    state = AdvertReviewsBlockState(
        averageRating = this.reviewsSummary.averageRating,
        reviewsCount = this.reviewsSummary.reviewsCount,
        reviewsLabel = this.reviewsSummary.reviewsLabel.orEmpty()
    )
)

/**
 * actionTitle is set only when action exists and its type is exactly "leave_review". For example,
 * an action of type "share" or a missing action gives null, so the empty reviews state carries no
 * action title.
 */
fun RemoteAdvertReviewsEmptyItem.toDomain() = AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock(
    AdvertReviewsEmptyBlockState(
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        actionTitle = this.action?.takeIf { action -> action.type == "leave_review" }?.title
    )
)
