package tj.somon.somontj.domain

import android.content.Context
import com.syverix.data.LabelRemote
import com.syverix.data.emongolia.EmongoliaInfoRemote
import com.syverix.domain.Label
import com.aldenex.core.extensions.normalizeZeroString
import com.aldenex.core.extensions.orDefault
import io.realm.RealmList
import java.math.BigDecimal
import net.syverix.jacars.R
import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.CreditAttribute
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.UserViewModel
import tj.somon.somontj.domain.remote.AttributeVisibleRemote
import tj.somon.somontj.domain.remote.BaseResponseRemote
import tj.somon.somontj.domain.remote.ClaimRemote
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.domain.translate.ChatTranslateBody
import tj.somon.somontj.domain.translate.TranslationDescription
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Claim
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.model.District
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.MyPackages
import tj.somon.somontj.model.MyPackagesBlock
import tj.somon.somontj.model.MyPackagesUsage
import tj.somon.somontj.model.MyPackagesUsageStatus
import tj.somon.somontj.model.Phone
import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.model.Shop
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.User
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.CreditLink
import tj.somon.somontj.model.advert.SuggestCategory
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.chat.ChatSuggest
import tj.somon.somontj.model.data.server.request.ChatTranslateRequest
import tj.somon.somontj.model.data.server.response.ChatScamRemote
import tj.somon.somontj.model.data.server.response.ChatSuggestRemote
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.CountryPrefixRemote
import tj.somon.somontj.model.data.server.response.CreditAttributeRemote
import tj.somon.somontj.model.data.server.response.CustomGalleryRemote
import tj.somon.somontj.model.data.server.response.MainScreenInfoRemote
import tj.somon.somontj.model.data.server.response.RecommendationRemote
import tj.somon.somontj.model.data.server.response.DefaultDistrictRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.model.data.server.response.HomePageRemote
import tj.somon.somontj.model.data.server.response.LiteAdRemote
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote
import tj.somon.somontj.model.data.server.response.NotificationSettingsRemote
import tj.somon.somontj.model.data.server.response.RecentSearchesRemote
import tj.somon.somontj.model.data.server.response.SettingItemRemote
import tj.somon.somontj.model.data.server.response.ShopRemote
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote
import tj.somon.somontj.model.data.server.response.SuggestedRemote
import tj.somon.somontj.model.data.server.response.UserSettingsRemote
import tj.somon.somontj.model.data.server.response.WidgetNewBuildingGalleryRemote
import tj.somon.somontj.model.data.server.response.WidgetNewBuildingItemRemote
import tj.somon.somontj.model.interactor.toEntity
import tj.somon.somontj.model.personal.Income
import tj.somon.somontj.model.personal.IncomeProfit
import tj.somon.somontj.model.personal.MyAds
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.presentation.categoies.MainScreenInfo
import tj.somon.somontj.retrofit.UserPermissionsRemote
import tj.somon.somontj.retrofit.request.MyAdsRemote
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.response.CountryPrefix
import tj.somon.somontj.retrofit.response.CreditLinkRemote
import tj.somon.somontj.retrofit.response.DefaultDistrict
import tj.somon.somontj.retrofit.response.DocsVerificationResponse
import tj.somon.somontj.retrofit.response.MyPackagesRemote
import tj.somon.somontj.retrofit.response.NotificationSettings
import tj.somon.somontj.retrofit.response.SettingItem
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.retrofit.response.personal.IncomeProfitRemote
import tj.somon.somontj.retrofit.response.personal.IncomeRemote
import tj.somon.somontj.ui.advertdetailredesign.model.PermissionType
import tj.somon.somontj.ui.detail.TranslationDescriptionRemote
import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.ui.listing.formatGridVacancyCityTime
import tj.somon.somontj.ui.listing.formatVacancyCityTime
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.AppSettings

/**
 * The errors collection is replaced by an empty one when absent, while status and error are passed
 * through unchanged, possibly as null.
 */
fun BaseResponseRemote.toDomain() = BaseResponse(
    this.status,
    this.error,
    this.errors.orEmpty()
)

