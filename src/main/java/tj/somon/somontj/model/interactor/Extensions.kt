/*
 * Extension functions that convert server response models into Room category entities,
 * Realm-backed ad and user models and screen models, plus a few UI and config helpers. Categories
 * go from CategoryResponse to CategoryEntity and then to Category; a user's own ad goes from
 * MyAdModel to MyAdvert; listing ads go from AdModel to LiteAd and then to AdItem, which can be
 * stored in Realm. MyAdvert data can later be merged back into an AdItem with updateFrom. Some
 * converters read shared state while building results: they open Realm through SafeRealm, check
 * Favorites and use Application.instance for formatting, all on the calling thread.
 */
package tj.somon.somontj.model.interactor

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.aldenex.helper.SingleClickListener

import io.realm.RealmList

import java.math.BigDecimal
import java.text.ParseException
import java.util.Date

import org.joda.time.format.ISODateTimeFormat
import org.json.JSONArray

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.Control
import tj.somon.somontj.domain.entity.SyverixImage
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.UserViewModel
import tj.somon.somontj.domain.remote.AdModel
import tj.somon.somontj.domain.remote.ImagesModel
import tj.somon.somontj.domain.remote.MyAdModel
import tj.somon.somontj.domain.remote.UserRemote
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.favorite.Favorites
import tj.somon.somontj.helper.ApiConverter
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Author
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.User
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.room.CategoryLiteEntity
import tj.somon.somontj.model.data.server.response.CategoryLiteResponse
import tj.somon.somontj.model.data.server.response.CategoryResponse
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.listing.formatCityTime

/**
 * The caller supplies the parent id. Nullable rubric flags become false when absent, and the
 * available view types are copied into a fresh ArrayList. Panorama and VIN flags are passed
 * through without a default.
 */
fun CategoryResponse.toRoomCategory(parent: Int?): CategoryEntity =
    CategoryEntity(
        id = id,
        advertsCount = adverts_count,
        allowFreeStuff = allowFreeStuff,
        autoTitle = auto_title,
        freeStuffRubric = freeStuffRubric,
        image = image,
        logo = logo,
        jobRubric = isJobRubric,
        serviceRubric = isServiceRubric,
        name = name,
        path = path,
        priceRequired = priceRequired,
        slug = slug,
        serverOrder = order,
        defaultViewType = view_types.default,
        rootParentId = rootParentId,
        availableViewTypes = view_types.available.toTypedArray().let { arrayListOf(*it) },
        isDeliveryRubric = isDeliveryRubric ?: false,
        isVirtualTourRubric = isVirtualTourRubric ?: false,
        hasItemLinkRubric = hasItemLinkRubric ?: false,
        isFloorPlanEnable = isFloorPlanEnabled ?: false,
        isPhoneHide = isPhoneHide ?: false,
        isCloudinaryVideoEnabled = isCloudinaryVideoEnabled ?: false,
        isImeiCheckEnabled = isImeiCheckEnabled ?: false,
        isExchangePossible = isExchangePossible ?: false,
        isShowOtherRegionsAdverts = showOtherRegionsAdverts ?: false,
        isPanoramaEnabled = panoramaEnabled,
        isCollectVinsEnabled = isCollectVinsEnabled,
        parent = parent
    ).apply {
        // Set after construction. The qualified this@toRoomCategory is needed because inside apply
        // a bare features would refer to the entity's own field, and the response's features would
        // not be read.
        features = this@toRoomCategory.features.toString()
    }

/**
 * The receiver is passed to AppCompatDelegate as the app-wide night mode. The old and new values
 * are logged first, so the log shows what the call replaced.
 */
fun Int.changeDarkMode() {
    Log.e("THEME","saved theme = $this current theme = ${AppCompatDelegate.getDefaultNightMode()}")
    AppCompatDelegate.setDefaultNightMode(this)
}

/**
 * Arguments are positional, so they depend on the parameter order of CategoryLiteEntity's
 * constructor. If that order changes, values of the same type would be swapped with no compile
 * error.
 */
