/*
 * Builds the analytics events the app sends: each Event has a name and a parameter map, and two
 * builders turn that map into two output shapes. yandexParamsBuilder returns the map as it is,
 * nested maps included, while firebaseParamsBuilder flattens it into an Android Bundle whose
 * values are all strings. Most subclasses only fix the name and fill the map in their constructor.
 * They usually do this through the companion's params helper, which leaves out any Int value of 0
 * or -1; events built with mapOf keep those values. A few subclasses hold their inputs privately
 * and override both builders: they nest values under a chain of category keys for one output and
 * join category slugs with "/" for the other. Many events also implement CategoryLevel and expose
 * adCategory, and each object event is one shared instance whose param is seen by every sender.
 */
package tj.somon.somontj.statistic

import android.os.Bundle
import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.card.NewBuildingInfo
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

/**
 * Root of every event. eventName is fixed at construction, but param is a var, so anything holding
 * an event can replace its map before the builders run. For an object event that replacement is
 * then seen by every later use of that object, since there is only one instance. The base builders
 * read only param, so a subclass that overrides both builders, such as ListingPage, leaves param
 * empty.
 */
@Suppress("LargeClass")
open class Event(
    val eventName: String,
    var param: Map<String, Any?> = mapOf(),
) : Params {

    /**
     * Hands the stored map over unchanged. Nested maps such as event_parametres stay as maps, and
     * keys whose value is null stay present with null.
     */
    open fun yandexParamsBuilder(): Map<String, Any?> = param

    /**
     * Flattens param through constructBundle, so each value becomes its toString form. A nested
     * map arrives as one string such as "{block_name=Top}", and a null value arrives as the string
     * "null".
     */
    open fun firebaseParamsBuilder(): Bundle = param.constructBundle()

    /**
     * Shape shared by most page-based click events below: page name and location from
     * Analytics.Page, plus advert_id and ad_category passed through params. With advertId 0 and
     * adCategory 7, param is {page, page_location, ad_category=7} and advert_id is left out.
     * adCategory is still exposed as a CategoryLevel property even when params drops it from the
     * map.
     */
    class AddFavoriteAdvert(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "add_favorite_advert",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * Same as AddFavoriteAdvert but with no advert_id. An adCategory of 0 or -1 leaves only page
     * and page_location in param.
     */
    class AddFavoriteSearch(page: Analytics.Page, override val adCategory: Int) :
        Event(
            eventName = "add_favorite_searches",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class DeleteFavoriteAdvert(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "delete_favorite_advert",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class DeleteFavoriteSearch(page: Analytics.Page, override val adCategory: Int) :
        Event(
            eventName = "delete_favorite_searches",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * The event name is "share"; Share further down is a separate event named "Jacars.Share" with
     * different keys.
     */
    class ShareAdvert(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "share",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class SearchClick(page: Analytics.Page, override val adCategory: Int) :
        Event(
            eventName = "search_click",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class StartChatClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "start_chat",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * Same parameter layout as StartChatClick. Only the event name tells the two apart.
     */
    class StartChatEvent(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "start_chat_event",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class AdvClickInsideSaleGallery(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "adv_click_inside_sale_gallery",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * InnerEvent builds its map with mapOf, not params, so advert_id is always present, even when
     * it is 0 or -1. Here the name is passed positionally; the siblings below pass it by name,
     * with the same effect.
     */
    class WhatsappClick(advertId: Int) :
        InnerEvent(
            "whatsapp_clicked",
            advertId = advertId,
        )

    /**
     * Event name "show_phone" is also used by ShowPhoneClick, which carries page and category keys
     * instead of only advert_id.
     */
    class InnerShowPhone(advertId: Int) :
        InnerEvent(
            eventName = "show_phone",
            advertId = advertId,
        )

    class OpenChatAd(advertId: Int) :
        InnerEvent(
            eventName = "open_chat_ad",
            advertId = advertId,
        )

    class GalleryListingEvent(advertId: Int) :
        InnerEvent(
            eventName = "gallery_listing",
            advertId = advertId,
        )

    class Bookmark(advertId: Int) :
        InnerEvent(
            eventName = "bookmark",
            advertId = advertId,
        )

    class BuyNowClick(advertId: Int) :
        InnerEvent(
            eventName = "buy_now_clicked",
            advertId = advertId,
        )

    class SendDetailViewEvent(advertId: Int) :
        InnerEvent(
            eventName = "detail_view",
            advertId = advertId,
        )

    /**
     * CommonAdvertEvent uses mapOf, so every key it writes is kept whatever its value, and
     * view_type is present even though this class passes no viewType.
     */
    class AdMarketAnalysisClick(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        userId: Int,
    ) : CommonAdvertEvent(
        eventName = "market_analysis_click",
        advertId = advertId,
        priceAd = priceAd,
        currency = currency,
        adCategory = adCategory,
        userId = userId,
    )

    class AdTopDealsClick(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        userId: Int,
    ) : CommonAdvertEvent(
        eventName = "top_deals_click",
        advertId = advertId,
        priceAd = priceAd,
        currency = currency,
        adCategory = adCategory,
        userId = userId,
    )

    /**
     * The constructor parameter user_id is forwarded as userId. The resulting map key is "user_id"
     * either way.
     */
    class ChatCreatedEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ) : CommonAdvertEvent(
        eventName = "Chat_created",
        advertId = advertId,
        priceAd = priceAd,
        currency = currency,
        adCategory = adCategory,
        userId = user_id,
    )

    /**
     * The values are nullable strings. params filters only Int values, so a null price, advertId
     * or userID stays in the map. Firebase then receives the string "null" for it.
     */
    class ViewAdvertAuth(price: String?, advertId: String?, userID: String?) :
        Event(
            eventName = "Jacars.ViewAdvertAuth",
            param = params("price" to price, "advertId" to advertId, "userID" to userID),
        )

    /**
     * Same as ViewAdvertAuth without userID. Both values are strings, so params never drops them.
     */
    class ViewAdvert(price: String?, advertId: String?) :
        Event(
            eventName = "Jacars.ViewAdvert",
            param = params("price" to price, "advertId" to advertId),
        )

    /**
     * mapOf keeps user_id even when it is 0.
     */
    class ChatMessageEvent(user_id: Int) :
        Event(
            eventName = "Chat_message",
            param = mapOf("user_id" to user_id),
        )

    /**
     * Holds its inputs privately and leaves the inherited param empty, so both builders must be
     * overridden. They work from params and parents: nested by category for one output, flat with
     * a slug path for the other.
     */
    class ListingPage(
        private val params: Map<String, Any?>,
        private val parents: List<Category>,
    ) : Event("listing_page") {

        override fun yandexParamsBuilder(): Map<String, Any?> {
            // With parents [cars, sedans] and params {price=5}, this returns
            // {cars={sedans={price=5}}}. With no parents the result is an empty map and params
            // does not appear at all.
            return getYandexCategoryParams(parents, params)
        }

        override fun firebaseParamsBuilder(): Bundle {
            // A fresh mutable copy is made, so the caller's map is not modified when "category" is
            // added.
            val bundleParams = mutableMapOf<String, Any?>()
            bundleParams.putAll(params)
            // Set after putAll, so a "category" key already in params is overwritten by the slug
            // path, e.g. "cars/sedans".
            bundleParams["category"] = parents.joinToString("/") { it.slug }
            // The merged map goes through constructBundle, so the numbers in params also arrive as
            // strings.
            return bundleParams.constructBundle()
        }
    }

    /**
     * Shares the event name "advert_details_page" with AdvertDetailsPageEvent, but its map comes
     * from NewBuildingCardCommonEvent. ad_category is a string there, not an Int.
     */
    class NewBuildingAdvertDetailsPage(
        advertId: Long,
        price: String,
        userId: Int,
        override val info: List<NewBuildingInfo>,
    ) : NewBuildingCardCommonEvent(
        eventName = "advert_details_page",
        advertId = advertId,
        price = price,
        userId = userId,
        info = info,
    )

    /**
     * Builds its map with mapOf, so advert_id (a Long) and user_id are kept even at 0. ad_category
     * and category_level_0 are fixed strings. The info list is exposed through
     * NewBuildingInfoEvent and is not copied into param.
     */
    abstract class NewBuildingCardCommonEvent(
        eventName: String,
        advertId: Long,
        price: String,
        userId: Int,
        override val info: List<NewBuildingInfo>,
    ) : Event(
        eventName = eventName,
        param = mapOf(
            "advert_id" to advertId,
            "price_ad" to price,
            "user_id" to userId,
            "ad_category" to "new-projects-for-sale",
            "category_level_0" to "new-projects-for-sale",
        ),
    ), NewBuildingInfoEvent

    /**
     * Only user_id and a fixed category_level_0 go into param. The filter is exposed through
     * NewBuildingListingFilterEvent and is not part of the map.
     */
    class NewBuildingFilterEvent(
        userId: Int,
        override val filter: ListingFilter,
    ) : Event(
        eventName = "search_item",
        param = mapOf(
            "user_id" to userId,
            "category_level_0" to "new-projects-for-sale",
        ),
    ), NewBuildingListingFilterEvent

    /**
     * Carries no parameters of its own. Both builders derive everything from the category chain.
     */
    class ListingPageView(private val parents: List<Category>) : Event("ListingPageView") {

        override fun yandexParamsBuilder(): Map<String, Any?> {
            // Nesting with an empty leaf. Parents [a, b] give {a={b={}}}.
            return getYandexCategoryParams(parents, emptyMap())
        }

        override fun firebaseParamsBuilder(): Bundle {
            return Bundle().apply {
                // Writes only the slug path. Unlike ListingPage, no other keys are added.
                putString("category", parents.joinToString("/") { it.slug })
            }
        }
    }

    /**
     * Keeps advertId and parents privately. param stays empty, and both outputs are built on
     * demand.
     */
    class EditAdOpen(
        private val advertId: Int,
        private val parents: List<Category>,
    ) : Event("EditAdOpen") {

        override fun yandexParamsBuilder(): Map<String, Any?> {
            // advert_id becomes the innermost leaf under the category keys. With parents [a, b]
            // and advertId 42 the result is {a={b={advert_id=42}}}.
            return getYandexCategoryParams(parents, mapOf("advert_id" to advertId))
        }

        override fun firebaseParamsBuilder(): Bundle {
            // Uses putInt rather than constructBundle, so advert_id reaches the Bundle as an Int,
            // unlike the string values of most other events.
            return getFirebaseEditAdParams(advertId, parents)
        }
    }

    /**
     * Base for the single-id events above. advert_id goes in through mapOf, so 0 and -1 are not
     * filtered out.
     */
    abstract class InnerEvent(eventName: String, advertId: Int) :
        Event(
            eventName = eventName,
            param = mapOf("advert_id" to advertId),
        )

    class AdvertClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "advert_click",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * Same layout as AdvertClick, under its own event name. AdvertSecondClick below repeats it
     * again.
     */
    class AdvertFirstClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "advert_first_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    class AdvertSecondClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "advert_second_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    class PhotoClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "photo_click",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * featureType comes from AdType.title. Both values go in through mapOf, so nothing is
     * filtered.
     */
    class PostAdStep(type: AdType, stepName: String) :
        Event(
            eventName = "PostAdStep",
            param = mapOf(
                "currentStepName" to stepName,
                "featureType" to type.title,
            ),
        )

    /**
     * Same two keys as PostAdStep. Only the name differs, and PostAdValidationError below follows
     * the same pattern.
     */
    class PostAdValidationSuccess(type: AdType, stepName: String) :
        Event(
            eventName = "PostAdValidationSuccess",
            param = mapOf(
                "currentStepName" to stepName,
                "featureType" to type.title,
            ),
        )

    class PostAdValidationError(type: AdType, stepName: String) :
        Event(
            eventName = "PostAdValidationError",
            param = mapOf(
                "currentStepName" to stepName,
                "featureType" to type.title,
            ),
        )

    class PhotoSlideClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "photo_slide_click",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * Both advertId and adCategory default to 0, and params drops 0. ScrollingDown(page) therefore
     * yields only {page, page_location}.
     */
    class ScrollingDown(
        page: Analytics.Page,
        advertId: Int = 0,
        override val adCategory: Int = 0,
    ) : Event(
        eventName = "scrolling_down",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "advert_id" to advertId,
        ),
    ), CategoryLevel

    /**
     * block_name is wrapped in its own params map under event_parametres. Firebase receives that
     * nested map as one string, while the other builder keeps it as a map.
     */
    class ScrollingRight(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
        blockName: String,
    ) : Event(
        eventName = "scrolling_right",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "advert_id" to advertId,
            "event_parametres" to params("block_name" to blockName),
        ),
    ), CategoryLevel

    /**
     * params keeps the null value because null is not an Int, so the map is {PaidService=null}.
     * Firebase gets "PaidService" set to the string "null". The three objects below work the same
     * way.
     */
    object PaidServicePostAdPaid :
        Event(
            eventName = "PaidServicePostAdPaid",
            param = params("PaidService" to null),
        )

    object PaidServiceUpdateAdPaid :
        Event(
            eventName = "PaidServiceUpdateAdPaid",
            param = params("PaidService" to null),
        )

    object PaidServiceBuyTop :
        Event(
            eventName = "PaidServiceBuyTop",
            param = params("PaidService" to null),
        )

    object PaidServiceBuyPremium :
        Event(
            eventName = "PaidServiceBuyPremium",
            param = params("PaidService" to null),
        )

    /**
     * A null userID stays in the map and becomes "null" in the Bundle.
     */
    class Authorize(userID: String?) :
        Event(
            eventName = "Jacars.Authorize",
            param = params("userID" to userID),
        )

    /**
     * No param argument, so the map is the default empty one and both builders produce empty
     * output.
     */
    object Logout :
        Event(
            eventName = "Logout",
        )

    /**
     * The page defaults to LISTING. ad_category goes through params, so a category of 0 or -1 is
     * left out.
     */
    class SearchFiltersClick(
        private val page: Analytics.Page = Analytics.Page.LISTING,
        override val adCategory: Int,
    ) :
        Event(
            eventName = "search_filters",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    object ChangeViewMode :
        Event(
            eventName = "changeViewMode",
        )

    object ListingsFilter :
        Event(
            eventName = "ListingsFilter",
        )

    /**
     * Built with mapOf, unlike SearchFiltersClick and MapFilterClick. ShowOnListClick(adCategory =
     * 0) keeps ad_category=0 in its map, whereas MapFilterClick(adCategory = 0) leaves it out.
     */
    class ShowOnListClick(
        private val page: Analytics.Page = Analytics.Page.LISTING,
        override val adCategory: Int,
    ) :
        Event(
            eventName = "show_on_list",
            param = mapOf(
                "page" to page.pageName,
                "page_location" to page.location,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * Also uses mapOf, so ad_category is always present. The page is a plain parameter here, not a
     * stored property.
     */
    class ShowOnMapClick(
        page: Analytics.Page = Analytics.Page.LISTING,
        override val adCategory: Int,
    ) :
        Event(
            eventName = "show_on_map",
            param = mapOf(
                "page" to page.pageName,
                "page_location" to page.location,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class MapFilterClick(
        private val page: Analytics.Page = Analytics.Page.LISTING,
        override val adCategory: Int,
    ) :
        Event(
            eventName = "map_filter",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * advertId is an Int?, and Kotlin's toString on it yields "null" for null. The map then holds
     * the string "null" rather than a null value, and the filter never applies because the value
     * is a String.
     */
    class AddToFavorites(pricePerItem: String?, advertId: Int?) :
        Event(
            eventName = "Jacars.AddToFavorites",
            param = params("pricePerItem" to pricePerItem, "advertId" to advertId.toString()),
        )

    /**
     * Same conversion as AddToFavorites: a null advertId is stored as the string "null".
     */
    class RemoveFromFavorites(pricePerItem: String?, advertId: Int?) :
        Event(
            eventName = "Jacars.RemoveFromFavorites",
            param = params("pricePerItem" to pricePerItem, "advertId" to advertId.toString()),
        )

    class ViewCategory(categoryId: String? = null) :
        Event(
            eventName = "Jacars.ViewCategory",
            param = params("categoryId" to categoryId),
        )

    class Share(advertID: String? = null, sellerID: String? = null) :
        Event(
            eventName = "Jacars.Share",
            param = params("advertID" to advertID, "sellerID" to sellerID),
        )

    class ClickDelivery(advertID: String? = null, sellerID: String? = null) :
        Event(
            eventName = "Jacars.ClickDelivery",
            param = params("advertID" to advertID, "sellerID" to sellerID),
        )

    /**
     * advertId and advertID differ only in case, so they are two separate keys and both appear in
     * the map. Every argument defaults to null and is kept as null.
     */
    class Wapp(pricePerItem: String? = null,
               advertId: String? = null,
               advertID: String? = null,
               sellerID: String? = null) :
        Event(
            eventName = "Jacars.Wapp",
            param = params("pricePerItem" to pricePerItem, "advertId" to advertId,
                "advertID" to advertID, "sellerID" to sellerID),
        )
    /**
     * Same keys as Wapp, but no defaults: callers must pass all four, null allowed.
     */
    class Call(pricePerItem: String?,
               advertId: String?,
               advertID: String?,
               sellerID: String?) :
        Event(
            eventName = "Jacars.Call",
            param = params("pricePerItem" to pricePerItem, "advertId" to advertId,
                "advertID" to advertID, "sellerID" to sellerID),
        )

    class Write(pricePerItem: String? = null,
                advertId: String? = null,
                advertID: String? = null,
                sellerID: String? = null) :
        Event(
            eventName = "Jacars.Write",
            param = params("pricePerItem" to pricePerItem, "advertId" to advertId,
                "advertID" to advertID, "sellerID" to sellerID),
        )

    class SendForm(advertID: String? = null, sellerID: String? = null) :
        Event(
            eventName = "Jacars.SendForm",
            param = params("advertID" to advertID, "sellerID" to sellerID),
        )

    class BeginForm(advertID: String? = null, sellerID: String? = null) :
        Event(
            eventName = "Jacars.BeginForm",
            param = params("advertID" to advertID, "sellerID" to sellerID),
        )

    /**
     * The event name is spelled "Jacars.Askwire", with a lower-case w, while the class is AskWire.
     */
    class AskWire(advertID: String? = null, sellerID: String? = null) :
        Event(
            eventName = "Jacars.Askwire",
            param = params("advertID" to advertID, "sellerID" to sellerID),
        )

    class BeginCV(advertID: String? = null, sellerID: String? = null) :
        Event(
            eventName = "Jacars.BeginCV",
            param = params("advertID" to advertID, "sellerID" to sellerID),
        )

    class SendCV(advertID: String? = null, sellerID: String? = null) :
        Event(
            eventName = "Jacars.SendCV",
            param = params("advertID" to advertID, "sellerID" to sellerID),
        )

    class ShowOnMap(advertID: String? = null, sellerID: String? = null) :
        Event(
            eventName = "Jacars.ShowOnMap",
            param = params("advertID" to advertID, "sellerID" to sellerID),
        )

    /**
     * param is empty. The only data is adCategory, and the two prefixes it overrides replace the
     * CategoryLevel defaults with "PostAdCategoryLevel" and "PostAdCategory".
     */
    class BeginAdPost(override val adCategory: Int) :
        Event(
            eventName = "Jacars.BeginAdPost",
        ), CategoryLevel {

        override val categoryLevelPrefix: String
            get() = "PostAdCategoryLevel"

        override val categoryPrefix: String
            get() = "PostAdCategory"
    }

    /**
     * mapOf keeps ad_category and user_id even at 0 or -1.
     */
    class PostAdCategory(override val adCategory: Int, userId: Int) :
        Event(
            eventName = "PostAdCategory",
            param = mapOf(
                "ad_category" to adCategory,
                "user_id" to userId,
            ),
        ), CategoryLevel

    /**
     * Carries ad_category in its map but does not implement CategoryLevel. An ads_amount of 0 is
     * kept because mapOf is used.
     */
    class CategoryViewEvent(adsCount: Int, pageCategory: Int, userId: Int) :
        Event(
            eventName = "CategoryView",
            param = mapOf(
                "ads_amount" to adsCount,
                "ad_category" to pageCategory,
                "user_id" to userId,
            ),
        )

    /**
     * The only CommonAdvertEvent subclass in this file that passes viewType. The others fall back
     * to the default.
     */
    class AdvertDetailsPageEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int,
        viewType: String
    ) : CommonAdvertEvent(
        eventName = "advert_details_page",
        advertId = advertId,
        priceAd = priceAd,
        currency = currency,
        adCategory = adCategory,
        userId = user_id,
        viewType = viewType
    )

    class UniqueShowPhoneEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ) : CommonAdvertEvent(
        eventName = "UniqueShowPhone",
        advertId = advertId,
        priceAd = priceAd,
        currency = currency,
        adCategory = adCategory,
        userId = user_id,
    )

    class ShowPhone(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ) : CommonAdvertEvent(
        eventName = "ShowPhone",
        advertId = advertId,
        priceAd = priceAd,
        currency = currency,
        adCategory = adCategory,
        userId = user_id,
    )

    class WhatsappClickEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ) : CommonAdvertEvent(
        eventName = "Whatsapp_click",
        advertId = advertId,
        priceAd = priceAd,
        currency = currency,
        adCategory = adCategory,
        userId = user_id,
    )

    /**
     * Shares the name "show_phone" with InnerShowPhone. This one adds page and category and
     * filters 0 or -1 out through params.
     */
    class ShowPhoneClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
    ): Event(
        eventName = "show_phone",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    class WhatsappButtonClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
    ): Event(
        eventName = "whatsapp_button",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    class EmailButtonClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
    ): Event(
        eventName = "email_button",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    class BuyNow(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
    ): Event(
        eventName = "buy_now",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    /**
     * Like ScrollingRight but with no advert_id. block_name sits in the nested event_parametres
     * map.
     */
    class BlockNameClick(
        page: Analytics.Page,
        override val adCategory: Int,
        blockName: String,
    ): Event(
        eventName = "block_name_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "event_parametres" to params("block_name" to blockName),
        ),
    ), CategoryLevel

    class InCreditButton: Event(
        eventName = "",
    ), CategoryLevel {
        /**
         * Fixed at 0 and settable only inside this class, so the CategoryLevel value is always 0
         * as far as this code shows. param is empty.
         */
        override var adCategory: Int = 0
            private set
    }

    /**
     * The wallet objects carry only a name. The empty default map gives empty output from both
     * builders.
     */
    object WalletOnPaymentItemClick: Event(
        eventName = "payment_method",
    )

    object WalletOnPromoCodeClick: Event(
        eventName = "activate_promocode",
    )

    object WalletOnBackToProfileClick: Event(
        eventName = "back_to_profile",
    )

    object WalletOnContinueClick: Event(
        eventName = "continue",
    )

    object WalletOnBackClick: Event(
        eventName = "back",
    )

    object WalletPromoCodeSuccess: Event(
        eventName = "activate_promocode_complete",
    )

    object WalletPromoCodeFailure: Event(
        eventName = "activate_promocode_failed",
    )

    class PostAdCategoryStep: Event("")

    class PostAdCarStart: Event("")

    /**
     * Uses the name "page_load", which is also the name of PageLoad. This one has no parameters.
     */
    object WalletLoadPage : Event(
        eventName = "page_load",
    )

    /**
     * The page is fixed to TOP_UP_WALLET. Price and method are strings in the nested params map,
     * so neither is ever filtered out.
     */
    class WalletConfirmPayment(paymentPrice: String, paymentMethod: String) :
        Event(
            eventName = "confirm_payment",
            param = params(
                "page" to Analytics.Page.TOP_UP_WALLET.pageName,
                "page_location" to Analytics.Page.TOP_UP_WALLET.location,
                "event_parametres" to params(
                    "payment_price" to paymentPrice,
                    "payment_method" to paymentMethod,
                ),
            ),
        )

    /**
     * Same layout as WalletConfirmPayment, under the success event name.
     */
    class WalletConfirmPaymentSuccess(paymentPrice: String, paymentMethod: String) :
        Event(
            eventName = "confirm_payment_success",
            param = params(
                "page" to Analytics.Page.TOP_UP_WALLET.pageName,
                "page_location" to Analytics.Page.TOP_UP_WALLET.location,
                "event_parametres" to params(
                    "payment_price" to paymentPrice,
                    "payment_method" to paymentMethod,
                ),
            ),
        )

    /**
     * Page keys only. There is no category or advert to filter.
     */
    class AllCategories(page: Analytics.Page) :
        Event(
            eventName = "all_categories",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
            ),
        )

    class CategoryClick(page: Analytics.Page, override val adCategory: Int) :
        Event(
            eventName = "category_click",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class CategoryClickMain(
        page: Analytics.Page,
        override val adCategory: Int,
    ) : Event(
        eventName = "category_click_main",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    class CategoryClickAdvanced(
        page: Analytics.Page,
        override val adCategory: Int,
    ) : Event(
        eventName = "category_click_advanced",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    /**
     * Both ids default to 0 and are dropped by params. PageLoad(page, adCategory = 5) yields
     * {page, page_location, ad_category=5}.
     */
    class PageLoad(
        page: Analytics.Page,
        override val adCategory: Int = 0,
        advertId: Int = 0,
    ) : Event(
        eventName = "page_load",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "advert_id" to advertId,
        ),
    ), CategoryLevel

    /**
     * adCategory defaults to 0, so by default only the page keys remain.
     */
    class SearchWindow(
        page: Analytics.Page,
        override val adCategory: Int = 0,
    ) : Event(
        eventName = "search_window",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    /**
     * The nested map is params(phrase, count) plus the caller's map. Keys in the caller's map win
     * on collision, and a count of 0 drops number_of_adverts. For example, phrase "bmw", count 0
     * and params {sort=new} give event_parametres {phrase=bmw, sort=new}. The outer params call
     * filters only the top-level values.
     */
    class SearchEvent(
        page: Analytics.Page,
        phrase: String,
        override val adCategory: Int,
        count: Int,
        params: Map<String, Any?> = mapOf(),
    ) : Event(
        eventName = "search_event",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "event_parametres" to params(
                    "phrase" to phrase,
                    "number_of_adverts" to count,
                ) + params,
        ),
    ), CategoryLevel

    class SearchDropdown(page: Analytics.Page) :
        Event(
            eventName = "search_dropdown",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
            ),
        )

    /**
     * The new-building click events below share the AdvertClick layout, each under its own name.
     */
    class NewBuildingDownloadCatalogClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "download_catalog_click",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class NewBuildingSellerClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "seller_info",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class NewBuildingLayoutClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "layout_click",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class NewBuildingConnectWithSellerClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) :
        Event(
            eventName = "connect_with_seller_click",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class SendComplain(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
        reason: String
    ) :
        Event(
            eventName = "send_complain",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
                "event_parametres" to params("reason" to reason),
            ),
        ),
        CategoryLevel

    class SendCVForm(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "sent_cv",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * Same layout as SendCVForm and SendCvEvent. Only the event name string differs.
     */
    class SendCvClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "sent_cv_\u0441lck",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class SendCvEvent(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "sent_cv_event",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    class NewBuildingCategoryClickInsideSale(
        page: Analytics.Page,
        override val adCategory: Int,
    ) : Event(
        eventName = "category_click_inside_sale",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    class NewBuildingCategoryClickInsideRent(
        page: Analytics.Page,
        override val adCategory: Int,
    ) : Event(
        eventName = "category_click_inside_rent",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
        ),
    ), CategoryLevel

    /**
     * ad_category here is the string "new-projects-for-sale", kept by mapOf. The CategoryLevel
     * property is a separate Int fixed at -1.
     */
    class NewBuildingListingPage(userId: Int) :
        Event(
            eventName = "listing_page",
            param = mapOf(
                "ad_category" to "new-projects-for-sale",
                "user_id" to userId,
                "category_level_0" to "new-projects-for-sale",
            ),
        ),
        CategoryLevel {
        override val adCategory: Int = -1
    }

    /**
     * Sends the name "tariff_clck" with the same nested layout as TariffClick below. advert_id
     * sits inside event_parametres, where an advertId of 0 or -1 is dropped.
     */
    class TariffClck(
        page: Analytics.Page,
        advertId: Int,
        paymentMethod: String,
        surchargePrice: String,
        tariffPrice: String,
        tariff: String,
    ) : Event(
        eventName = "tariff_clck",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "event_parametres" to params(
                "advert_id" to advertId,
                "payment_method" to paymentMethod,
                "surcharge_price" to surchargePrice,
                "tariff_price" to tariffPrice,
                "tariff" to tariff,
            ),
        ),
    )

    /**
     * Produces the same name and keys as TariffClck, so a receiver cannot tell which class built
     * the event.
     */
    class TariffClick(
        page: Analytics.Page,
        advertId: Int,
        paymentMethod: String,
        surchargePrice: String,
        tariffPrice: String,
        tariff: String,
    ) : Event(
        eventName = "tariff_clck",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "event_parametres" to params(
                "advert_id" to advertId,
                "payment_method" to paymentMethod,
                "surcharge_price" to surchargePrice,
                "tariff_price" to tariffPrice,
                "tariff" to tariff,
            ),
        ),
    )

    /**
     * Shares "publish_btn" with PublishBtnFree. Only this one carries the tariff details under
     * event_parametres.
     */
    class PublishBtn(
        page: Analytics.Page,
        advertId: Int,
        paymentMethod: String,
        surchargePrice: String,
        tariffPrice: String,
        tariff: String,
    ) : Event(
        eventName = "publish_btn",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "event_parametres" to params(
                "advert_id" to advertId,
                "payment_method" to paymentMethod,
                "surcharge_price" to surchargePrice,
                "tariff_price" to tariffPrice,
                "tariff" to tariff,
            ),
        ),
    )

    /**
     * Same event name as PublishBtn, with page keys only.
     */
    class PublishBtnFree(
        page: Analytics.Page
    ) : Event(
        eventName = "publish_btn",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
        ),
    )

    /**
     * mapOf keeps user_id and ad_category even at 0 or -1, unlike the params-based CategoryLevel
     * events.
     */
    class CustomListingBlock(userId: Int, override val adCategory: Int) :
        Event(
            eventName = "Custom_listing_block",
            param = mapOf("user_id" to userId, "ad_category" to adCategory)
        ),
        CategoryLevel

    /**
     * No parameters; it exists only to send its name.
     */
    object MainScreenSearchUse : Event("MainScreenSearchUse")

    /**
     * The page is fixed to LOGIN. The three objects below use the same two keys under other names.
     */
    object AcceptConditions : Event(
        eventName = "accept_conditions",
        param = params(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location,
        ),
    )

    object LoginSuccessEvent: Event(
        eventName = "login_success_event",
        param = params(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location,
        ),
    )

    object WhatsAppEvent: Event(
        eventName = "whatsapp_event",
        param = params(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location,
        ),
    )

    object ContinueBtnEvent: Event(
        eventName = "continue_btn_event",
        param = params(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location,
        ),
    )

    /**
     * Holds the key Chat with a null value, kept by params and sent to Firebase as "null".
     */
    object FirstChatMessage : Event(
        eventName = "FirstChatMessage",
        param = params(
            "Chat" to null,
        )
    )

    /**
     * mapOf keeps user_id even at 0.
     */
    class CreateAccountEvent(userId: Int): Event(
        eventName = "Create_account",
        param = mapOf(
            "user_id" to userId,
        ),
    )

    class LogIn(userId: Int): Event(
        eventName = "Login",
        param = mapOf(
            "user_id" to userId,
        ),
    )

    /**
     * Shared base for events keyed by advert, price and user. All six keys, view_type included,
     * are always in the map because mapOf does no filtering. adCategory is also exposed for
     * CategoryLevel.
     */
    abstract class CommonAdvertEvent(
        eventName: String,
        advertId: Int,
        priceAd: String,
        currency: String,
        override val adCategory: Int,
        userId: Int,
        viewType: String = ""
    ) : Event(
        eventName = eventName,
        param = mapOf(
            "advert_id" to advertId,
            "price_ad" to priceAd,
            "currency" to currency,
            "ad_category" to adCategory,
            "user_id" to userId,
            "view_type" to viewType,
        )
    ), CategoryLevel

    object PostAdNew :
        Event(
            eventName = "PostAdNew",
        )

    /**
     * user_id only, kept even at 0.
     */
    class PostAdStart(userId: Int) :
        Event(
            eventName = "PostAdStart",
            param = mapOf(
                "user_id" to userId,
            ),
        )

    /**
     * Passes its constructor arguments straight through to CommonAdvertEvent under the name
     * "PostAd".
     */
    class PostAdEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ): CommonAdvertEvent(
        eventName = "PostAd",
        advertId = advertId,
        priceAd = priceAd,
        currency = currency,
        adCategory = adCategory,
        userId = user_id,
    )

    /**
     * adCategory is -1 and goes through mapOf, so the map still holds ad_category=-1. The params
     * helper would have dropped it.
     */
    class SendCVRequestEvent(
        advertId: Int,
        user_id: Int
    ): CommonAdvertEvent(
        eventName = "SendCvRequest",
        advertId = advertId,
        priceAd = "",
        currency = "",
        adCategory = -1,
        userId = user_id,
    )

    /**
     * Same fixed values as SendCVRequestEvent, under the success name.
     */
    class SendCVSuccessEvent(
        advertId: Int,
        user_id: Int
    ): CommonAdvertEvent(
        eventName = "SendCvSuccess",
        advertId = advertId,
        priceAd = "",
        currency = "",
        adCategory = -1,
        userId = user_id,
    )

    /**
     * The PostAd result objects carry only names. Note the lower-case "Paypost" in the names of
     * the three PayPost objects.
     */
    object PostAdFreeSuccess :
        Event(
            eventName = "PostAdFreeSuccess",
        )

    object PostAdTopSuccess :
        Event(
            eventName = "PostAdTopSuccess",
        )

    object PostAdTopTariffs :
        Event(
            eventName = "PostAdTopTariffs",
        )

    object PostAdTopWalletTopup :
        Event(
            eventName = "PostAdTopWalletTopup",
        )

    object PostAdPayPostSuccess :
        Event(
            eventName = "PostAdPaypostSuccess",
        )

    object PostAdPayPostTariff :
        Event(
            eventName = "PostAdPaypostTariff",
        )

    object PostAdPayPostWalletTopup :
        Event(
            eventName = "PostAdPaypostWalletTopup",
        )

    object ListingCallButtonPressed:
        Event(
            eventName = "ListingCallButtonPressed",
        )

    /**
     * The annotation has no message and no replacement. The object still sends its name like the
     * others.
     */
    @Deprecated("")
    object AdScreenCallButtonPressed:
        Event(
            eventName = "AdScreenCallButtonPressed",
        )

    object  AdScreenChatButtonPressed:
        Event(
            eventName = "AdScreenChatButtonPressed",
        )

    object AdScreenCvButtonPressed:
        Event(
            eventName = "AdScreenCvButtonPressed",
        )

    /**
     * The AdScreen and MyAds objects below carry only names.
     */
    object AdScreenAllAuthorsAdsClick : Event(eventName = "AdScreenAllAuthorsAdsClick")

    object AdScreenDataCopy : Event(eventName = "AdScreenDataCopy")

    object AdScreenMapView : Event(eventName = "AdScreenMapView")

    object AdScreenRecommendationClick : Event(eventName = "AdScreenRecommendationClick")

    object AdScreenVideoView : Event(eventName = "AdScreenVideoView")

    object MyAdScreenView :
        Event(
            eventName = "MyAdScreenView",
        )

    object MyAdsListingView : Event(eventName = "MyAdsListingView")

    object MyPaymentsScreenView :
        Event(
            eventName = "MyPaymentsScreenView",
        )

    object MySettingsScreenView :
        Event(
            eventName = "MySettingsScreenView",
        )

    /**
     * advert_id is converted to a String first, so params keeps it even when advertId is 0 or -1.
     */
    class MyAdScreenTopAdClick(advertId: Int):
        Event(
            eventName = "ClickTopAdvert",
            param = params(
                "advert_id" to advertId.toString(),
            ),
        )

    object WalletTopupScreenView :
        Event(
            eventName = "WalletTopupScreenView",
        )

    object WalletTopupScreenSuccess :
        Event(
            eventName = "WalletTopupScreenSuccess",
        )

    /**
     * The pin, phone, login, account, top-up and settings objects down to SettingsChangeFail carry
     * only names.
     */
    object CreatePinCodeFail : Event(eventName = "CreatePinCodeFail")

    object UpdateAdFree : Event(eventName = "UpdateAdFree")

    object VerifyPinCodeFail : Event(eventName = "VerifyPinCodeFail")

    object VerifyPhoneFail : Event(eventName = "VerifyPhoneFail")

    object VerifyPhoneSent : Event(eventName = "VerifyPhoneSent")

    object LogInBySmsFail : Event(eventName = "LogInBySmsFail")

    object LogInByCallFail : Event(eventName = "LogInByCallFail")

    object LogInByWaFail : Event(eventName = "LogInByWaFail")

    object DeleteAccountRequest : Event(eventName = "DeleteAccountRequest")

    object DeleteAccountSuccess : Event(eventName = "DeleteAccountSuccess")

    object DeleteAccountFail : Event(eventName = "DeleteAccountFail")

    object DeleteAccountScreenView : Event(eventName = "DeleteAccountScreenView")

    object SendCvFail : Event(eventName = "SendCvFail")

    object TopupRequest : Event(eventName = "TopupRequest")

    object TopupFail : Event(eventName = "TopupFail")

    object VerifyPhoneRequest : Event(eventName = "VerifyPhoneRequest")

    object VerifyPhoneByCallRequest : Event(eventName = "VerifyPhoneByCallRequest")

    object VerifyPhoneByWARequest : Event(eventName = "VerifyPhoneByWARequest")

    object OpenCallDealFail : Event(eventName = "openCallDealFail")

    /**
     * Each Favourites object holds the key Favourites with a null value. params keeps it, and
     * Firebase receives "null".
     */
    object AddAdvToFavourites : Event(eventName = "AddAdvToFavourites", param = params("Favourites" to null))

    object RemoveAdvFromFavourites : Event(eventName = "RemoveAdvFromFavourites", param = params("Favourites" to null))

    object ShowFavouriteAds : Event(eventName = "ShowFavouriteAds", param = params("Favourites" to null))

    object AddSearchToFavourites : Event(eventName = "AddSearchToFavourites", param = params("Favourites" to null))

    object RemoveSearchFromFavourites : Event(eventName = "RemoveSearchFromFavourites", param = params("Favourites" to null))

    object ShowFavouriteSearches : Event(eventName = "ShowFavouriteSearches", param = params("Favourites" to null))

    object SettingsChangeRequest : Event(eventName = "SettingsChangeRequest")

    object SettingsChangeSuccess : Event(eventName = "SettingsChangeSuccess")

    object SettingsChangeFail : Event(eventName = "SettingsChangeFail")

    /**
     * A data class, so two instances with equal language, result and categories are equal. param
     * stays empty, and both builders are overridden.
     */
    data class TranslateDescriptionClick(
        private val language: String,
        private val isSuccess: Boolean,
        private val parentCategories: List<Category>,
    ): Event(
        eventName = "ad_translate_description_click"
    ) {

        override fun yandexParamsBuilder(): Map<String, Any?> {
            // Unlike getYandexCategoryParams, this nests by category name, not slug, and the leaf
            // is a fixed {lang, success} map.
            var paramsYaNested = mutableMapOf<String, Any?>()
            // Walks from the last parent outwards. With names [Auto, Cars], lang "en" and success
            // true, the result is {Auto={Cars={lang=en, success=true}}}. With no parents the map
            // stays empty, and lang and success are not sent at all.
            parentCategories.reversed().forEachIndexed { i, category ->
                if (i == 0) {
                    // The first item visited is the last parent, which receives the leaf map
                    // directly.
                    paramsYaNested = mutableMapOf(
                        category.name to mapOf(
                            "lang" to language,
                            "success" to isSuccess,
                        )
                    )
                } else {
                    // Each further step wraps everything built so far under the next outer name,
                    // replacing the variable rather than adding to it.
                    paramsYaNested = mutableMapOf(
                        category.name to paramsYaNested
                    )
                }
            }
            return paramsYaNested
        }

        override fun firebaseParamsBuilder(): Bundle {
            // Flat output: putBoolean keeps success as a Boolean, not a string, and the slug path
            // goes under "target" rather than "category".
            return Bundle().apply {
                putString("lang", language)
                putBoolean("success", isSuccess)
                putString("target", parentCategories.joinToString("/") {
                    it.slug
                })
            }
        }
    }

    /**
     * Values are held privately and param stays empty. Both outputs come from the same two-key map
     * built on demand.
     */
    class TopUpSuccess(
        private val userId: Int,
        private val topUpValue: String,
    ) : Event(
        eventName = "FillUpBalanceSuccess"
    ) {

        /**
         * Non-null values only, so the return type narrows to Map<String, Any>.
         */
        override fun yandexParamsBuilder(): Map<String, Any> {
            return mapOf("user_id" to userId, "value" to topUpValue)
        }

        override fun firebaseParamsBuilder(): Bundle {
            // Reuses the map from the other builder, so both outputs always carry the same keys.
            // user_id becomes a string in the Bundle.
            return yandexParamsBuilder().constructBundle()
        }
    }

    /**
     * Mirrors TopUpSuccess under the error name.
     */
    class TopUpError(
        private val userId: Int,
        private val topUpValue: String,
    ) : Event(
        eventName = "FillUpBalanceError"
    ) {

        override fun yandexParamsBuilder(): Map<String, Any> {
            return mapOf("user_id" to userId, "value" to topUpValue)
        }

        override fun firebaseParamsBuilder(): Bundle {
            return yandexParamsBuilder().constructBundle()
        }
    }

    /**
     * advert_id is stored as a String, so params never drops it. The eventCategory value is fixed.
     */
    class RecombeeDetailView(advertId: Int, recombeeSource: String) :
        Event(
            "index_advert_click",
            param = params("advert_id" to advertId.toString(), "eventCategory" to "User_mobile", "eventLabel" to recombeeSource)
        )

    /**
     * The ad type string goes in through mapOf unchanged.
     */
    class YandexAdClick(adType: String) :
        Event(
            "YandexAdClick",
            param = mapOf("ad_type" to adType)
        )

    class ZeelmeClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "ZeelmeClick",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
            ),
        ),
        CategoryLevel

    /**
     * Name only.
     */
    object SendReport :
        Event(
            "SendReport"
        )

    /**
     * A data object, so it gets a readable toString, unlike the plain objects. It holds the same
     * null-valued Favourites key as the objects above.
     */
    data object PushShowFavouriteSearchResults :
        Event(
            "ShowFavouriteSearchResultsPush",
            param = params("Favourites" to null)
        )

    object ShowFavouriteSearchResultsButton :
        Event(
            "ShowFavouriteSearchResultsButton",
            param = params("Favourites" to null)
        )

    /**
     * Sends "push_click" with target and label. The PushClick objects further down reuse that name
     * with only a page key.
     */
    data class PushClick(
        private val target: String,
        private val label: String,
    ) : Event(
        "push_click", mapOf("target" to target, "label" to label)
    )

    /**
     * The event name is built from lang in lower case, so lang "EN" gives
     * "translate_chat_click_en". The parameters come from getChatTranslateParams.
     */
    data class ChatTranslateClick(
        private val lang: String,
        private val isSuccess: Boolean,
    ) : Event(
        "translate_chat_click_${lang.lowercase()}",
        getChatTranslateParams(isSuccess)
    )

    /**
     * Helpers for the builders and constructors above. params is public, and the rest are private
     * to Event and its nested classes.
     */
    companion object {

        /**
         * Used only by EditAdOpen. advert_id goes in with putInt, and the category slugs are
         * joined with "/".
         */
        private fun getFirebaseEditAdParams(advertId: Int, categories: List<Category>) : Bundle {
            return Bundle().apply {
                putInt("advert_id", advertId)
                putString("category", categories.joinToString("/") { it.slug })
            }
        }

        // Nests the params under the category slugs, the first parent being the outermost key.
        private fun getYandexCategoryParams(
            parents: List<Category>,
            params: Map<String, Any?>,
        ): Map<String, Any?> {
            // Parents [a, b, c] with params P give {a={b={c=P}}}. The map is rebuilt at each outer
            // level, and the innermost one is mutable only at the first step.
            var paramsYaNested = mutableMapOf<String, Any?>()
            parents.reversed().forEachIndexed { i, category ->
                if (i == 0) {
                    // The last parent's slug receives the caller's map itself, not a copy.
                    paramsYaNested[category.slug] = params
                } else {
                    // Each outer parent wraps the map built so far, replacing the variable so that
                    // the newest map is the outermost.
                    paramsYaNested = mutableMapOf(
                        category.slug to paramsYaNested
                    )
                }
            }
            // With an empty parents list, the loop never runs and an empty map is returned, so the
            // params are not sent.
            return paramsYaNested
        }

        // Skips pairs whose value is the Int 0 or -1.
        fun <K, V> params(vararg pairs: Pair<K, V>): Map<K, V> {
            // Only Int values are tested. params("a" to 0, "b" to 5, "c" to 0L, "d" to null)
            // returns {b=5, c=0, d=null}, because a Long, a null or a String "0" is never dropped.
            // On duplicate keys, toMap keeps the last pair.
            return pairs
                .filterNot { it.second is Int && (it.second == 0 || it.second == -1) }
                .toMap()
        }

        /**
         * Every entry is written with putString. Numbers, booleans, nested maps and nulls all
         * become their toString text, so a null value becomes "null".
         */
        private fun Map<String, Any?>.constructBundle(): Bundle {
            return Bundle().apply {
                this@constructBundle.forEach { (t, u) -> putString(t, u.toString()) }
            }
        }

        private fun getChatTranslateParams(isSuccess: Boolean): Map<String, Any?> {
            // The eventLabel is "success" for true and "error" for false. The eventCategory value
            // is fixed.
            return mapOf("eventCategory" to "User_mobile", "eventLabel" to if (isSuccess) "success" else "error")
        }
    }

    /**
     * Push data objects carry only names, like the plain objects, but with a readable toString.
     */
    data object PushSystemEnabled: Event(
        eventName = "push_system_enabled"
    )

    data object PushToggleInteracted: Event(
        eventName = "push_toggle_interacted"
    )

    /**
     * isShown goes in through mapOf as a Boolean. The Firebase builder sends it as the string
     * "true" or "false".
     */
    data class SavedSearchBannerShown(private val isShown: Boolean): Event(
        eventName = "saved_search_banner_shown",
        param = mapOf("is_shown" to isShown)
    )

    /**
     * Same two keys as PushClick under "push_received". The insertion order is label then target,
     * the reverse of PushClick.
     */
    data class PushReceived(
        private val label: String,
        private val target: String,
    ) : Event(
        "push_received", mapOf("label" to label, "target" to target)
    )

    /**
     * One of several objects sending "push_click" with a fixed page string, not PushClick's target
     * and label.
     */
    data object PushClickHistoryAd: Event(
        eventName = "push_click",
        param = mapOf("page" to "History Ad")
    )

    /**
     * Sends the name "PostAdNew", the same name as the PostAdNew object, but with a page key that
     * the object does not have.
     */
    data object PushClickPostAd: Event(
        eventName = "PostAdNew",
        param = mapOf("page" to "Post Ad")
    )

    data object PushClickMessage: Event(
        eventName = "push_click",
        param = mapOf("page" to "Message")
    )

    data object PushClickMyAds: Event(
        eventName = "push_click",
        param = mapOf("page" to "MyAds")
    )

    data object PushClickPayments: Event(
        eventName = "push_click",
        param = mapOf("page" to "My payments")
    )

    data object PushClickSettings: Event(
        eventName = "push_click",
        param = mapOf("page" to "Settings")
    )

    data object PushClickRecommendation: Event(
        eventName = "push_click",
        param = mapOf("page" to "Recommendation")
    )

    data object PushClickNewBuildings: Event(
        eventName = "push_click",
        param = mapOf("page" to "New Buildings")
    )

    /**
     * Name only.
     */
    data object BeforeShowFirstSavedSearchNotification: Event("before_first_saved_search_dialog")

    /**
     * The Chat objects each hold the key Chat with a null value. BlockChatUser passes it by name
     * and the others positionally, with the same result.
     */
    object HideChat : Event("HideChat", params("Chat" to null))

    object ShowChat : Event("ShowChat", params("Chat" to null))

    object ShowAdminChat : Event("ShowAdminChat", params("Chat" to null))

    object SendChatMessage : Event("SendChatMessage", params("Chat" to null))

    object SendAdminChatMessage : Event("SendAdminChatMessage", params("Chat" to null))

    object SendChatImage : Event("SendChatImage", params("Chat" to null))

    object SendAdminChatImage : Event("SendAdminChatImage", params("Chat" to null))

    object BlockChatUser : Event("BlockChatUser", param = params("Chat" to null))

    object ChatSellerReply: Event("ChatSellerReply", params("Chat" to null))

    /**
     * Pay pressed in the payment sheet of a recommended paid service (VAS) for an advert.
     */
    class VasRecPaymentSheetPayClicked(
        adId: Long,
        vasType: String,
        daysSelected: Int,
        daysLabel: String,
        source: String,
    ) : Event(
        eventName = "vas_rec_payment_sheet_pay_clicked",
        param = params(
            "ad_id" to adId,
            "vas_type" to vasType,
            "days_selected" to daysSelected,
            "days_label" to daysLabel,
            "source" to source,
        ),
    )

    /**
     * A recommended paid service (VAS) was bought for an advert.
     */
    class VasRecPurchaseCompleted(
        adId: Long,
        vasType: String,
        payValue: Double,
        daysCount: Int,
        source: String,
    ) : Event(
        eventName = "vas_rec_purchase_completed",
        param = params(
            "ad_id" to adId,
            "vas_type" to vasType,
            "pay_value" to payValue,
            "days_count" to daysCount,
            "source" to source,
        ),
    )
}