/**
 * Null text or color becomes an empty string, so a Label never carries nulls.
 */
fun LabelRemote.toDomain(): Label = Label(text = text.orEmpty(), color = color.orEmpty())

fun CloudinaryVideoRemote.toDomain() = CloudinaryVideo().apply {
    id = this@toDomain.id.orEmpty()
    format = this@toDomain.format
    duration = this@toDomain.duration ?: 0.0
    progress = this@toDomain.progress
}

fun LiteCategoryRemote.toDomain() = LiteCategory(
    id = id,
    name = this.name,
    imageUrl = imageUrl,
    imageRes = imageRes,
    serverOrder = serverOrder
)

fun CoordinatesRemote.toDomain() = Coordinates(
    latitude,
    longitude
)

/**
 * The icon URL is not sent with the attribute; it is looked up after construction in the icon list
 * that AppSettings keeps.
 */
fun AttributeVisibleRemote.toDomain() = AttributeVisible(
    iconId = iconId,
    measureUnit = measureUnit,
    verboseName = verboseName,
    value = value,
    splitter = splitter
).apply {
    // Only the first icon with a matching id is used. The id != null check stops a null iconId
    // from matching an icon whose id is also null. With no match, iconUrl stays null.
    iconUrl = AppSettings.featureIcons()
        .find { it.id != null && it.id == iconId }
        ?.iconUrl
}

fun LiteAdRemote.toDomain(): LiteAd = LiteAd().apply {
    id = this@toDomain.id
    category = categoryId
    title = this@toDomain.title
    // The raw price goes through setPrice, and a missing start price is passed as "" rather than
    // null.
    setPrice(this@toDomain.price)
    setStartPrice(this@toDomain.startPrice.orEmpty())
    price_description = priceDescription
    // A fresh RealmList is assigned before filling, so images holds exactly the entries of
    // allImages.
    images = RealmList<String>()
    allImages.forEach { images.add(it) }
    attrsVisible = RealmList<AttributeVisible>().apply {
        this@toDomain.attrsVisible?.forEach { add(it.toDomain()) }
    }
    isFavorite_sometimes = inFavorite
    thumbUrl = this@toDomain.thumbUrl
    imagesCount = imgCount ?: 0
    description = templatedTitle
    setPhoneHidden(phoneHide)
    city = cityObj?.toDomain()
    cityId = this@toDomain.cityId
    // The spread operator feeds the list into the vararg RealmList constructor. A null list gives
    // an empty RealmList, as it does for districts on the next line.
    districtIds = RealmList(*this@toDomain.districtIds.orEmpty().toTypedArray())
    districts = RealmList(*this@toDomain.districts.orEmpty().map(DistrictRemote::toDomain).toTypedArray())
    raised = this@toDomain.raised
    created = this@toDomain.created
    coordinates = this@toDomain.coordinates?.toDomain()
    user = this@toDomain.user.toEntity()
    creditType = this@toDomain.creditType.orEmpty()
    creditAttrs = this@toDomain.creditAttrs?.toDomain()
    creditLink = this@toDomain.creditLink.orEmpty()
    cloudinaryVideo = this@toDomain.cloudinaryVideo?.toDomain()
    isFloorPlanEnabled = flatplan
    whatsapp = this@toDomain.whatsapp
    isDisallowChat = this@toDomain.disallowChat
    virtualTourLink = this@toDomain.virtualTourLink
    isFromPrice = this@toDomain.isFromPrice
    youtubeLink = videoLink
    internalKey = this@toDomain.internalKey
    listId = this@toDomain.listId.orEmpty()
    order = this@toDomain.order ?: 0L
    isInPremium = this@toDomain.inPremium ?: false
    isInTop = this@toDomain.inTop ?: false
    isViewed = this@toDomain.viewed ?: false
    isFavorite = this@toDomain.favorite ?: false
    isNewAd = this@toDomain.newAd ?: false
    // A response without "recomm_source" keeps LiteAd's default source.
    recombeeSource = this@toDomain.recombeeSource ?: recombeeSource
    viewType = this@toDomain.viewType
    currency = this@toDomain.currency.orEmpty()
    labels = this@toDomain.labels.orEmpty().map { it.toDomain() }
    // Must stay the last step, because updateLocalData reads price, isFromPrice, startPrice,
    // viewType, user, raised, city and districts as assigned above. Calling it earlier would build
    // the texts from LiteAd's defaults.
    updateLocalData()
}

