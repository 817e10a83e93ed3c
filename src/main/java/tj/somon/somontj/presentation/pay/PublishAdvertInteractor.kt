/*
 * Drives the screen where the user picks a paid placement (premium, top or regular) for one of
 * their own adverts. loadContent fetches the profile, then the advert, then loads related data in
 * parallel, then fetches tariffs. The result fills the premium, top, regular and publish-block
 * sections of the view. Fields keep what was loaded and the tariff currently chosen in each
 * section. Click handlers read these fields, log analytics events and pass a tariff plus its slug
 * to the injected paymentHandler. Every subscription goes into one CompositeDisposable, which
 * dispose() clears.
 */
package tj.somon.somontj.presentation.pay

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.model.advert.PublishType
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * Built through Factory with assisted injection: the view, payment callback, advert id and
 * placement flag are supplied by the caller, and the rest come from the dependency graph.
 */
class PublishAdvertInteractor @AssistedInject constructor(
    private val cityInteractor: CityInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val advertInteractor: AdvertInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val profileInteractor: ProfileInteractor,
    private val schedulers: SchedulersProvider,
    private val eventTracker: EventTracker,
    @Assisted private val view: PublishAdvertView,
    @Assisted private val paymentHandler: (TariffEntity, String, () -> Unit, () -> Unit) -> Unit,
    @Assisted private val advertId: Int,
    @Assisted private val needsPlacement: Boolean

) {

    /**
     * Holds the subscriptions from loadContent and transactionReject so that dispose() can cancel
     * any that are still running.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Registers a subscription with compositeDisposable so dispose() cancels it.
     */
    private fun Disposable.connect() {
        compositeDisposable.add(this)
    }

    /**
     * clear() keeps the container open, so loadContent can still be called and tracked after this.
     */
    fun dispose() {
        compositeDisposable.clear()
    }

    /**
     * Per-slug results of getTariffsSingle. When the advert has no ADD block, only the premium and
     * top parts are filled, and payments and adsCountRegular keep their empty defaults.
     */
    private class Tariffs {
        var premiums: List<TariffEntity> = listOf()
        /**
         * Starts as a fresh instance rather than null; getTariffsSingle always overwrites it with
         * the value returned by the payment call.
         */
        var premiumWaitingTransaction: WaitingTransactionPublish? = WaitingTransactionPublish()
        var adsCountPremium: Int = 0
        var tops: List<TariffEntity> = listOf()
        var topWaitingTransaction: WaitingTransactionPublish? = WaitingTransactionPublish()
        var adsCountTop: Int = 0
        var payments: List<TariffEntity> = listOf()
        var adsCountRegular: Int = 0
    }

    /**
     * Stays null until loadContent succeeds, so the getters below return empty lists or null
     * counts before that.
     */
    private var tariffs: Tariffs? = null
    private var profile: Profile? = null
    private var advert: MyAdvert? = null
    /**
     * The tariffs currently selected in each section. The bind methods set them to the defaults,
     * and the TariffChanged methods replace them.
     */
    private var premiumPrice: TariffEntity? = null
    private var topPrice: TariffEntity? = null
    private var regularPrice: TariffEntity? = null
    private var city: City? = null
    private var districts: List<District>? = null
    private var category: Category? = null
    fun getPremiumTariffs() = tariffs?.premiums ?: emptyList()
    fun getTopTariffs() = tariffs?.tops ?: emptyList()
    fun getPaymentTariffs() = tariffs?.payments ?: emptyList()
    /**
     * Returns null, not 0, while tariffs have not loaded.
     */
    fun getPremiumAdsCount() = tariffs?.adsCountPremium
    fun getTopAdsCount() = tariffs?.adsCountTop

    /**
     * Loads the profile, then the advert, then the related data, then the tariffs, in that order.
     * hasBlock(ADD) needs advert to be set, and it decides whether regular tariffs are requested.
     * tariffs is assigned before the bind calls, and the bind methods read city, districts and
     * category from the earlier steps.
     */
    fun loadContent() {
        val contentPublish = profileInteractor.loadProfile()
            .doOnSuccess { profile = it }
            .flatMap { advertInteractor.getMyAd(advertId) }
            .doOnSuccess { advert = it }
            .flatMap { advert ->
                val breadcrumbsSingle = categoryBreadcrumbsSingle(advert.category)
                // This, like the discount and category singles, also updates the view or a field
                // as a side effect when it succeeds.
                val cityInfoSingle = cityInfoSingle(advert.cityId, advert.cityDistricts)
                val discountSingle = getDiscount(advert)
                val categorySingle = getCategorySingle(advert.category)
                // Waits for all four. Breadcrumb errors are already turned into an empty text, but
                // a failure of city, discount or category fails the whole load and ends in
                // onError. Only the city info is passed on.
                val baseSingle = Single.zip(
                    breadcrumbsSingle,
                    cityInfoSingle,
                    discountSingle,
                    categorySingle,
                ) { _, cityInfo, _, _ -> cityInfo }

                // Placement info is requested only when needsPlacement is set. Its value reaches
                // the view through getPlacementInfo's side effect, and the zip discards it.
                if (needsPlacement) {
                    Single.zip(
                        baseSingle,
                        getPlacementInfo(advert)
                    ) { cityInfo, _ -> cityInfo }
                } else {
                    baseSingle
                }
            }
            .observeOn(schedulers.ui())
            .doOnSuccess { (city, districts) ->
                this@PublishAdvertInteractor.city = city
                // Set on the UI thread before the tariffs step, so bindPremiums, bindTops and
                // bindRegular see the loaded city and districts.
                this@PublishAdvertInteractor.districts = districts
            }
            .observeOn(schedulers.io())
            .flatMap { getTariffsSingle(hasBlock(PublishType.ADD)) }
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.showProgress(true) }
            .doFinally { view.showProgress(false) }
            .subscribeBy(
                onError = {
                    view.showContentLoadingError()
                    handleError(it)
                },
                onSuccess = {
                    tariffs = it

                    bindPremiums(it)
                    bindTops(it)
                    bindRegular(it.payments)
                    bindPublishBlock()
                }
            )
        // Registers the whole chain so dispose() can cancel a load that is still running.
        contentPublish.connect()
    }

    /**
     * Rejects a waiting transaction, then reloads the whole screen on success so the blocks show
     * the new state. Errors only show a message.
     */
    fun transactionReject(id: Long) {
        paymentInteractor.transactionReject(id)
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.showProgress(true) }
            .doFinally { view.showProgress(false) }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    loadContent()
                }
            )
            .connect()
    }

    /**
     * Does nothing until tariffs are loaded. The click is logged only if a premium tariff is
     * selected, but the dialog opens either way, with the current selection, which may be null.
     */
    fun premiumPriceClicked() =
        tariffs?.let { tariffs ->
            premiumPrice?.let {
                eventTracker.logEvent(
                    Event.TariffClick(Analytics.Page.SERVICES_PAYMENT, advertId, PremiumSlug, it.toPayStr.orEmpty(), it.price.orEmpty(), it.name.orEmpty()),
                    AnalyticsType.ANALYTICS3
                )
            }
            view.showPremiumPriceDialog(tariffs.premiums, premiumPrice)
        }

    /**
     * Stores the choice, then refreshes the button text and the affordability flag. For example, a
     * balance of 100 against a price amount of 150 gives false. A price that yields no amount also
     * counts as not enough. Without a profile, no flag is sent.
     */
    fun premiumTariffChanged(tariff: TariffEntity) {
        premiumPrice = tariff
        logTariffClckEvent(PremiumSlug, tariff)
        view.setPremiumDefaultTariff(tariff)
        view.bindPremiumPublishBtn(tariff.priceStr)
        profile?.let { p ->
            val enoughMoney = tariff.priceAmountOrNull()
                ?.let { p.balance.toBigDecimal() >= it }
                ?: false

            view.moneyEnoughToPremium(enoughMoney)
        }
    }

    /**
     * The tariff argument is used only in the first logged event. Payment uses the stored
     * premiumPrice, so nothing is paid while it is null.
     */
    fun btnPremiumPublishClicked(tariff: TariffEntity) {
        logPublishBtnEvent(PremiumSlug, tariff)
        premiumPrice?.let {
            eventTracker.logEvent(
                Event.PublishBtn(Analytics.Page.SERVICES_PAYMENT, advertId, PremiumSlug, it.toPayStr.orEmpty(), it.price.orEmpty(), it.name.orEmpty()),
                AnalyticsType.ANALYTICS3
            )
            // Both callbacks are no-ops, so nothing here reacts when the payment handler finishes.
            paymentHandler.invoke(it, PremiumSlug, {}, {})
        }
    }

    fun topPriceClicked() =
        tariffs?.let { tariffs ->
            topPrice?.let {
                eventTracker.logEvent(
                    Event.TariffClick(Analytics.Page.SERVICES_PAYMENT, advertId, TopSlug, it.toPayStr.orEmpty(), it.price.orEmpty(), it.name.orEmpty()),
                    AnalyticsType.ANALYTICS3
                )
            }
            view.showTopPriceDialog(tariffs.tops, topPrice)
        }

    fun topTariffChanged(tariff: TariffEntity) {
        topPrice = tariff
        logTariffClckEvent(TopSlug, tariff)
        view.setTopDefaultTariff(tariff)
        view.bindTopPublishBtn(tariff.priceStr)
        profile?.let { p ->
            val enoughMoney = tariff.priceAmountOrNull()
                ?.let { p.balance.toBigDecimal() >= it }
                ?: false

            view.moneyEnoughToTop(enoughMoney)
        }
    }

    /**
     * Unlike the premium path, this pays with the tariff passed in, not the stored topPrice.
     */
    fun btnTopPublishClicked(tariff: TariffEntity) {
        logPublishBtnEvent(TopSlug, tariff)
        paymentHandler.invoke(tariff, TopSlug, {}, {})
    }

    /**
     * Logs before checking tariffs. The dialog opens only after tariffs have loaded.
     */
    fun regularPriceClicked() {
        regularPrice?.let {
            eventTracker.logEvent(
                Event.TariffClick(Analytics.Page.SERVICES_PAYMENT, advertId, AddSlug, it.toPayStr.orEmpty(), it.price.orEmpty(), it.name.orEmpty()),
                AnalyticsType.ANALYTICS3
            )
        }
        tariffs?.let { tariffs ->
            view.showPaymentPriceDialog(tariffs.payments, regularPrice)
        }
    }

    /**
     * Same steps as premiumTariffChanged, applied to the regular section.
     */
    fun regularTariffChanged(tariff: TariffEntity) {
        regularPrice = tariff
        logTariffClckEvent(AddSlug, tariff)
        view.setPaymentDefaultTariff(tariff)
        view.bindRegularPublishBtn(tariff.priceStr)
        profile?.let { p ->
            val enoughMoney = tariff.priceAmountOrNull()
                ?.let { p.balance.toBigDecimal() >= it }
                ?: false

            view.moneyEnoughToPayment(enoughMoney)
        }
    }

    /**
     * An advert in a free rubric skips payment and closes the screen. Otherwise a non-null tariff
     * is logged and paid; a null tariff does nothing.
     */
    fun btnRegularPublishClicked(tariff: TariffEntity?) {
        val advert = advert
        if (advert != null && advert.isInFreeRubric) {
            logPublishBtnFreeEvent()
            this.advert?.id?.let {
                view.closeScreen()
            }
        } else if (tariff != null) {
            logPublishBtnEvent(AddSlug, tariff)
            paymentHandler.invoke(tariff, AddSlug, {}, {})
        }
    }

    /**
     * Used by the continue block that bindPublishBlock shows for NO_CHANGE; it closes the screen
     * without any payment.
     */
    fun btnPublishContinueClicked() {
        logPublishBtnFreeEvent()
        advert?.id?.let {
            view.closeScreen()
        }
    }

    /**
     * Requests the tariffs for each slug in parallel. Each response is unpacked into a tariff
     * list, a waiting transaction and an ads count. If any request fails, the zip fails and
     * loadContent reports a content error.
     */
    private fun getTariffsSingle(haveAddBlock: Boolean): Single<Tariffs> {
        return if (haveAddBlock) {
            val is3Blocks = Singles.zip(
                paymentInteractor.getTariffsForSuccess(PremiumSlug, advertId),
                paymentInteractor.getTariffsForSuccess(TopSlug, advertId),
                paymentInteractor.getTariffsForSuccess(AddSlug, advertId),
            ) { (premiumTariffs, premPublish, adsCountPremium), (topTariffs, topPublish, adsCountTop), (paymentsTariffs, addPublish, adsCountAdd) ->
                Tariffs().apply {
                    premiums = premiumTariffs
                    premiumWaitingTransaction = premPublish
                    tops = topTariffs
                    topWaitingTransaction = topPublish
                    payments = paymentsTariffs
                    this.adsCountPremium = adsCountPremium
                    this.adsCountTop = adsCountTop
                    this.adsCountRegular = adsCountAdd
                }
            }
            is3Blocks
        } else {
            val is2Blocks = Singles.zip(
                paymentInteractor.getTariffsForSuccess(PremiumSlug, advertId),
                paymentInteractor.getTariffsForSuccess(TopSlug, advertId)
            ) { (premiumTariffs, premPublish, adsCountPremium), (topTariffs, topPublish, adsCountTop) ->
                Tariffs().apply {
                    premiums = premiumTariffs
                    premiumWaitingTransaction = premPublish
                    tops = topTariffs
                    topWaitingTransaction = topPublish
                    this.adsCountPremium = adsCountPremium
                    this.adsCountTop = adsCountTop
                }
            }
            is2Blocks
        }
    }

    /**
     * Joins the parent category names with " ‣ ", so parents A and B give "A ‣ B". Errors are
     * logged and replaced by an empty text, so breadcrumbs never break loading.
     */
    private fun categoryBreadcrumbsSingle(categoryId: Int): Single<String> = categoryInteractor.getParents(categoryId)
        .map { parents -> parents.joinToString(separator = " ‣ ") { it.name } }
        .doOnError {
            Timber.e(it, "Failed to build publish breadcrumbs for categoryId=%s", categoryId)
        }
        .onErrorReturnItem("")
        .doOnSuccess { view.bindBreadcrumbs(it) }

    /**
     * City and districts load in parallel and come back as one pair, which loadContent unpacks
     * into the city and districts fields.
     */
    private fun cityInfoSingle(cityId: Int, districtsIds: List<Int>): Single<Pair<City, List<District>>> {
        val citySingle = cityInteractor.getCity(cityId).toSingle()
        val districtsSingle = cityInteractor.getDistricts(districtsIds)
        return Single.zip(citySingle, districtsSingle) { city, districts -> city to districts }
    }

    /**
     * Stores the category for the jobRubric checks in the bind methods. The error is logged
     * without its throwable and still fails the load.
     */
    private fun getCategorySingle(category: Int) = categoryInteractor.getCategory(category)
        .toSingle()
        .doOnSuccess { this.category = it }
        .doOnError { Timber.e("Error in get category single") }

    private fun getDiscount(advert: MyAdvert) = paymentInteractor.getDiscount(advert.id)
        .doOnSuccess {
            // The discount section is marked visible only when at least one discount comes back.
            val show = it.isNotEmpty()
            view.bindDiscounts(show, it)
        }

    private fun getPlacementInfo(advert: MyAdvert): Single<AdvertSuccessPlacementInfo> = paymentInteractor.getAdvertSuccessPlacement(
        advert.id
    ).doOnSuccess {
        view.bindAdvertPlacement(it)
    }

    /**
     * Hides the premium section when the advert lists no PREMIUM block or no tariffs exist.
     * Otherwise it picks the default tariff, binds the advert card with fallbacks for a missing
     * city or districts, stores the tariff as premiumPrice and checks the balance. A null category
     * counts as not a job rubric.
     */
    private fun bindPremiums(tariffs: Tariffs) {
        val premiumTariffs = tariffs.premiums
        val premiumWaitingTransaction = tariffs.premiumWaitingTransaction
        if (!hasBlock(PublishType.PREMIUM)) {
            view.hidePremiumBlock()
        } else {
            getDefaultTariff(premiumTariffs)?.let { price ->
                view.bindPremiumPublishBtn(price.priceStr)

                advert?.let {
                    view.bindPremiumAdvert(
                        it,
                        premiumWaitingTransaction,
                        city ?: City(),
                        districts ?: emptyList(),
                        category?.jobRubric == true,
                        getBlock(PublishType.PREMIUM)
                    )
                }

                premiumPrice = price
                view.setPremiumDefaultTariff(price)
                profile?.let {
                    view.moneyEnoughToPremium(isMoneyEnough(it, price))
                }
            } ?: let {
                view.hidePremiumBlock()
            }
        }
    }

    /**
     * Same flow as bindPremiums, for the top section and topPrice.
     */
    private fun bindTops(tariffs: Tariffs) {
        val topTariffs = tariffs.tops
        val topWaitingTransaction = tariffs.topWaitingTransaction
        if (!hasBlock(PublishType.TOP)) {
            view.hideTopBlock()
        } else {
            getDefaultTariff(topTariffs)?.let { top ->
                view.bindTopPublishBtn(top.priceStr)
                advert?.let {
                    view.bindTopAdvert(
                        it,
                        topWaitingTransaction,
                        city ?: City(),
                        districts ?: emptyList(),
                        category?.jobRubric == true,
                        getBlock(PublishType.TOP)
                    )
                }

                topPrice = top

                view.setTopDefaultTariff(top)
                profile?.let {
                    view.moneyEnoughToTop(isMoneyEnough(it, top))
                }
            } ?: let {
                view.hideTopBlock()
            }
        }
    }

    /**
     * Same flow for the regular section, except the card gets no waiting transaction.
     */
    private fun bindRegular(payments: List<TariffEntity>) {
        if (!hasBlock(PublishType.ADD)) {
            view.hideRegularPrice()
        } else {
            getDefaultTariff(payments)?.let { regular ->
                advert?.let {
                    view.bindRegularAdvert(it, city ?: City(), districts ?: emptyList(), category?.jobRubric == true, getBlock(PublishType.ADD))
                }

                regularPrice = regular

                view.setPaymentDefaultTariff(regular)
                view.bindRegularPublishBtn(regular.priceStr)

                profile?.let {
                    view.moneyEnoughToPayment(isMoneyEnough(it, regular))
                }
            } ?: let {
                view.hideRegularPrice()
            }
        }
    }

    /**
     * Only FREE and NO_CHANGE are bound here, because the paid types are handled by the bind
     * methods above. Each matching block entry triggers its own view call, so a repeated type
     * binds again.
     */
    private fun bindPublishBlock() {
        advert?.publishBlocks?.run {
            forEach {
                when (it.type()) {
                    PublishType.ADD -> Unit // Skipped
                    PublishType.TOP -> Unit // Skipped
                    PublishType.PREMIUM -> Unit // Skipped
                    PublishType.FREE -> advert?.let { advert -> view.bindFreeAdvert(advert, city ?: City(), districts ?: emptyList(), category?.jobRubric == true) }
                    PublishType.NO_CHANGE -> advert?.let { advert -> view.bindContinueBlock(advert) }
                }
            }
        }
    }

    /**
     * False when the advert or its block list has not been loaded.
     */
    private fun hasBlock(type: PublishType) = advert?.publishBlocks?.any { it.type() == type } ?: false

    /**
     * Returns the first block of that type, or null.
     */
    private fun getBlock(type: PublishType): PublishBlock? = advert?.publishBlocks?.firstOrNull { it.type() == type }

    /**
     * A tariff flagged isDefault wins. Otherwise the second one is used when two or more exist.
     * For example, [a, b, c] with no flag gives b, [a] gives a, and [a, b, c] with c flagged gives
     * c.
     */
    private fun getDefaultTariff(tariffs: List<TariffEntity>?): TariffEntity? {
        if (tariffs.isNullOrEmpty()) {
            return null
        }
        val standardTariff = if (tariffs.size > 1) tariffs[1] else tariffs[0]
        return tariffs.firstOrNull { it.isDefault } ?: standardTariff
    }

    /**
     * Equal amounts count as enough, so a balance of 100 against a price of 100 gives true. A
     * price that yields no amount gives false.
     */
    private fun isMoneyEnough(
        profile: Profile,
        tariff: TariffEntity
    ): Boolean {
        val price = tariff.priceAmountOrNull() ?: return false
        val balance = BigDecimal.valueOf(profile.balance)
        return balance >= price
    }

    /**
     * Logs the error, then shows the connection message for network exceptions and the server
     * message for everything else.
     */
    private fun handleError(error: Throwable) {
        Timber.e(error)
        val message = if (ErrorHandling.isNetworkException(error)) {
            R.string.connection_error
        } else {
            R.string.server_error
        }
        view.showError(message)
    }

    /**
     * Sends the same event to both analytics targets.
     */
    private fun logPublishBtnEvent(type: String, tariff: TariffEntity) {
        Event.PublishBtn(Analytics.Page.SERVICES_PAYMENT, advertId, type, tariff.toPayStr.orEmpty(), tariff.price.orEmpty(), tariff.name.orEmpty()).also { event ->
            eventTracker.logEvent(event, AnalyticsType.ANALYTICS3)
            eventTracker.logEvent(event, AnalyticsType.FLYER)
        }
    }

    private fun logPublishBtnFreeEvent() {
        Event.PublishBtnFree(Analytics.Page.SERVICES_PAYMENT).also { event ->
            eventTracker.logEvent(event, AnalyticsType.ANALYTICS3)
            eventTracker.logEvent(event, AnalyticsType.FLYER)
        }
    }

    /**
     * Logs TariffClck to ANALYTICS3 only. This is a different event from the TariffClick events
     * the price-click handlers send.
     */
    private fun logTariffClckEvent(type: String, tariff: TariffEntity) {
        Event.TariffClck(Analytics.Page.SERVICES_PAYMENT, advertId, type, tariff.toPayStr.orEmpty(), tariff.price.orEmpty(), tariff.name.orEmpty())
            .also { eventTracker.logEvent(it, AnalyticsType.ANALYTICS3) }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            view: PublishAdvertView,
            paymentHandler: (TariffEntity, String, () -> Unit, () -> Unit) -> Unit,
            advertId: Int,
            needsPlacement: Boolean,

        ): PublishAdvertInteractor
    }

    /**
     * Slugs used for tariff requests, analytics events and the paymentHandler type argument.
     */
    companion object {
        private const val AddSlug = "add"
        private const val PremiumSlug = "premium_top"
        private const val TopSlug = "top"
    }
}