fun CategoryLiteResponse.toRoomCategory(parent: Int?): CategoryLiteEntity =
    CategoryLiteEntity(
        id,
        name,
        slug,
        path,
        image,
        adverts_count,
        price_required,
        isJobRubric,
        isServiceRubric,
        order,
        parent,
        rootParentId
    )


/**
 * Stored view type values that ViewType.fromOrDefault cannot resolve fall back to ViewType.LINE,
 * both for the default and for each available type. The entity's isPhoneHide is exposed as
 * isCanPhoneHide.
 */
fun CategoryEntity.toCategory() : Category = Category(
    logo = logo,
    id = id,
    serverOrder = serverOrder,
    slug = slug,
    priceRequired = priceRequired,
    path = path,
    parent = parent,
    name = name,
    jobRubric = jobRubric,
    serviceRubric = serviceRubric,
    image = image,
    freeStuffRubric = freeStuffRubric,
    autoTitle = autoTitle,
    allowFreeStuff = allowFreeStuff,
    advertsCount = advertsCount,
    rootParentId = rootParentId,
    defaultViewType = ViewType.fromOrDefault(defaultViewType, ViewType.LINE),
    availableViewTypes = availableViewTypes.map { ViewType.fromOrDefault(it, ViewType.LINE) },
    isDeliveryRubric = isDeliveryRubric,
    isVirtualTourRubric = isVirtualTourRubric,
    hasItemLinkRubric = hasItemLinkRubric,
    isFloorPlanEnable = isFloorPlanEnable,
    isCanPhoneHide = isPhoneHide,
    isCloudinaryVideoEnabled = isCloudinaryVideoEnabled,
    isImeiCheckEnabled = isImeiCheckEnabled,
    isExchangePossible = isExchangePossible,
    isShowOtherRegionsAdverts = isShowOtherRegionsAdverts,
    isPanoramaEnabled = isPanoramaEnabled,
    isCollectVinsEnabled = isCollectVinsEnabled,
    features = features
)

/**
 * The receiver must be JSON array text whose elements are all objects; otherwise the org.json
 * calls throw. "[]" yields an empty list, and elements keep their array order.
 */
fun String.attributesFromString(): ArrayList<AdAttributeDescription> {
    val data = ArrayList<AdAttributeDescription>()

    val array = JSONArray(this)
    for (i in 0 until array.length()) {
        val jsonObject = array.getJSONObject(i)
        data.add(AdAttributeDescription(jsonObject))
    }
    return data
}

/**
 * The callback is wrapped in SingleClickListener with the given delay, 2000 by default.
 * JvmOverloads lets Java callers omit the delay.
 */
@Deprecated("")
@JvmOverloads
fun View.setSingleOnClickListener(delay: Int = 2000,onSingleClick: (View) -> Unit) {
    setOnClickListener(SingleClickListener(delay) {
        onSingleClick.invoke(it)
    })
}

/**
 * Only afterTextChanged forwards anything, and it passes the whole current text as a String after
 * every change. Each call adds another watcher, so calling this twice on one field makes the
 * listener fire twice.
 */
fun EditText.addAfterChangeTextListener(listener: (s: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            listener.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

    })
}

/**
 * Copies the image fields into a new SyverixImage, converting id with toInt().
 */
fun ImagesModel.toViewModel(): SyverixImage {
    val healioImage = SyverixImage()
    healioImage.id = id.toInt()
    healioImage.url = url
    healioImage.orig = orig
    healioImage.isFloorPlan = isFloorPlan
    return healioImage
}

/**
 * Builds a MyAdvert field by field. Dates go through parseDate, so bad date strings become null
 * instead of failing the mapping.
 */