/**
 * Computes priceText, startPriceText and cityAndTimeText from the ad's current fields. It takes
 * its Context from Application.getInstance() rather than from a parameter, so it needs the
 * application instance to exist.
 */
fun LiteAd.updateLocalData() {
    val context: Context = Application.getInstance()

    // Only a positive price gets text. A null, zero or negative price leaves priceText null.
    // Example: price 1500 with isFromPrice true gives the "from" string, a space, and then the
    // result of convertToPriceConversation for 1500 and currencyId.
    priceText = price?.takeIf { it > BigDecimal.ZERO }?.let { price ->
        val fromPrefix = if (isFromPrice) context.getString(R.string.from) + " " else ""
        fromPrefix + price.convertToPriceConversation(context, currencyId)
    }

    // The start price is turned into a Double before formatting. When startPrice is null,
    // startPriceText is not touched and keeps whatever value it had.
    startPrice?.let { startPrice ->
        startPriceText = CustomFormats.formatPriceWithConversion(context, startPrice.toDouble())
    }

    // The layout chooses the format. JOB_GRID adds the user's title, or "" when there is no user.
    // JOB_LIST uses only raised, city and districts. Any other viewType passes the whole ad to
    // formatCityTime.
    cityAndTimeText = when (viewType) {
        ListingViewType.JOB_GRID.value -> {
            val shopTitle = user?.title.orEmpty()
            context.formatGridVacancyCityTime(shopTitle, raised, city, districts.orEmpty())
        }
        ListingViewType.JOB_LIST.value -> context.formatVacancyCityTime(raised, city, districts.orEmpty())
        else ->context.formatCityTime(this)
    }
}

/**
 * Null counts become empty strings, and every item goes through the subtype dispatch below.
 */
fun HomePageRemote.toDomain(): HomeInfo = HomeInfo(
    advertsCount.orEmpty(),
    advertsCountLabel.orEmpty(),
    items.map { it.toDomain() }
)

fun HomeItemRemote.toDomain(): HomeItem = when (this) {
    is HomeItemRemote.RubricViewRemote -> HomeItem.RubricView(rubrics.map { it.toDomain() })
    is HomeItemRemote.GalleryRemote -> HomeItem.Gallery(title, content.toDomain().copy(title = title))
    is HomeItemRemote.RecommendationAdsRemote -> toDomain()
}

/**
 * A missing nextPage becomes "", and each advert gets the full LiteAd conversion, including its
 * display texts.
 */
fun HomeItemRemote.RecommendationAdsRemote.toDomain(): HomeItem.RecommendationAds = HomeItem.RecommendationAds(
    title,
    count,
    nextPage.orEmpty(),
    adverts.map { it.toDomain() }
)

fun RecommendationRemote.toDomain() = Recommendation(friendlyUrl, title, adverts.map { it.toDomain() })

fun MainScreenInfoRemote.toDomain() = MainScreenInfo(adverts.map { it.toDomain() }, advertsCount, rubrics.map { it.toDomain() })

fun CustomGalleryRemote.toDomain(): CustomGallery = CustomGallery(
    galleryUrl = galleryUrl,
    title = title.orEmpty(),
    adverts = adverts.map { it.toDomain() }
)

/**
 * Widget galleries have no server category, so both the gallery and each of its items get the
 * value -999. Keep the two values in step.
 */
fun WidgetNewBuildingGalleryRemote.toDomain(): CustomGallery = CustomGallery(
    categoryId = -999,
    galleryUrl = url.orEmpty(),
    title = title.orEmpty(),
    adverts = items.map { it.toDomain() }
)

