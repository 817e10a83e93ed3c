/*
 * Turns seller-cabinet screen actions into analytics events and passes them to the injected
 * EventTracker. Most public methods pick an Analytics.Page, an EventName constant and a small
 * parameter map, then call the private page-based logEvent. That overload forwards the page's name
 * and location to the String overload, which nests the map under "event_parametres" next to "page"
 * and "page_location" in a SellerCabinetEvent and logs it as ANALYTICS4. The two VAS methods skip
 * this path and log their own Event types directly, while the toast and dialog methods pass a raw
 * page string whose location is derived. The class keeps no state besides the tracker, so calls
 * can come in any order.
 */
package tj.somon.somontj.statistic

import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Bound as a single shared instance; the only field is the tracker, so sharing it carries no state
 * from one call to the next.
 */
@Singleton
class SellerCabinetAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker
) : SellerCabinetAnalytics {

    /**
     * PAGE_LOAD is also logged for the promotion hub, package apply and wallet apply pages, so
     * only the "page" field tells these loads apart.
     */
    override fun trackMyAdsPageLoad(adsTotalCount: Int, hasActiveFilters: Boolean) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.PAGE_LOAD,
            mapOf(
                "ads_total_count" to adsTotalCount,
                "has_active_filters" to hasActiveFilters
            )
        )
    }

    override fun trackOpenCabinet() {
        // Even with no parameters, the outer map still carries "event_parametres", here mapped to
        // an empty map, so consumers always find that key.
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.OPEN_CABINET, emptyMap())
    }

    override fun trackMyAdsScrollingDown(depthPage: Int) {
        // Each call produces exactly one event, since nothing here throttles or removes
        // duplicates; the caller decides how often depthPage is reported.
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.SCROLLING_DOWN,
            mapOf("depth_page" to depthPage)
        )
    }

    override fun trackAdCardClick(advertId: Long, adStatus: String?, position: Int) {
        // buildMap keeps insertion order and lets optional keys be skipped instead of sent as
        // null; for example, advertId 42, adStatus null and position 3 give {advert_id=42,
        // position=3}.
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.AD_CARD_CLICK,
            buildMap {
                // Param.AD_ID sends the key "advert_id", and every advert id in this class uses
                // it, so events from different pages can be joined on one key.
                put(Param.AD_ID, advertId)
                // A null status leaves out the key entirely, so consumers have to treat a missing
                // "ad_status" as unknown.
                adStatus?.let { put("ad_status", it) }
                put("position", position)
            }
        )
    }

    override fun trackEmptyStateView(emptyType: String) {
        // emptyType is sent as the caller gives it; no set of allowed values is checked here.
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.EMPTY_STATE_VIEW,
            mapOf("empty_type" to emptyType)
        )
    }

    override fun trackErrorView(errorType: String, errorCode: String) {
        // errorCode is a required String here, unlike the bulk, package and wallet error events,
        // where a null code drops the key.
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.ERROR_VIEW,
            mapOf(
                "error_type" to errorType,
                "error_code" to errorCode
            )
        )
    }

    override fun trackRetryClick(errorType: String) {
        // Uses the same "error_type" key as trackErrorView, so a retry can be matched to the error
        // view that came before it.
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.RETRY_CLICK,
            mapOf("error_type" to errorType)
        )
    }

    override fun trackBackClick() {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.BACK_CLICK, emptyMap())
    }

    /**
     * selectedCount is the caller's count after the selection changes; this class does not keep or
     * compute a selection.
     */
    override fun trackSelectAd(advertId: Long, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.SELECT_AD,
            mapOf(
                Param.AD_ID to advertId,
                "selected_count" to selectedCount
            )
        )
    }

    override fun trackSelectAllClick(selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.SELECT_ALL_CLICK,
            mapOf("selected_count" to selectedCount)
        )
    }

    override fun trackDeselectAllClick() {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS, EventName.DESELECT_ALL_CLICK, emptyMap())
    }

    /**
     * The bulk-action events (click, confirm, cancel, success, error) all carry the same "action"
     * key, so one action can be followed through the flow; cancel and error carry no count.
     */
    override fun trackBulkActionClick(action: String, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.BULK_ACTION_CLICK,
            mapOf(
                Param.ACTION to action,
                "selected_count" to selectedCount
            )
        )
    }

    override fun trackBulkActionConfirm(action: String, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.BULK_ACTION_CONFIRM,
            mapOf(
                Param.ACTION to action,
                "selected_count" to selectedCount
            )
        )
    }

    /**
     * Only the action is recorded on cancel, so the selection size at that point has to come from
     * the earlier click or confirm event.
     */
    override fun trackBulkActionCancel(action: String) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.BULK_ACTION_CANCEL,
            mapOf(Param.ACTION to action)
        )
    }

    override fun trackBulkActionSuccess(action: String, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.BULK_ACTION_SUCCESS,
            mapOf(
                Param.ACTION to action,
                "selected_count" to selectedCount
            )
        )
    }

    /**
     * A null errorCode omits "error_code", leaving just the action in the parameters.
     */
    override fun trackBulkActionError(action: String, errorCode: String?) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.BULK_ACTION_ERROR,
            buildMap {
                put(Param.ACTION, action)
                errorCode?.let { put("error_code", it) }
            }
        )
    }

    /**
     * undoToken is passed through unchanged; nothing here checks it against an earlier bulk
     * action.
     */
    override fun trackUndoClick(action: String, undoToken: String) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.UNDO_CLICK,
            mapOf(
                Param.ACTION to action,
                "undo_token" to undoToken
            )
        )
    }

    override fun trackFilterChipClick(filterType: String) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.FILTER_CHIP_CLICK,
            mapOf(Param.FILTER_TYPE to filterType)
        )
    }

    /**
     * Sends the value just picked along with the running count, so each toggle inside a filter
     * produces its own event before any apply.
     */
    override fun trackFilterOptionSelect(filterType: String, selectedValue: String, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.FILTER_OPTION_SELECT,
            mapOf(
                Param.FILTER_TYPE to filterType,
                "selected_value" to selectedValue,
                "selected_count" to selectedCount
            )
        )
    }

    /**
     * selectedValues is stored as a List rather than a joined string, so the nested map holds a
     * collection value and its final form is left to the tracker.
     */
    override fun trackFilterApply(filterType: String, selectedValues: List<String>, adsTotalCount: Int?) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.FILTER_APPLY,
            buildMap {
                put(Param.FILTER_TYPE, filterType)
                put("selected_values", selectedValues)
                // A null total leaves out "ads_total_count", for example when the filtered count
                // is not yet known when this event fires.
                adsTotalCount?.let { put("ads_total_count", it) }
            }
        )
    }

    override fun trackFilterReset(filterType: String) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.FILTER_RESET,
            mapOf(Param.FILTER_TYPE to filterType)
        )
    }

    /**
     * Sort uses Param.SORT_KEY and nothing else, and carries no result count.
     */
    override fun trackSortSelect(sortKey: String) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.SORT_SELECT,
            mapOf(Param.SORT_KEY to sortKey)
        )
    }

    /**
     * The "more filters" events are logged on the separate MY_ADS_FILTERS page, not on MY_ADS like
     * the chip filters above.
     */
    override fun trackMoreFiltersOpen() {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS_FILTERS, EventName.MORE_FILTERS_OPEN, emptyMap())
    }

    override fun trackMoreFiltersApply(
        keywordSet: Boolean,
        locationSet: Boolean,
        phoneSet: Boolean,
        priceRangeSet: Boolean,
        adsTotalCount: Int?
    ) {
        // All four flags are always sent and only the count is optional; for example, keyword and
        // price set with a null count gives {keyword_set=true, location_set=false,
        // phone_set=false, price_range_set=true}.
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS_FILTERS,
            EventName.MORE_FILTERS_APPLY,
            buildMap {
                put("keyword_set", keywordSet)
                put("location_set", locationSet)
                put("phone_set", phoneSet)
                put("price_range_set", priceRangeSet)
                adsTotalCount?.let { put("ads_total_count", it) }
            }
        )
    }

    override fun trackMoreFiltersReset() {
        logEvent(Analytics.Page.SELLER_CABINET_MY_ADS_FILTERS, EventName.MORE_FILTERS_RESET, emptyMap())
    }

    /**
     * Both phrase strings are sent every time, even when empty or equal, and only the advert count
     * may be left out.
     */
    override fun trackKeywordSearch(phrase: String, phraseLast: String, numberOfAdverts: Int?) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS_FILTERS,
            EventName.KEYWORD_SEARCH,
            buildMap {
                put("phrase", phrase)
                put("phrase_last", phraseLast)
                numberOfAdverts?.let { put("number_of_adverts", it) }
            }
        )
    }

    /**
     * Logged on MY_ADS because promotion is entered from the ad list; source tells which control
     * was used.
     */
    override fun trackPromotionEntryClick(source: String, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_MY_ADS,
            EventName.PROMOTION_ENTRY_CLICK,
            mapOf(
                "source" to source,
                "selected_count" to selectedCount
            )
        )
    }

    /**
     * Package and service counts go in as given, so a zero count is still sent and not omitted.
     */
    override fun trackPromotionHubPageLoad(packagesCount: Int, servicesCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PROMOTION_HUB,
            EventName.PAGE_LOAD,
            mapOf(
                "packages_count" to packagesCount,
                "services_count" to servicesCount
            )
        )
    }

    /**
     * packageName is sent next to packageId; position is left out when null, for example when the
     * package is not shown in a list.
     */
    override fun trackPackageSelect(packageId: Long, packageName: String, position: Int?) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PROMOTION_HUB,
            EventName.PACKAGE_SELECT,
            buildMap {
                put("package_id", packageId)
                put("package_name", packageName)
                position?.let { put("position", it) }
            }
        )
    }

    /**
     * Same optional-position rule as trackPackageSelect, keyed by service type instead of a
     * package id.
     */
    override fun trackWalletServiceSelect(serviceType: String, position: Int?) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PROMOTION_HUB,
            EventName.WALLET_SERVICE_SELECT,
            buildMap {
                put("service_type", serviceType)
                position?.let { put("position", it) }
            }
        )
    }

    /**
     * The page is chosen from source: two of the five known sources map to wallet apply, two to
     * package apply and one to the promotion hub, and any other string, including an empty one,
     * falls back to MY_ADS. For example, "package_limit_exceeded" is logged on PACKAGE_APPLY.
     */
    override fun trackTopupEntryClick(source: String, deficit: Double?) {
        val page = when (source) {
            "promotion_hub" -> Analytics.Page.SELLER_CABINET_PROMOTION_HUB
            "wallet_apply" -> Analytics.Page.SELLER_CABINET_WALLET_APPLY
            "package_apply" -> Analytics.Page.SELLER_CABINET_PACKAGE_APPLY
            "wallet_pricing_sheet" -> Analytics.Page.SELLER_CABINET_WALLET_APPLY
            "package_limit_exceeded" -> Analytics.Page.SELLER_CABINET_PACKAGE_APPLY
            else -> Analytics.Page.SELLER_CABINET_MY_ADS
        }
        logEvent(
            page,
            EventName.TOPUP_ENTRY_CLICK,
            buildMap {
                // The raw source is always kept in the parameters, so sources that share a page
                // can still be told apart.
                put("source", source)
                // deficit is optional and is sent as a Double when present; nothing here checks
                // its sign.
                deficit?.let { put("deficit", it) }
            }
        )
    }

    /**
     * availableSlots is what the page opened with; trackPackageLimitExceededView later reports it
     * against the requested count.
     */
    override fun trackPackageApplyPageLoad(packageId: Long, availableSlots: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PACKAGE_APPLY,
            EventName.PAGE_LOAD,
            mapOf(
                "package_id" to packageId,
                "available_slots" to availableSlots
            )
        )
    }

    override fun trackPackageAdSelect(packageId: Long, advertId: Long, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PACKAGE_APPLY,
            EventName.PACKAGE_AD_SELECT,
            mapOf(
                "package_id" to packageId,
                Param.AD_ID to advertId,
                "selected_count" to selectedCount
            )
        )
    }

    /**
     * The package apply flow goes start, confirm with a duration, then success or error, all on
     * PACKAGE_APPLY and keyed by "package_id", the literal key every package event uses.
     */
    override fun trackPackageApplyStart(packageId: Long, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PACKAGE_APPLY,
            EventName.PACKAGE_APPLY_START,
            mapOf(
                "package_id" to packageId,
                "selected_count" to selectedCount
            )
        )
    }

    override fun trackPackageApplyConfirm(packageId: Long, selectedCount: Int, duration: String) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PACKAGE_APPLY,
            EventName.PACKAGE_APPLY_CONFIRM,
            mapOf(
                "package_id" to packageId,
                "selected_count" to selectedCount,
                "duration" to duration
            )
        )
    }

    /**
     * remainingSlots is optional; it is left out when null, so a reported 0 means the package has
     * no slots left.
     */
    override fun trackPackageApplySuccess(
        packageId: Long,
        selectedCount: Int,
        remainingSlots: Int?
    ) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PACKAGE_APPLY,
            EventName.PACKAGE_APPLY_SUCCESS,
            buildMap {
                put("package_id", packageId)
                put("selected_count", selectedCount)
                remainingSlots?.let { put("remaining_slots", it) }
            }
        )
    }

    /**
     * Either error field may be null, and each is left out on its own, so this event can carry
     * only "package_id".
     */
    override fun trackPackageApplyError(packageId: Long, errorCode: String?, errorMessage: String?) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PACKAGE_APPLY,
            EventName.PACKAGE_APPLY_ERROR,
            buildMap {
                put("package_id", packageId)
                errorCode?.let { put("error_code", it) }
                errorMessage?.let { put("error_message", it) }
            }
        )
    }

    /**
     * Both numbers are sent as the caller gives them; this method does not check that requested is
     * larger than availableSlots.
     */
    override fun trackPackageLimitExceededView(
        packageId: Long,
        availableSlots: Int,
        requested: Int
    ) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PACKAGE_APPLY,
            EventName.PACKAGE_LIMIT_EXCEEDED_VIEW,
            mapOf(
                "package_id" to packageId,
                "available_slots" to availableSlots,
                "requested" to requested
            )
        )
    }

    /**
     * optionType records which way out of the limit dialog was chosen; it is sent with the package
     * it applies to.
     */
    override fun trackLimitOptionSelect(optionType: String, packageId: Long) {
        logEvent(
            Analytics.Page.SELLER_CABINET_PACKAGE_APPLY,
            EventName.LIMIT_OPTION_SELECT,
            mapOf(
                "option_type" to optionType,
                "package_id" to packageId
            )
        )
    }

    /**
     * walletBalance is taken when the page loads and may differ from the balance later sent with
     * trackWalletApplyStart.
     */
    override fun trackWalletApplyPageLoad(serviceType: String, walletBalance: Double) {
        logEvent(
            Analytics.Page.SELLER_CABINET_WALLET_APPLY,
            EventName.PAGE_LOAD,
            mapOf(
                "service_type" to serviceType,
                "wallet_balance" to walletBalance
            )
        )
    }

    /**
     * Wallet ad selection mirrors trackPackageAdSelect but is keyed by service type instead of a
     * package id.
     */
    override fun trackWalletAdSelect(serviceType: String, advertId: Long, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_WALLET_APPLY,
            EventName.WALLET_AD_SELECT,
            mapOf(
                "service_type" to serviceType,
                Param.AD_ID to advertId,
                "selected_count" to selectedCount
            )
        )
    }

    /**
     * Opening pricing is logged with the current selection size, before any period is chosen.
     */
    override fun trackWalletPricingOpen(serviceType: String, selectedCount: Int) {
        logEvent(
            Analytics.Page.SELLER_CABINET_WALLET_APPLY,
            EventName.WALLET_PRICING_OPEN,
            mapOf(
                "service_type" to serviceType,
                "selected_count" to selectedCount
            )
        )
    }

    /**
     * price and totalPrice both come from the caller; totalPrice is not worked out here from price
     * and the selection.
     */
    override fun trackPeriodSelect(serviceType: String, period: String, price: Double, totalPrice: Double) {
        logEvent(
            Analytics.Page.SELLER_CABINET_WALLET_APPLY,
            EventName.PERIOD_SELECT,
            mapOf(
                "service_type" to serviceType,
                "period" to period,
                "price" to price,
                "total_price" to totalPrice
            )
        )
    }

    /**
     * hasEnoughFunds is sent as the caller gives it and is not derived here; for example,
     * totalPrice 120.0 with walletBalance 100.0 can still be logged with true.
     */
    override fun trackWalletApplyStart(
        serviceType: String,
        period: String,
        totalPrice: Double,
        walletBalance: Double,
        selectedCount: Int,
        hasEnoughFunds: Boolean
    ) {
        logEvent(
            Analytics.Page.SELLER_CABINET_WALLET_APPLY,
            EventName.WALLET_APPLY_START,
            mapOf(
                "service_type" to serviceType,
                "period" to period,
                "total_price" to totalPrice,
                "wallet_balance" to walletBalance,
                "selected_count" to selectedCount,
                "has_enough_funds" to hasEnoughFunds
            )
        )
    }

    override fun trackWalletApplySuccess(
        serviceType: String,
        period: String,
        totalPrice: Double,
        selectedCount: Int
    ) {
        logEvent(
            Analytics.Page.SELLER_CABINET_WALLET_APPLY,
            EventName.WALLET_APPLY_SUCCESS,
            mapOf(
                "service_type" to serviceType,
                "period" to period,
                "total_price" to totalPrice,
                "selected_count" to selectedCount
            )
        )
    }

    /**
     * A null errorCode is left out, so only the service type is certain on wallet errors.
     */
    override fun trackWalletApplyError(serviceType: String, errorCode: String?) {
        logEvent(
            Analytics.Page.SELLER_CABINET_WALLET_APPLY,
            EventName.WALLET_APPLY_ERROR,
            buildMap {
                put("service_type", serviceType)
                errorCode?.let { put("error_code", it) }
            }
        )
    }

    override fun trackVasPaymentSheetPayClicked(
        adId: Long,
        vasType: String,
        periodDays: Int,
        periodLabel: String
    ) {
        // Skips the SellerCabinetEvent wrapper: the fields go straight into a typed Event with no
        // page or nested parameters. periodDays becomes daysSelected and periodLabel becomes
        // daysLabel, and source is a fixed literal.
        eventTracker.logEvent(
            Event.VasRecPaymentSheetPayClicked(
                adId = adId,
                vasType = vasType,
                daysSelected = periodDays,
                daysLabel = periodLabel,
                source = "jacars",
            ),
            AnalyticsType.ANALYTICS4,
        )
    }

    override fun trackVasPurchaseCompleted(
        adId: Long,
        vasType: String,
        payValue: Double,
        periodDays: Int
    ) {
        // Here periodDays becomes daysCount, not daysSelected as in the pay-click event, so the
        // two VAS events name the period field differently.
        eventTracker.logEvent(
            Event.VasRecPurchaseCompleted(
                adId = adId,
                vasType = vasType,
                payValue = payValue,
                daysCount = periodDays,
                source = "jacars",
            ),
            AnalyticsType.ANALYTICS4,
        )
    }

    /**
     * Takes the page as a raw string, not an Analytics.Page, so the String overload fills in the
     * default location; for example, page "my_ads" is logged with page_location "/my_ads".
     */
    override fun trackToastShow(page: String, messageType: String, action: String?) {
        logEvent(
            page,
            EventName.TOAST_SHOW,
            buildMap {
                put("message_type", messageType)
                // Uses the shared action key only when an action is given, so a toast with no
                // button carries just its message type.
                action?.let { put(Param.ACTION, it) }
            }
        )
    }

    /**
     * Same raw-page path as trackToastShow, so the location comes from the default "/" + page
     * rule.
     */
    override fun trackDialogView(page: String, dialogType: String) {
        logEvent(
            page,
            EventName.DIALOG_VIEW,
            mapOf("dialog_type" to dialogType)
        )
    }

    /**
     * reason is sent as given; this method does not check that a dialog view was logged before the
     * dismissal.
     */
    override fun trackDialogDismiss(page: String, dialogType: String, reason: String) {
        logEvent(
            page,
            EventName.DIALOG_DISMISS,
            mapOf(
                "dialog_type" to dialogType,
                "reason" to reason
            )
        )
    }

    /**
     * Overload used by every page-based tracker; it only reads two properties of Analytics.Page
     * and adds nothing more.
     */
    private fun logEvent(
        page: Analytics.Page,
        eventName: String,
        params: Map<String, Any?>
    ) {
        // Passes page.location explicitly, so the "/" + pageName default is never used for typed
        // pages.
        logEvent(page.pageName, eventName, params, page.location)
    }

    /**
     * Shared sink for all page-based and raw-page events; location defaults to the page name with
     * a leading slash.
     */
    private fun logEvent(
        pageName: String,
        eventName: String,
        params: Map<String, Any?>,
        location: String = "/$pageName"
    ) {
        // The caller's params stay one level down under "event_parametres" and are not merged with
        // "page" and "page_location", so a param named "page" cannot overwrite the page field.
        val event = SellerCabinetEvent(
            eventName = eventName,
            param = mapOf(
                "page" to pageName,
                "page_location" to location,
                "event_parametres" to params
            )
        )
        // Every event built in this class goes to ANALYTICS4; no other analytics type is used
        // here.
        eventTracker.logEvent(event, AnalyticsType.ANALYTICS4)
    }

    /**
     * These string values are what gets sent as event names, so renaming a value changes the
     * logged data, while renaming a constant does not.
     */
    private object EventName {
        /**
         * One name shared by four pages; the "page" field is what separates them.
         */
        const val PAGE_LOAD = "page_load"
        const val OPEN_CABINET = "open_cabinet"
        const val SCROLLING_DOWN = "scrolling_down"
        const val AD_CARD_CLICK = "ad_card_click"
        const val EMPTY_STATE_VIEW = "empty_state_view"
        const val ERROR_VIEW = "error_view"
        const val RETRY_CLICK = "retry_click"
        const val BACK_CLICK = "back_click"

        /**
         * Selection and bulk-action names used on the MY_ADS page.
         */
        const val SELECT_AD = "select_ad"
        const val SELECT_ALL_CLICK = "select_all_click"
        const val DESELECT_ALL_CLICK = "deselect_all_click"
        const val BULK_ACTION_CLICK = "bulk_action_click"
        const val BULK_ACTION_CONFIRM = "bulk_action_confirm"
        const val BULK_ACTION_CANCEL = "bulk_action_cancel"
        const val BULK_ACTION_SUCCESS = "bulk_action_success"
        const val BULK_ACTION_ERROR = "bulk_action_error"
        const val UNDO_CLICK = "undo_click"

        /**
         * Quick-filter and sort names, also on MY_ADS.
         */
        const val FILTER_CHIP_CLICK = "filter_chip_click"
        const val FILTER_OPTION_SELECT = "filter_option_select"
        const val FILTER_APPLY = "filter_apply"
        const val FILTER_RESET = "filter_reset"
        const val SORT_SELECT = "sort_select"

        /**
         * Names for the extended-filters page.
         */
        const val MORE_FILTERS_OPEN = "more_filters_open"
        const val MORE_FILTERS_APPLY = "more_filters_apply"
        const val MORE_FILTERS_RESET = "more_filters_reset"
        const val KEYWORD_SEARCH = "keyword_search"

        /**
         * Entry points into promotion, including top-up, which may be logged on several pages.
         */
        const val PROMOTION_ENTRY_CLICK = "promotion_entry_click"
        const val PACKAGE_SELECT = "package_select"
        const val WALLET_SERVICE_SELECT = "wallet_service_select"
        const val TOPUP_ENTRY_CLICK = "topup_entry_click"

        /**
         * Package apply flow names, all logged on PACKAGE_APPLY.
         */
        const val PACKAGE_APPLY_START = "package_apply_start"
        const val PACKAGE_AD_SELECT = "package_ad_select"
        const val PACKAGE_APPLY_CONFIRM = "package_apply_confirm"
        const val PACKAGE_APPLY_SUCCESS = "package_apply_success"
        const val PACKAGE_APPLY_ERROR = "package_apply_error"
        const val PACKAGE_LIMIT_EXCEEDED_VIEW = "package_limit_exceeded_view"
        const val LIMIT_OPTION_SELECT = "limit_option_select"

        /**
         * Wallet apply flow names, all logged on WALLET_APPLY.
         */
        const val WALLET_AD_SELECT = "wallet_ad_select"
        const val WALLET_PRICING_OPEN = "wallet_pricing_open"
        const val PERIOD_SELECT = "period_select"
        const val WALLET_APPLY_START = "wallet_apply_start"
        const val WALLET_APPLY_SUCCESS = "wallet_apply_success"
        const val WALLET_APPLY_ERROR = "wallet_apply_error"

        /**
         * Names for the raw-page toast and dialog events.
         */
        const val TOAST_SHOW = "toast_show"
        const val DIALOG_VIEW = "dialog_view"
        const val DIALOG_DISMISS = "dialog_dismiss"
    }

    /**
     * Holds a few keys used by the trackers, while most other keys are inline literals, so a key
     * rename has to update both the constants and the literals.
     */
    private object Param {
        const val ACTION = "action"
        /**
         * The constant is AD_ID but the key sent is "advert_id".
         */
        const val AD_ID = "advert_id"
        const val FILTER_TYPE = "filter_type"
        const val SORT_KEY = "sort_key"
    }
}