fun MyAdModel.toViewModel(apiConverter: ApiConverter): MyAdvert {
    val advert = MyAdvert()
    advert.waitingTransactions = waitingTransactions
    advert.currencyId = (this.currencyId)
    advert.placement = placement
    advert.id = id
    advert.title = title
    advert.setSlug(slug)
    advert.salary = salary
    advert.isNegotiablePrice = isNegotiablePrice
    advert.setRubric(rubric)
    advert.description = description
    advert.cityId = city
    advert.locationId = location
    advert.user = user?.toViewModel()
    // A null or empty price becomes null. Any other text goes to the BigDecimal constructor, so
    // "1500" becomes 1500, while non-numeric text throws NumberFormatException.
    advert.price =
        if (price?.isEmpty() != false) null else BigDecimal(price)
    advert.priceDescription = priceDescription
    advert.cityDistricts = cityDistricts
    advert.hitCount = hitCount
    advert.phoneHitCount = phoneHitcount
    advert.favouriteAdsCount = favouriteAdsCount
    // The publication date falls back to the creation date when raiseDate is missing or fails to
    // parse.
    advert.publicationDate = parseDate(apiConverter, raiseDate) ?: parseDate(apiConverter, createdDate)
    advert.createAt = parseDate(apiConverter, createdDate)
    advert.isInTop = isInTop
    advert.topPostingBefore = topPostingBefore
    advert.isInPremium = isInPremium
    advert.premiumPostingBefore = premiumPostingBefore
    advert.setInPaidPosing(isInPaidPosing)
    advert.setPaidPostingBefore(paidPostingBefore)
    advert.addPostingBefore = addPostingBefore
    advert.setInPaid(isInPaid)
    advert.setNotPaid(isNotPaid)
    advert.images = images.map { it.toViewModel() }
    advert.status = status
    advert.statusDescription = statusDescription
    advert.setModeratorComments(moderatorComment)
    advert.followingLifting = parseDate(apiConverter, followingLifting)
    advert.setEditable(isEditable)
    advert.setAllowDeferredRemove(isAllowDeferredRemove)
    advert.setDeferredRemoveInfo(deferredRemoveInfo)
    advert.setAllowCancelRemove(isAllowCancelRemove)
    advert.isDisallowChat = isDisallowChat
    // A chosen phone takes priority. Without one, the user's phone is used, and if user is also
    // null the phone is left unset.
    if (chosenPhone.isNullOrEmpty()) {
        user?.let { advert.setPhone(it.phone) }
    } else {
        advert.setPhone(chosenPhone)
    }
    // The first image's url serves as the advert's cover image. With no images, adImage keeps its
    // default.
    if (images.isNotEmpty()) {
        advert.adImage = images[0].url
    }
    advert.category = rubric
    advert.setPhoneHidden(isPhoneHide)
    // When controls is null, advert.controls is not assigned at all. popupMessage is null for
    // controls without a popup.
    controls?.let { models ->
        advert.controls = models.map { model ->
            Control().also {
                it.action = model.action
                it.info = model.info
                it.name = model.name
                it.popupMessage = model.popup?.message
                it.isShow = model.show
            }
        }
    }
    advert.publishBlocks = publishBlocks
    // Same rule as price: null or empty text gives null, anything else is parsed by BigDecimal.
    advert.startPrice =
        if (startPrice.orEmpty().isNotEmpty()) BigDecimal(startPrice) else null
    advert.creditType = creditType
    advert.creditLink = creditLink
    advert.setCreditAttrs(creditAttribute.toString())
    advert.hasDelivery = hasDelivery
    advert.hasOnlineViewing = hasOnlineViewing
    advert.whatsapp = whatsapp
    advert.isFloorPlanEnabled = isFloorPlanEnabled
    advert.isImeiChecked = isImeiChecked
    advert.virtualTourLink = virtualTourLink
    advert.cloudinaryVideo = cloudinaryVideo
    advert.youtubeLink = youtubeLink
    advert.setPermissions(permissions?.toDomain())
    advert.surveyApiUrl = surveyApiUrl
    advert.viewType = viewType
    return advert
}

fun UserRemote.toEntity(): User {
    val user = User()
    user.id = id
    user.accountType = accountType
    user.companyName = companyName
    user.contactPhone = contactPhone
    user.isHasEmail = hasEmail
    user.joined = joined
    user.legalName = legalName
    user.isVerified = verified
    user.logo = logo
    user.name = name
    user.phone = phone
    user.website = website
    user.cardHeaderColour = cardHeaderColour
    user.emongolia = emongolia?.toDomain()

    return user
}