/**
 * Builds a minimal LiteAd. priceText is taken straight from the server string and updateLocalData
 * is not called, so price, startPriceText and cityAndTimeText are not set here. images is left
 * empty, while imagesCount is 1 and the single image becomes thumbUrl.
 */
fun WidgetNewBuildingItemRemote.toDomain(): LiteAd = LiteAd().apply {
    id = this@toDomain.id
    category = -999
    title = this@toDomain.title
    slug = this@toDomain.slug
    priceText = this@toDomain.price
    images = RealmList()
    thumbUrl = this@toDomain.image
    imagesCount = 1
    description = this@toDomain.description
}

/**
 * Post codes come from the remote codes list, and a null list gives empty postCodes.
 */
fun DistrictRemote.toDomain() = District().apply {
    id = this@toDomain.id
    name = this@toDomain.name
    slug = this@toDomain.slug
    postCodes = RealmList<Int>().apply {
        codes.orEmpty().forEach { add(it) }
    }
    coordinates = this@toDomain.coordinates?.toDomain()
}

/**
 * serverOrder is supplied by the caller and defaults to 0. Nested districts are converted one by
 * one, and a null districts list gives an empty cityDistricts.
 */
fun CityRemote.toDomain(serverOrder: Int = 0) = City().apply {
    id = this@toDomain.id
    name = this@toDomain.name
    setSlug(this@toDomain.slug)
    setServerOrder(serverOrder)
    coordinates = this@toDomain.coordinates?.toDomain()
    cityDistricts = RealmList<District>().apply { this@toDomain.districts?.forEach { add(it.toDomain()) } }
}

/**
 * A missing id or rubric type becomes -1, and missing strings or breadcrumbs become empty values.
 */
fun SuggestedRemote.toDomain() = Suggested(
    getId() ?: -1,
    getName().orEmpty(),
    isHasChildren(),
    getImg().orEmpty(),
    getRubricType() ?: -1,
    getRubricTypeSlug().orEmpty(),
    isAutoRubric(),
    isJobRubric(),
    isAdultRubric(),
    getBreadcrumbs().orEmpty()
)

/**
 * Each of the three lists falls back to empty before mapping, so a sparse response still gives a
 * complete SuggestCategory.
 */
fun SuggestCategoryRemote.toDomain() = SuggestCategory(
    getTitles().orEmpty(),
    getShops().orEmpty().map(ShopRemote::toDomain),
    getRubrics().orEmpty().map(SuggestedRemote::toDomain)
)

fun RecentSearchesRemote.toDomain() = RecentSearches(getFriendlyUrl(), getTitle())

fun ShopRemote.toDomain() = Shop(getTitle().orEmpty(), getUrl().orEmpty())

/**
 * Each channel maps its own SettingItem list, and a missing channel becomes an empty list.
 */
fun NotificationSettingsRemote.toDomain() = NotificationSettings(
    push = push.orEmpty().map(SettingItemRemote::toDomain),
    mail = mail.orEmpty().map(SettingItemRemote::toDomain),
    messenger = messenger.orEmpty().map(SettingItemRemote::toDomain)
)

fun DefaultDistrictRemote.toDomain() = DefaultDistrict(
    id = id,
    name = name
)

fun SettingItemRemote.toDomain() = SettingItem(getId(), getTitle(), isDisabled())

fun CountryPrefixRemote.toDomain() = CountryPrefix(
    name = name,
    flagUrl = flagUrl,
    phonePrefix = phonePrefix,
    phoneFormat = phoneFormat
)

/**
 * A missing city or district id becomes -1 and a missing image count becomes 0.
 * notificationSettings is converted without a null check, while defaultDistrict stays null when
 * absent.
 */
fun UserSettingsRemote.toDomain() = UserSettings(
    notificationSettings = notificationSettings.toDomain(),
    defaultDistrict = defaultDistrict?.toDomain(),
    name = name.orEmpty(),
    email = email.orEmpty(),
    city = cityId ?: -1,
    districtId = districtId ?: -1,
    disabledNotifications = disabledNotifications.orEmpty(),
    advertImagesCount = advertImagesCount ?: 0,
    showPriceChanging = showPriceChanging,
    creditAllowed = creditAllowed,
    logo = logo.orEmpty(),
    companyName = companyName.orEmpty(),
    legalName = legalName.orEmpty(),
    website = website.orEmpty(),
    accountType = accountType.orEmpty(),
    contactPhone = contactPhone.orEmpty(),
    isEmongoliaAuthorized = isEmongoliaAuthorized,
    isEmongoliaEnable = isEmongoliaEnable
)

