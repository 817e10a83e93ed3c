/*
 * Loads the user's own advert and the data around it, then shows the view one block for each way
 * of publishing it: premium, top, regular (paid add), free, or continue without change.
 * loadContent runs one Rx chain that fills the nullable fields profile, advert, category, city and
 * districts, then fetches the tariff lists and calls the bind methods. The bind methods and click
 * handlers read those fields, so they only bind advert blocks after that chain has set them. The
 * current tariff for each paid block is kept in regularPrice, topPrice and premiumPrice. Publish
 * clicks log analytics and pass a tariff to handlePayment.
 */
package tj.somon.somontj.presentation.pay

import com.github.terrakok.cicerone.Router
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.model.advert.PublishType
import tj.somon.somontj.model.advert.PublishType.ADD
import tj.somon.somontj.model.advert.PublishType.FREE
import tj.somon.somontj.model.advert.PublishType.NO_CHANGE
import tj.somon.somontj.model.advert.PublishType.PREMIUM
import tj.somon.somontj.model.advert.PublishType.TOP
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType.ANALYTICS3
import tj.somon.somontj.statistic.AnalyticsType.FLYER
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.BasePaymentPresenter

/**
 * These slugs name the tariff kind in tariff requests, in analytics paymentMethod fields and in
 * the type given to handlePayment.
 */
private const val SLUG_PREMIUM_TOP = "premium_top"
private const val SLUG_TOP = "top"
private const val SLUG_ADD = "add"
/**
 * Goes between consecutive category names in the breadcrumb string, never after the last one.
 */
private const val BREADCRUMBS_DELIMITER = " \u2023 "