/**
 * Builds a list-item LiteAd from a server ad. The city object and districts come from the caller.
 * This mapping reads Favorites and Realm, so it does local I/O on the calling thread.
 */
fun AdModel.toLiteAd(
    apiConverter: ApiConverter,
    cityObj: City?,
    districts: List<District>,
): LiteAd {
    val ad = LiteAd()
    val id = this.id
    // The price is parsed unconditionally, so a value BigDecimal cannot parse throws here.
    val priceDecimal = BigDecimal(this.price)
    var price: String? = null
    // Only positive prices get display text. For example, price 0 leaves priceText null, while
    // 1500 with isPriceFrom set becomes "From " plus the formatted 1500. A null currency is
    // formatted as "".
    if (priceDecimal > BigDecimal.ZERO) {
        val prefix = if (this.isPriceFrom) "From " else ""
        price = prefix + priceDecimal.convertToPriceConversation(Application.instance, this.currency ?: "")
    }
    ad.priceText = price
    ad.setPrice(this.price)
    ad.setInTop(this.isInTop)
    ad.setInPremium(this.isInPremium)
    ad.id = id
    ad.category = this.rubric
    ad.description = this.description
    // For id 42 this gives "recommendation.1.42.", with page 1 and no top suffix.
    ad.internalKey = buildInternalKey("recommendation", 1, false, id)
    ad.title = this.title
    ad.user = this.user?.toEntity()
    ad.cityId = this.city
    ad.city = cityObj
    ad.districts = districts.toRealmList()
    ad.creditType = this.creditType
    ad.creditLink = this.creditLink
    ad.districtIds = this.cityDistricts.toRealmList()
    ad.images = this.allImages.toRealmList()
    // Uses the first image that has a non-null url, or null when none does.
    ad.thumbUrl = this.images
        .mapNotNull { it.url }
        .firstOrNull()
    ad.isFavorite = Favorites.isFavorite(id)
    ad.raised = parseDate(apiConverter, this.raiseDate)
    ad.viewType = this.viewType
    ad.isViewed = isViewed(id)
    ad.labels = this.labels
    ad.creditAttrs = this.creditAttribute
    // Runs after every other field is set, so whatever formatCityTime reads from ad is already
    // filled in.
    ad.cityAndTimeText = Application.instance.formatCityTime(ad)
    return ad
}

/**
 * Opens a Realm instance that use closes after the query. Returns true when a Viewed record with
 * this id exists.
 */
private fun isViewed(adId: Int): Boolean {
    return SafeRealm.get().realm().use {
        it.where(Viewed::class.java)
                .equalTo("id", adId)
                .findFirst() != null
    }
}

/**
 * Copies the elements into a new RealmList that no Realm manages, keeping their order.
 */
private fun <T> List<T>.toRealmList(): RealmList<T> {
    val list = RealmList<T>()
    list.addAll(this)
    return list
}

/**
 * Joins the parts with dots and a trailing dot before the optional suffix. For example,
 * ("recommendation", 1, true, 7) gives "recommendation.1.7.top" and ("recommendation", 1, false,
 * 7) gives "recommendation.1.7.".
 */
private fun buildInternalKey(aListIdentifier: String, aAdsPage: Int, aTop: Boolean,
                             aId: Int) = "$aListIdentifier." + "${aAdsPage}." + "${aId}." + if (aTop) "top" else ""

/**
 * Returns null for null or empty input and for text that throws ParseException. Other exceptions
 * from the converter are not caught. The parsed epoch value is given to Date(long), which takes
 * milliseconds.
 */
private fun parseDate(apiConverter: ApiConverter, date: String?): Date? {
    var outDate: Date? = null
    if (!date.isNullOrEmpty()) {
        try {
            outDate = Date(apiConverter.parseDateAsEpoch(date));
        } catch (ignore: ParseException) {
        }
    }
    return outDate
}