/**
 * A phrase without a common flag is treated as not common.
 */
fun ChatSuggestRemote.toDomain() = ChatSuggest(phrase.orEmpty(), common ?: false)

/**
 * Runs in the opposite direction, from domain to request. Only text is defaulted to ""; the ids
 * are copied as they are.
 */
fun ChatScam.toRemote() = ChatScamRemote(
    customerId = customerId,
    sellerId = sellerId,
    advertId = advertId,
    scammerId = scammerId,
    text = text.orEmpty()
)

/**
 * Only the four identifiers are carried into the translation request.
 */
fun ChatTranslateBody.toRemote() = ChatTranslateRequest(
    id = id,
    advertId = advertId,
    customerId = customerId,
    sellerId = sellerId,
)

/**
 * A missing description becomes "", while status and error pass through unchanged.
 */
fun TranslationDescriptionRemote.toDomain() = TranslationDescription(
    status = status,
    description = description.orEmpty(),
    error = error
)

/**
 * The source Coordinates has no zoom, so the new model keeps its default.
 */
fun Coordinates.toNewCoordinatesModel() = com.syverix.domain.common.Coordinates(
    latitude = latitude,
    longitude = longitude
)

/**
 * success is copied as is; the URL, session id and token default to "".
 */
fun DocsVerificationResponse.toDomain() = DocsVerification(
    success = success,
    verificationUrl = verificationUrl.orEmpty(),
    sessionId = sessionId.orEmpty(),
    sessionToken = sessionToken.orEmpty()
)

/**
 * The permission type is resolved from the raw permissions value by PermissionType.findType. A
 * missing docsVerification stays null.
 */
fun PhoneRemote.toDomain() = Phone(
    phone = this.phone.orEmpty(),
    permission = PermissionType.findType(this.permissions),
    docsVerification = this.docsVerification?.toDomain()
)

fun ClaimRemote.toDomain() = Claim(
    slug = this.slug,
    reason = this.reason
)

/**
 * Some fields are assigned as properties and others through setters. Each value is copied without
 * defaulting.
 */
fun UserPermissionsRemote.toDomain() = UserPermissions().apply {
    phone = this@toDomain.phone
    whatsapp = this@toDomain.whatsapp
    setEmail(this@toDomain.email)
    cvForm = this@toDomain.cvForm
    chat = this@toDomain.chat
    setDelivery(this@toDomain.delivery)
    userChat = this@toDomain.userChat
    postAd = this@toDomain.postAd
    setEdit(this@toDomain.edit)
    setActivate(this@toDomain.activate)
    setUpdate(this@toDomain.update)
    setTop(this@toDomain.top)
    setPay(this@toDomain.pay)
    setCancelRemove(this@toDomain.cancelRemove)
    setDeferredRemove(this@toDomain.deferredRemove)
}

/**
 * Null success and transaction id are replaced through orDefault, and a null redirect URL becomes
 * "".
 */
fun CreditLinkRemote.toDomain() = CreditLink(
    isSuccess = isSuccess.orDefault(),
    redirectUrl = redirectUrl.orEmpty(),
    transactionId = transactionId.orDefault()
)

fun EmongoliaInfoRemote.toDomain() = EmongoliaInfo(
    isEmongoliaVerify,
    verificationMessage
)

/**
 * A missing count goes through orDefault, and missing page links or results become empty values.
 */
fun MyAdsRemote.toDomain() = MyAds(
    count = count.orDefault(),
    next = next.orEmpty(),
    previous = previous.orEmpty(),
    results = results.orEmpty()
)

/**
 * Returns Income?, giving null unless profit is still non-empty after normalizeZeroString. Callers
 * must therefore handle a missing Income.
 */