@InjectViewState
class PublishAdvertPresenter(
    private val cityInteractor: CityInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val advertInteractor: AdvertInteractor,
    currencyRepository: CurrencyRepository,
    paymentInteractor: PaymentInteractor,
    profileInteractor: ProfileInteractor,
    private val router: Router,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker,
    private val inputAdvertId: Int,
    private val screenOpenSource: PublishScreenOpenSource,
    private val paymentAnalyticsData: PaymentAnalyticsData,
) : BasePaymentPresenter<PublishAdvertView>(
    profileInteractor,
    currencyRepository,
    paymentInteractor,
    schedulers,
    eventTracker,
) {

    /**
     * Takes only the constructor arguments that differ per screen: the advert id, the open source
     * and the payment analytics data.
     */
    interface Factory {
        fun create(
            advertId: Int,
            screenOpenSource: PublishScreenOpenSource,
            paymentAnalyticsData: PaymentAnalyticsData,
        ): PublishAdvertPresenter
    }

    /**
     * Holds the loaded tariff lists. A bare Tariffs() has empty lists, which makes
     * getDefaultTariff return null, so every paid block is hidden when tariff loading fails.
     */
    private inner class Tariffs {
        var premiums: List<TariffEntity> = emptyList()
        var tops: List<TariffEntity> = emptyList()
        var payments: List<TariffEntity> = emptyList()
        /**
         * The default is a fresh instance, not null, so after a failed tariff load the bind
         * methods still receive a non-null waiting transaction.
         */
        var premiumWaitingTransaction: WaitingTransactionPublish? = WaitingTransactionPublish()
        var topWaitingTransaction: WaitingTransactionPublish? = WaitingTransactionPublish()
    }

    /**
     * These fields are set as side effects while loadContent runs and stay null until their step
     * succeeds. The readers fall back to City(), an empty list or a hidden block when a field is
     * null.
     */
    private var profile: Profile? = null
    private var advert: MyAdvert? = null
    private var category: Category? = null
    private var city: City? = null
    private var districts: List<District>? = null
    /**
     * These hold the selected tariff per block. The bind methods set them from getDefaultTariff,
     * the TariffChanged handlers replace them, and the price dialogs and premium publish read
     * them.
     */
    private var regularPrice: TariffEntity? = null
    private var topPrice: TariffEntity? = null
    private var premiumPrice: TariffEntity? = null
    /**
     * This is set only when the whole load succeeds. premiumPriceClicked and topPriceClicked
     * return null without opening a dialog while it is null.
     */
    private var tariffs: Tariffs? = null

    /**
     * advertId is not declared in this class. Assigning it here makes it set before loadContent
     * and the analytics calls read it.
     */
    init {
        advertId = inputAdvertId
    }

    /**
     * The steps run in order: profile, then advert, then four parallel loads (breadcrumbs, city
     * info, discount, category). Only the city info from those four is kept. The advert must be
     * stored before the tariff step, because hasBlock(ADD) reads it. A failure in the city,
     * discount or category Single ends the chain, and the error is only logged. Breadcrumb and
     * tariff failures are replaced with defaults.
     */
    fun loadContent() {
        connect(
            profileInteractor.loadProfile()
                .doOnSuccess { profile = it }
                .flatMap { advertInteractor.getMyAd(advertId) }
                .doOnSuccess { advert = it }
                .flatMap { advert ->
                    Single.zip(
                        categoryBreadcrumbsSingle(advert.category),
                        cityInfoSingle(advert.cityId, advert.cityDistricts),
                        getDiscount(advert),
                        getCategorySingle(advert.category)
                    ) { _, cityInfo, _, _ -> cityInfo }
                }
                .observeOn(schedulers.ui())
                .doOnSuccess { (city, districts) ->
                    this.city = city
                    // The destructured names shadow the fields, so this. is needed to store them.
                    this.districts = districts
                }
                .observeOn(schedulers.io())
                .flatMap { getTariffsSingle(hasBlock(ADD)) }
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { tariffs ->
                        this.tariffs = tariffs
                        bindPremiums(tariffs.premiums, tariffs.premiumWaitingTransaction)
                        bindTops(tariffs.tops, tariffs.topWaitingTransaction)
                        bindRegular(tariffs.payments)
                        bindPublishBlock()
                    }
                )
        )
    }

    /**
     * The regular block is hidden when the advert has no ADD block or no tariff can be chosen.
     * Otherwise the selected tariff is stored and the button is labelled with its price.
     */
    private fun bindRegular(payments: List<TariffEntity>) {
        if (!hasBlock(ADD)) {
            viewState.hideRegularPrice()
            return
        }
        val regular = getDefaultTariff(payments) ?: run {
            viewState.hideRegularPrice()
            return
        }

        // A null advert skips only the card. The tariff is still stored and shown.
        advert?.let {
            viewState.bindRegularAdvert(
                it,
                city ?: City(),
                districts ?: emptyList(),
                category?.jobRubric == true,
                getBlock(ADD)
            )
        }
        regularPrice = regular
        viewState.setPaymentDefaultTariff(regular)
        viewState.bindRegularPublishBtn(regular.priceStr)
        // Without a loaded profile the block is hidden
        profile?.let { viewState.moneyEnoughToPayment(isMoneyEnough(it, regular)) }
            ?: viewState.hideRegularPrice()
    }

    /**
     * Works the same way as bindRegular, but the publish button is labelled before the advert card
     * is bound.
     */
    private fun bindTops(tops: List<TariffEntity>, waitingTransaction: WaitingTransactionPublish?) {
        if (!hasBlock(TOP)) {
            viewState.hideTopBlock()
            return
        }
        val top = getDefaultTariff(tops) ?: run {
            viewState.hideTopBlock()
            return
        }
        viewState.bindTopPublishBtn(top.priceStr)
        advert?.let {
            viewState.bindTopAdvert(
                it,
                waitingTransaction,
                city ?: City(),
                districts ?: emptyList(),
                category?.jobRubric == true,
                getBlock(TOP)
            )
        }
        topPrice = top
        viewState.setTopDefaultTariff(top)
        // Without a loaded profile the block is hidden
        profile?.let { viewState.moneyEnoughToTop(isMoneyEnough(it, top)) }
            ?: viewState.hideTopBlock()
    }

    /**
     * Works the same way as bindTops, but for the PREMIUM block and its waiting transaction.
     */
    private fun bindPremiums(
        premiums: List<TariffEntity>,
        premiumWaitingTransaction: WaitingTransactionPublish?
    ) {
        if (!hasBlock(PREMIUM)) {
            viewState.hidePremiumBlock()
            return
        }
        val premium = getDefaultTariff(premiums)
        if (premium == null) {
            viewState.hidePremiumBlock()
            return
        }
        viewState.bindPremiumPublishBtn(premium.priceStr)
        advert?.let {
            viewState.bindPremiumAdvert(
                it,
                premiumWaitingTransaction,
                city ?: City(),
                districts ?: emptyList(),
                category?.jobRubric == true,
                getBlock(PREMIUM)
            )
        }
        premiumPrice = premium
        viewState.setPremiumDefaultTariff(premium)
        // Without a loaded profile the block is hidden
        profile?.let { viewState.moneyEnoughToPremium(isMoneyEnough(it, premium)) }
            ?: viewState.hidePremiumBlock()
    }

    /**
     * Returns false when the advert or its block list is null. Example: with blocks [FREE, TOP],
     * hasBlock(TOP) is true and hasBlock(ADD) is false.
     */
    private fun hasBlock(publishType: PublishType): Boolean {
        return advert?.publishBlocks?.firstOrNull { it.type() == publishType } != null
    }

    /**
     * Returns the first block of the given type, or null.
     */
    private fun getBlock(publishType: PublishType): PublishBlock? {
        return advert?.publishBlocks?.find { it.type() == publishType }
    }

    /**
     * Only NO_CHANGE and FREE are bound here; the paid types are bound by the bind methods above.
     * A type that appears twice is bound twice.
     */
    private fun bindPublishBlock() {
        val publishBlocks = advert?.publishBlocks ?: return

        for (block in publishBlocks) {
            when (block.type()) {
                NO_CHANGE -> advert?.let { viewState.bindContinueBlock(it) }
                FREE -> advert?.let {
                    viewState.bindFreeAdvert(
                        it,
                        city ?: City(),
                        districts ?: emptyList(),
                        category?.jobRubric == true
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Content is reloaded only after the rejection succeeds. An error is only logged.
     */
    fun transactionReject(id: Long) {
        // loadContent rebinds every block from fresh data, including the waiting transactions.
        connect(
            paymentInteractor.transactionReject(id)
                .subscribeBy(onError = { Timber.e(it) }) { loadContent() }
        )
    }

    /**
     * With no tariff flagged isDefault, the second tariff is chosen when there are several, and
     * the only one when there is one. The first tariff with isDefault wins over that choice.
     * Examples: [A, B, C] gives B; [A] gives A; [A, B, C] with C flagged gives C; an empty list
     * gives null.
     */
    private fun getDefaultTariff(tariffs: List<TariffEntity>): TariffEntity? {
        var defaultTariff = when {
            tariffs.isEmpty() -> null
            tariffs.size > 1 -> tariffs[1]
            else -> tariffs[0]
        }
        tariffs.firstOrNull { it.isDefault }?.also { defaultTariff = it }

        return defaultTariff
    }

    /**
     * The click event is logged only when a premium tariff is selected. The dialog still opens
     * with a null selection.
     */
    fun premiumPriceClicked(): Unit? {
        val tariffs = this.tariffs ?: return null
        premiumPrice?.also {
            eventTracker.logEvent(
                Event.TariffClick(
                    Analytics.Page.SERVICES_PAYMENT,
                    advertId,
                    SLUG_PREMIUM_TOP,
                    it.toPayStr ?: "",
                    it.price ?: "",
                    it.name ?: ""
                ), ANALYTICS3
            )
        }
        viewState.showPremiumPriceDialog(tariffs.premiums, premiumPrice)
        return Unit
    }

    /**
     * The argument is logged to ANALYTICS3 and FLYER. A second PublishBtn event, built from the
     * stored premiumPrice, goes to ANALYTICS3. Payment uses the stored premiumPrice, not the
     * argument, and passes no callbacks.
     */
    fun btnPremiumPublishClicked(tariff: TariffEntity) {
        logPublishBtnEvent(SLUG_PREMIUM_TOP, tariff)

        // If no premium tariff is selected, the method stops here, after the first event is
        // already logged.
        val premiumPrice = premiumPrice ?: return

        val logData = Event.PublishBtn(
            page = Analytics.Page.SERVICES_PAYMENT,
            advertId = advertId,
            paymentMethod = SLUG_PREMIUM_TOP,
            surchargePrice = premiumPrice.toPayStr ?: "",
            tariffPrice = premiumPrice.price ?: "",
            tariff = premiumPrice.name ?: "",
        )
        eventTracker.logEvent(logData, ANALYTICS3)
        handlePayment(
            premiumPrice,
            SLUG_PREMIUM_TOP
        )
    }

    /**
     * Unlike bindPremiums, a null profile leaves the block visible and only skips the money check.
     */
    fun premiumTariffChanged(tariff: TariffEntity) {
        premiumPrice = tariff
        logTariffClckEvent(SLUG_PREMIUM_TOP, tariff)

        viewState.setPremiumDefaultTariff(tariff)
        viewState.bindPremiumPublishBtn(tariff.priceStr)
        profile?.also { viewState.moneyEnoughToPremium(isMoneyEnough(it, tariff)) }
    }

    /**
     * Unlike the premium path, this pays with the tariff passed in, not with the stored topPrice.
     */
    fun btnTopPublishClicked(tariff: TariffEntity) {
        logPublishBtnEvent(SLUG_TOP, tariff)

        handlePayment(
            tariff,
            SLUG_TOP,
            { handlePaymentCallback(SLUG_TOP) },
            { handleMoneyNotEnoughCallback(SLUG_TOP) }
        )
    }

    private fun handleMoneyNotEnoughCallback(type: String) {
        when (type) {
            SLUG_TOP -> {
            }
            SLUG_ADD -> {
            }
        }
    }

    private fun handlePaymentCallback(type: String) {
        when (type) {
            SLUG_TOP -> {
            }
            SLUG_ADD -> {
            }
        }
    }

    /**
     * Works like premiumPriceClicked, but for the top tariffs.
     */
    fun topPriceClicked(): Unit? {
        val tariffs = this.tariffs ?: return null
        topPrice?.also {
            eventTracker.logEvent(
                Event.TariffClick(
                    Analytics.Page.SERVICES_PAYMENT,
                    advertId,
                    SLUG_TOP,
                    it.toPayStr ?: "",
                    it.price ?: "",
                    it.name ?: ""
                ), ANALYTICS3
            )
        }
        viewState.showTopPriceDialog(tariffs.tops, topPrice)
        return Unit
    }

    fun topTariffChanged(tariff: TariffEntity) {
        topPrice = tariff
        logTariffClckEvent(SLUG_TOP, tariff)

        viewState.setTopDefaultTariff(tariff)
        viewState.bindTopPublishBtn(tariff.priceStr)
        profile?.also { viewState.moneyEnoughToTop(isMoneyEnough(it, tariff)) }
    }

    /**
     * A free rubric takes precedence: the free events are logged and the screen closes even when a
     * tariff is given. Outside a free rubric, a null tariff does nothing.
     */
    fun btnRegularPublishClicked(tariff: TariffEntity?) {
        if (advert?.isInFreeRubric == true) {
            logPublishBtnFreeEvent()
            advert?.id?.also { viewState.closeScreen() }
        } else if (tariff != null) {
            logPublishBtnEvent(SLUG_ADD, tariff)

            handlePayment(
                tariff,
                SLUG_ADD,
                { handlePaymentCallback(SLUG_ADD) },
                { handleMoneyNotEnoughCallback(SLUG_ADD) }
            )
        }
    }

    /**
     * Unlike the premium and top versions, this returns nothing. The dialog is skipped while
     * tariffs is null.
     */
    fun regularPriceClicked() {
        regularPrice?.also {
            eventTracker.logEvent(
                Event.TariffClick(
                    Analytics.Page.SERVICES_PAYMENT,
                    advertId,
                    SLUG_ADD,
                    it.toPayStr ?: "",
                    it.price ?: "",
                    it.name ?: ""
                ), ANALYTICS3
            )
        }
        tariffs?.also { viewState.showPaymentPriceDialog(it.payments, regularPrice) }
    }

    fun regularTariffChanged(tariff: TariffEntity) {
        regularPrice = tariff
        logTariffClckEvent(SLUG_ADD, tariff)

        viewState.setPaymentDefaultTariff(tariff)
        viewState.bindRegularPublishBtn(tariff.priceStr)
        profile?.also { viewState.moneyEnoughToPayment(isMoneyEnough(it, tariff)) }
    }

    /**
     * The screen closes only when an advert is loaded. The free events are logged either way.
     */
    fun btnPublishContinueClicked() {
        logPublishBtnFreeEvent()
        advert?.id?.also { viewState.closeScreen() }
    }

    /**
     * The paid tariffs are requested only when the advert has an ADD block; otherwise payments
     * stays empty and the regular block is hidden. Each result is a pair of a tariff list and a
     * waiting transaction. If any one request fails, every list is replaced with the empty
     * defaults.
     */
    private fun getTariffsSingle(haveAddBlock: Boolean): Single<Tariffs> {
        if (haveAddBlock) {
            return Single.zip(
                paymentInteractor.getTariffsForSuccess(SLUG_PREMIUM_TOP, advertId),
                paymentInteractor.getTariffsForSuccess(SLUG_TOP, advertId),
                paymentInteractor.getTariffsForSuccess(SLUG_ADD, advertId),
                { premium, top, payment ->
                    Tariffs().apply {
                        premiums = premium.first
                        tops = top.first
                        payments = payment.first

                        premiumWaitingTransaction = premium.second
                        topWaitingTransaction = top.second
                    }
                }).onErrorReturnItem(Tariffs())
        }

        return Single.zip(
            paymentInteractor.getTariffsForSuccess(SLUG_PREMIUM_TOP, advertId),
            paymentInteractor.getTariffsForSuccess(SLUG_TOP, advertId),
            { premiums, tops ->
                Tariffs().apply {
                    this.premiums = premiums.first
                    this.tops = tops.first

                    premiumWaitingTransaction = premiums.second
                    topWaitingTransaction = tops.second
                }
            }).onErrorReturnItem(Tariffs())
    }

    /**
     * Example: parents [A, B, C] become "A", delimiter, "B", delimiter, "C". An empty list gives
     * "". On error the breadcrumbs are not bound and "" is returned, so the load continues.
     */
    private fun categoryBreadcrumbsSingle(categoryId: Int): Single<String> {
        return categoryInteractor.getParents(categoryId)
            .map { categories ->
                StringBuilder().apply {
                    for ((i, category) in categories.withIndex()) {
                        append(category.name)
                        append(if (i == categories.size - 1) "" else BREADCRUMBS_DELIMITER)
                    }
                }.toString()
            }
            .doOnSuccess { viewState.bindBreadcrumbs(it) }
            .onErrorReturnItem("")
    }

    /**
     * An empty city result makes this Single fail. That fails the zip in loadContent and stops the
     * whole load.
     */
    private fun cityInfoSingle(
        cityId: Int,
        districtIds: List<Int>
    ): Single<Pair<City, List<District>>> {
        return Single.zip(
            cityInteractor.getCity(cityId).toSingle(),
            cityInteractor.getDistricts(districtIds)
        ) { city, districts -> city to districts }
    }

    /**
     * The category is stored as a side effect. On error only a fixed message is logged, and the
     * error still fails loadContent.
     */
    private fun getCategorySingle(categoryId: Int): Single<Category> {
        return categoryInteractor.getCategory(categoryId)
            .toSingle()
            .doOnSuccess { category = it }
            .doOnError { Timber.e("Error in get category single") }
    }

    /**
     * An empty list is bound as bindDiscounts(false, emptyList).
     */
    private fun getDiscount(advert: MyAdvert): Single<List<String>> {
        return paymentInteractor.getDiscount(advert.id)
            .doOnSuccess { discount -> viewState.bindDiscounts(discount.isNotEmpty(), discount) }
    }

    /**
     * The same event object is sent to both ANALYTICS3 and FLYER.
     */
    private fun logPublishBtnEvent(slug: String, price: TariffEntity) {
        val btn = Event.PublishBtn(
            page = Analytics.Page.SERVICES_PAYMENT,
            advertId = advertId,
            paymentMethod = slug,
            surchargePrice = price.toPayStr ?: "",
            tariffPrice = price.price ?: "",
            tariff = price.name ?: "",
        )
        eventTracker.logEvent(btn, ANALYTICS3)
        eventTracker.logEvent(btn, FLYER)
    }

    private fun logPublishBtnFreeEvent() {
        val freeBtn = Event.PublishBtnFree(Analytics.Page.SERVICES_PAYMENT)
        eventTracker.logEvent(
            freeBtn,
            ANALYTICS3,
        )
        eventTracker.logEvent(
            freeBtn,
            FLYER,
        )
    }

    /**
     * This tariff-change event goes only to ANALYTICS3, unlike the publish events, which also go
     * to FLYER.
     */
    private fun logTariffClckEvent(slug: String, price: TariffEntity) {
        eventTracker.logEvent(
            Event.TariffClck(
                Analytics.Page.SERVICES_PAYMENT,
                advertId,
                slug,
                price.toPayStr ?: "",
                price.price ?: "",
                price.name ?: ""
            ),
            ANALYTICS3,
        )
    }
}