/**
 * A null receiver gives an empty UserViewModel instead of null. Callers using a safe call, as the
 * MyAdModel mapping does, still get null for a missing user.
 */
fun UserRemote?.toViewModel(): UserViewModel {
    if (this == null) {
        return UserViewModel()
    }
    val user: UserViewModel = UserViewModel()
    user.id = id
    user.accountType = accountType
    user.companyName = companyName
    user.contactPhone = contactPhone
    user.hasEmail = hasEmail
    user.joined = joined
    user.legalName = legalName
    user.logo = logo
    user.name = name
    user.phone = phone
    user.verified = verified
    user.website = website
    user.emongolia = emongolia?.toDomain()

    return user
}

/**
 * Copies the listed fields one by one into a new LiteAd. Any LiteAd field not named here keeps its
 * default in the copy. A null listId becomes "".
 */
fun LiteAd.cloneAd() =  LiteAd().also {
    it.internalKey = internalKey
    it.id = id
    it.order = order
    it.listId = listId ?: ""

    it.title = title
    it.description = description
    it.viewType = viewType

    it.category = category

    it.setPrice(priceString)
    it.priceShort = priceShort
    it.setStartPrice(startPriceString)
    it.price_description = price_description
    it.isFromPrice = isFromPrice
    it.currencyId = currencyId
    it.images = images
    it.thumbUrl = thumbUrl
    it.imagesCount = imagesCount
    it.cloudinaryVideo = cloudinaryVideo
    it.youtubeLink = youtubeLink
    it.isFloorPlanEnabled = isFloorPlanEnabled
    it.virtualTourLink = virtualTourLink

    it.cityId = cityId
    it.city = city
    it.districtIds = districtIds
    it.districts = districts
    it.coordinates = coordinates

    it.status = status
    it.isNotPaid = isNotPaid
    it.deferred_remove_info = deferred_remove_info
    it.created = created
    it.raised = raised

    it.user = user
    it.setPhoneHidden(isPhoneHidden)
    it.whatsapp = whatsapp
    it.isDisallowChat = isDisallowChat

    it.creditType = creditType
    it.creditAttrs = creditAttrs
    it.creditLink = creditLink

    it.isInPremium = isInPremium
    it.isInTop = isInTop
    it.isViewed = isViewed
    it.isFavorite = isFavorite
    it.isFavorite_sometimes = isFavorite_sometimes
    it.isHidden = isHidden
    it.isNewAd = isNewAd

    it.isJobRubric = isJobRubric
    it.isServiceRubric = isServiceRubric

    it.priceText = priceText
    it.startPriceText = startPriceText
    it.cityAndTimeText = cityAndTimeText

    it.labels = labels
    it.attrsVisible = attrsVisible

    it.recombeeSource = recombeeSource
}

/**
 * Builds an unmanaged AdItem from a LiteAd, turning its typed values back into the string forms
 * AdItem setters take.
 */
fun LiteAd.toAdItem() = AdItem().also {
    it.id = id
    it.title = title
    // toPlainString avoids exponent notation, so a price stored as 1E+3 is passed as "1000".
    it.setPrice(price?.toPlainString())
    it.setStartPrice(startPrice?.toPlainString())
    it.currencyId = currencyId
    it.priceDescription = price_description
    it.isPriceFrom = isFromPrice

    it.thumbUrl = thumbUrl
    it.setImagesCount(imagesCount)
    it.city = cityId
    it.setNotPaid(isNotPaid)
    it.status = status
    // The created date is printed as ISO-8601 with Joda's dateTime formatter, which uses the
    // default time zone. The call is skipped when created is null.
    created?.time?.let { stamp ->
        it.setCreatedDate(ISODateTimeFormat.dateTime().print(stamp))
    }
    it.setRaiseDate(raised)
    it.description = description
    it.creditType = creditType
    it.creditLink = creditLink
    it.setFloorPlanEnabled(isFloorPlanEnabled)
    it.virtualTourLink = virtualTourLink
    it.isDisallowChat = isDisallowChat
    it.setPremium(isInPremium)
    it.setIn_top(isInTop)
    // Each image uri becomes an AdImage with false as the second argument and the ad's id as the
    // third.
    it.setImages(images.map { uri -> AdImage(uri, false, id) }.toRealmList())
    it.coordinates = coordinates
    it.category = category
    it.setHidePhone(isPhoneHidden)
    it.cloudinaryVideo = cloudinaryVideo
    it.videoLink = youtubeLink
    it.author = user?.toAuthor()
    it.labels = labels

    it.withTag("from_lite_ad")
}