fun IncomeRemote.toDomain() = if (!this.profit.normalizeZeroString().isNullOrEmpty()) {
    Income(
        profit = profit.orEmpty(),
        description = description.orEmpty(),
        title = title.orEmpty(),
        info = info.map { it.toDomain() }
    )
} else {
    null
}

/**
 * prepay and monthlyPayment default to ""; alifAccount, commission and term are copied as they
 * are.
 */
fun CreditAttributeRemote.toDomain() = CreditAttribute().apply {
    alifAccount = this@toDomain.alifAccount
    commission = this@toDomain.commission
    term = this@toDomain.term
    prepay = this@toDomain.prepay.orEmpty()
    monthlyPayment = this@toDomain.monthlyPayment.orEmpty()
}

fun IncomeProfitRemote.toDomain() = IncomeProfit(
    iconUrl = this.iconUrl,
    text = this.text.orEmpty()
)

/**
 * Blocks are converted inline rather than through separate extensions. Each usage's raw status is
 * resolved by MyPackagesUsageStatus.findStatus.
 */
fun MyPackagesRemote.toDomain() = MyPackages(
    type = type,
    title = title,
    blocks = blocks.map { blockRemote ->
        MyPackagesBlock(
            blockId = blockRemote.blockId,
            title = blockRemote.title,
            type = blockRemote.type,
            userPackageId = blockRemote.userPackageId,
            expiresAt = blockRemote.expiresAt,
            packageService = blockRemote.packageService,
            usage = with(blockRemote.usage) {
                // adsTotal and adsUsed are passed by position, so their order must match the
                // MyPackagesUsage constructor.
                MyPackagesUsage(
                    adsTotal,
                    adsUsed,
                    status = MyPackagesUsageStatus.findStatus(status),
                    label = label
                )
            }
        )
    }
)

/**
 * City and districts come from the caller, but districtIds is built from the advert's own
 * cityDistricts, so the two can differ. updateLocalData is not called, so the three display texts
 * are not set here.
 */
fun MyAdvert.toLiteAd(city: City, districts: List<District>): LiteAd = LiteAd().apply {
    id = this@toLiteAd.id
    user = this@toLiteAd.user?.toUser()
    this.city = city
    this.districts = RealmList<District>().apply { districts.forEach { add(it) } }
    title = this@toLiteAd.title
    // The numeric price is turned into a string for setPrice. A null startPrice becomes "".
    setPrice(this@toLiteAd.price.toString())
    setStartPrice(this@toLiteAd.startPrice?.toString().orEmpty())
    price_description = priceDescription
    // Only each image's url is kept, and imagesCount is the size of the same image list.
    images = RealmList<String>().apply { this@toLiteAd.images.forEach { add(it.url) } }
    isFavorite_sometimes = false
    thumbUrl = adImage
    imagesCount = this@toLiteAd.images.size
    cityId = this@toLiteAd.cityId
    description = this@toLiteAd.description
    districtIds = RealmList<Int>().apply { cityDistricts.forEach { add(it)} }
    created = createAt
    raised = publicationDate
    creditType = this@toLiteAd.creditType.orEmpty()
    creditLink = this@toLiteAd.creditLink.orEmpty()
    this.isFloorPlanEnabled = this@toLiteAd.isFloorPlanEnabled
    whatsapp = this@toLiteAd.whatsapp
    this.isDisallowChat = this@toLiteAd.isDisallowChat
    virtualTourLink = this@toLiteAd.virtualTourLink
    // An own advert has no recommendation source or listing layout, so fixed values are used:
    // "default" and the GRID view type.
    recombeeSource = "default"
    viewType = ListingViewType.GRID.value
}

/**
 * Copies only the listed user fields into a new User; any other User fields are not set here.
 */
private fun UserViewModel.toUser(): User =
    User().apply {
        id = this@toUser.id
        logo = this@toUser.logo
        name = this@toUser.name
        companyName = this@toUser.companyName
        phone = this@toUser.phone
        accountType = this@toUser.accountType
        emongolia = this@toUser.emongolia
    }