/**
 * The transaction runs synchronously and inserts the ad only when no AdItem with the same id is
 * stored yet. An existing record is left untouched, even though copyToRealmOrUpdate is used. The
 * returned object is the unmanaged one built by toAdItem, not the stored copy.
 */
fun LiteAd.toAdItemAndSave(): AdItem {

    val ad = toAdItem()

    SafeRealm.get().realm().use { instance ->
        instance.executeTransaction { realm ->
            val existingAd = realm.where(AdItem::class.java)
                    .equalTo("id", ad.id).findFirst()
            if (existingAd == null) {
                realm.copyToRealmOrUpdate(ad)
            }
        }
    }
    return ad
}

/**
 * Copies contact and profile fields into a new Author, mapping emongolia to emongoliaInfo.
 */
fun User.toAuthor(): Author =
    Author().also {
        it.id = id
        it.name = name
        it.legalName = legalName
        it.phone = phone
        it.email = email
        it.companyName = companyName
        it.setWhatsapp(whatsapp)
        it.logo = logo
        it.setContactPhone(contactPhone)
        it.joined = joined
        it.setTelegram(telegram)
        it.isHasEmail = isHasEmail
        it.setOk(ok)
        it.setWebsite(website)
        it.setViber(viber)
        it.setFacebook(facebook)
        it.isVerified = isVerified
        it.setInstagram(instagram)
        it.accountType = accountType
        it.emongoliaInfo = emongolia
    }

/**
 * fetchAndActivate completes asynchronously, and its result is delivered on the main thread.
 * task.result tells whether fetched values were activated. Exceptions thrown while starting the
 * fetch are only logged, and a failed task is only logged as "not updated". Nothing is returned or
 * rethrown, so callers cannot react to failures.
 */
fun FirebaseRemoteConfig.fetchWithLog() {
    try {
        fetchAndActivate().addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
            if (task.isSuccessful) {
                val updated = task.result
                Timber.d("Config params updated: $updated")
            } else {
                Timber.d("Config params not updated")
            }
        }
    } catch (e: Exception) {
        Timber.d("Config fetching error ${e.localizedMessage}")
    }
}

/**
 * Overwrites the listed fields from myAdvert and returns this for chaining. If this AdItem is
 * managed by Realm, the call must run inside a write transaction.
 */
fun AdItem.updateFrom(myAdvert: MyAdvert): AdItem {
    this.id = myAdvert.id
    this.title = myAdvert.title
    this.setPrice(myAdvert.price?.toString())
    this.salary = myAdvert.salary
    this.currency = myAdvert.currency
    this.priceDescription = myAdvert.priceDescription
    this.isNegotiablePrice = myAdvert.isNegotiablePrice
    this.currencyId = myAdvert.currencyId
    this.status = myAdvert.status
    this.thumbUrl = myAdvert.adImage
    // Replaced with a new list, which is empty when myAdvert has no placement.
    this.placement = RealmList<Placement>().apply {
        myAdvert.placement?.let {
            addAll(it)
        }
    }
    // Unlike placement, the existing statusDescription list is cleared and refilled in place, so
    // its previous contents are dropped.
    this.statusDescription.clear()
    this.statusDescription.addAll(myAdvert.statusDescription)
    // Replaced with a new list, which is empty when myAdvert has no waiting transactions.
    this.waitingTransactions = RealmList<WaitingTransaction>().apply {
        myAdvert.waitingTransactions?.let {
            addAll(it)
        }
    }
    return this
}
