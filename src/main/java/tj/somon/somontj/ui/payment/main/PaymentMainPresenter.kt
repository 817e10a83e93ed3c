/*
 * Runs a payment screen where the user picks a payment method (store in-app, phone balance, QPay,
 * Viva, JCC or terminal) and an amount, then starts, verifies or polls the purchase.
 * constructPaymentType turns API settings into a list of payment types. onPaymentTypeChanged then
 * sends the selected type to one bind method, which fills prices from a cache, string resources,
 * the server or the billing library. Click handlers record topUpAmount and the chosen item before
 * they navigate or create a purchase. The check methods report through purchaseSuccessful and
 * purchaseError, which log events with that amount. parseArgument must run before onViewCreated,
 * initialize and any tariff-dependent handler, since they all read advertId and tariff. Store
 * prices load only after onPaymentHelperIsInitialized.
 */
package tj.somon.somontj.ui.payment.main

import android.os.Bundle
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import net.syverix.jacars.R
import retrofit2.HttpException
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PaymentPrice
import tj.somon.somontj.model.VivaPurchaseResponse
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.BasePaymentPresenter
import tj.somon.somontj.ui.payment.PaymentPriceItem
import tj.somon.somontj.ui.payment.PaymentTypeItem
import tj.somon.somontj.ui.payment.SkuItem
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData
import tj.somon.somontj.utils.AppSettings

/**
 * Keeps the user's choices in fields so that lists rebuilt after a type switch or reload preselect
 * the same entry. Price lists for each method are cached so switching back does not reload them.
 */
@InjectViewState
class PaymentMainPresenter @Inject constructor(
    private val categoryInteractor: CategoryInteractor,
    private val advertInteractor: AdvertInteractor,
    private val settingsInteractor: SettingsInteractor,
    paymentInteractor: PaymentInteractor,
    profileInteractor: ProfileInteractor,
    private val currencyInteractor: CurrencyInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker
) : BasePaymentPresenter<PaymentMainView>(
    profileInteractor,
    currencyInteractor.currencyRepository,
    paymentInteractor,
    schedulers,
    eventTracker
) {

    /**
     * Last clicked payment type. isSelectableType matches it by type; while it is null, the first
     * entry is preselected.
     */
    private var paymentTypeItem: PaymentTypeItem? = null
    /**
     * Kept so that bindTerminal, bindQPayPrices, bindVivaJccPrices and bindMarketPrices can
     * dispose a server price load still in flight before it binds a stale list.
     */
    private var pricePaymentDisposable: Disposable? = null
    /**
     * Disposed by bindTerminal and bindServerPrices, so a store product load cannot finish after
     * the user has moved to those types.
     */
    private var skuDisposable: Disposable? = null

    /**
     * Stays NONE until the first type list is parsed. Defaults are applied only while it is NONE,
     * so a choice already made survives a reload of the settings.
     */
    private var selectedType: RemotePaymentType = RemotePaymentType.NONE

    /**
     * Last chosen store product; isSelectableSku(index, item) compares its productId to reselect
     * it.
     */
    private var productDetail: ProductDetails? = null
    /**
     * Last chosen server price, matched by sum in isSelectablePrice. onMegafonTypeClicked replaces
     * it with a price built from the tariff when one is present.
     */
    private var serverPrice: PaymentPrice? = null
    /**
     * Product ids from the server, kept so requestSku can send them to the view again without a
     * reload.
     */
    private var sku: List<String> = mutableListOf()

    /**
     * One cache per method. skuQpayItems is rebuilt on every bind. The Viva and JCC lists are
     * filled once and reused. skuItems is filled by constructProductItems and only appended to.
     */
    private var skuQpayItems: MutableList<SkuItem> = mutableListOf()
    private var skuVivaItems: MutableList<SkuItem> = mutableListOf()
    private var skuJccItems: MutableList<SkuItem> = mutableListOf()
    private var skuItems: MutableList<SkuItem> = mutableListOf()
    /**
     * Text sent with the success and error events. It holds "-2" for the terminal, the formatted
     * store price for in-app, the price label for phone balance and the raw amount for the other
     * methods.
     */
    private var topUpAmount: String = ""
    /**
     * Without a profile, onInAppTypeClicked starts no purchase, products count as not banned, and
     * events carry id -1.
     */
    private var profile: Profile? = null
    private var advert: AdItem? = null
    /**
     * Currency entry with code GOOGLE_IAP, attached to every store SkuItem.
     */
    private var currencyParam: SimpleCurrencyParams? = null
    /**
     * Guards loadSku until onPaymentHelperIsInitialized sets it.
     */
    private var isPaymentHelperInitialized: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The profile is loaded only for a logged-in user; otherwise it stays null.
        if (AppSettings.isLogged) {
            profileInteractor.loadProfile()
                .observeOn(schedulers.ui())
                .subscribeBy(onError = { Timber.e(it) }) { profile = it }
                .also { connect(it) }
        }
    }

    private fun loadSku() {
        Timber.d("Purchase start loadSku $isPaymentHelperInitialized")
        // Before the payment helper is ready the call is a no-op; onPaymentHelperIsInitialized
        // retries through bindMarketPrices.
        if (isPaymentHelperInitialized.not()) return
        currencyInteractor.currency()
            .doOnSuccess { params ->
                for (param in params) {
                    // Takes the first GOOGLE_IAP entry and stops scanning. If none exists,
                    // currencyParam keeps its earlier value. The currency list itself is not used
                    // by the next step.
                    if (param.code == "GOOGLE_IAP") {
                        currencyParam = param
                        return@doOnSuccess
                    }
                }
            }
            .observeOn(schedulers.io())
            .flatMap { paymentInteractor.sku() }
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = {
                ErrorHandling.handleWarningException(it)
                viewState.showError(R.string.connection_error)
                viewState.showProgress(false)
            }) {
                // The view asks the store for details of these ids; constructProductItems takes
                // the resulting details list.
                sku = it
                viewState.requestSku(sku)
            }
            .also { skuDisposable = it }
            .also { connect(it) }
    }

    /**
     * The server checks the purchase's product ids, joined with ", ", and its token. The view is
     * told to consume the purchase only after the server accepts it.
     */
    fun consumePurchase(purchase: Purchase, isHuaweiPurchase: Boolean = false) {
        paymentInteractor.verifyPurchase(PurchasePost(purchase.products.joinToString(), purchase.purchaseToken))
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribeOn(schedulers.ui())
            .subscribeBy(onError = { throwable ->
                viewState.showProgress(false)
                ErrorHandling.handleHttpError(throwable)
                eventTracker.logEvent(Event.TopupFail)
                if (throwable is HttpException && throwable.code() == 400) {
                    // An HTTP 400 goes to the separate tryToConsumePurchaseError path; every other
                    // failure, including network errors, shows the generic purchase error.
                    viewState.tryToConsumePurchaseError(purchase)
                } else {
                    viewState.showPurchaseError(purchase)
                }
            }) {
                viewState.showProgress(false)
                viewState.consumePurchase(purchase)
            }
            .also { connect(it) }
    }

    fun requestSku() {
        viewState.requestSku(sku)
    }

    fun constructProductItems(skuDetailsList: List<ProductDetails>?) {
        Timber.d("construct Sku Items with size = ${skuDetailsList?.size}")
        // Sorts products by price in micros, ascending. A product without a one-time offer has a
        // null key, which sortedBy places first. For example, 4,990,000 and 1,990,000 micros are
        // ordered 1.99 then 4.99, and the 1.99 item at index 0 is preselected when no product was
        // chosen before. A banned profile disables every item. A null list adds nothing but still
        // hides the progress.
        Single
            .fromCallable {
                skuDetailsList?.sortedBy { it.oneTimePurchaseOfferDetails?.priceAmountMicros }?.forEachIndexed { index, item ->
                    val isBanned = profile?.isBanned ?: false
                    skuItems.add(
                        SkuItem()
                            .withSetSelected(isSelectableSku(index, item))
                            .withSkuDetail(item)
                            .withCurrencyParam(currencyParam)
                            .withEnabled(isBanned.not())
                    )
                }
            }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribe {
                // The list is bound only if in-app is still selected, because the user may have
                // switched types while the items were built.
                if (selectedType == RemotePaymentType.IN_APP) viewState.bindSkuItems(skuItems)
                viewState.showProgress(false)
            }
            .also { connect(it) }
    }

    /**
     * Android-specific options take priority over the generic list. When the settings hold
     * neither, a single preselected in-app type is shown. Prices are then rebound for
     * selectedType, which the parsing may have just set.
     */
    fun constructPaymentType() {
        settingsInteractor.apiSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val items = mutableListOf<PaymentTypeItem>()
                if (it.paymentOptionsAndroid != null) {
                    parsePaymentTypes(it.paymentOptionsAndroid, items)
                } else if (it.paymentOptions != null) {
                    parsePaymentTypes(it.paymentOptions, items)
                } else {
                    if (selectedType == RemotePaymentType.NONE) {
                        // Defaults to in-app only when no type was chosen yet.
                        selectedType = RemotePaymentType.findOf(RemotePaymentType.IN_APP.remotePaymentType)
                    }

                    val itemToAdd = PaymentTypeItem()
                        .withPaymentType(RemotePaymentType.IN_APP)
                        .withSetSelected(true)
                    items.add(itemToAdd)
                }
                viewState.bindPaymentTypes(items)
                onPaymentTypeChanged(selectedType)
            }, {
                Timber.e(it)
            }).also { connect(it) }
    }

    /**
     * Reads the first entry for the default, so the list is expected to be non-empty.
     */
    private fun parsePaymentTypes(paymentTypes: List<String>, items: MutableList<PaymentTypeItem>) {
        if (selectedType == RemotePaymentType.NONE) {
            // The default comes from the raw first string, even if that string maps to no usable
            // type.
            selectedType = RemotePaymentType.findOf(paymentTypes[0])
        }
        paymentTypes.forEachIndexed { index, value ->
            val paymentType = RemotePaymentType.findOf(value)
            // Entries that findOf maps to NONE are skipped but still count in the index. If the
            // first string is one of them, no item has index 0, and nothing is preselected unless
            // paymentTypeItem matches.
            if (paymentType.isNotNone()) {
                val item = PaymentTypeItem()
                    .withPaymentType(paymentType)
                    .withSetSelected(isSelectableType(index, paymentType))
                items.add(item)
            }
        }
    }

    /**
     * A previous choice wins over position. If that choice is missing from the new list, no item
     * is preselected.
     */
    private fun isSelectableType(index: Int, paymentType: RemotePaymentType) =
        paymentTypeItem?.let { it.paymentType == paymentType } ?: (index == 0)

    private fun isSelectableSku(index: Int, item: ProductDetails) =
        productDetail?.let { it.productId == item.productId } ?: (index == 0)

    private fun isSelectablePrice(index: Int, item: PaymentPrice) =
        serverPrice?.let { it.sum == item.sum } ?: (index == 0)

    fun onTerminalClicked(paymentTypeItem: PaymentTypeItem) {
        // "-2" marks a terminal payment in the logged amount.
        topUpAmount = "-2"
        this.paymentTypeItem = paymentTypeItem
        viewState.navigateTerminal()
    }

    fun onQPayClicked(amount: String) {
        topUpAmount = amount
        // Local copy so the smart cast holds for the nullable tariff.
        val tariff = tariff
        if (tariff != null) {
            // With a tariff, the user buys a service and pays tariff.toPay. fullPrice is the
            // tariff price truncated to an Int through BigDecimal, or -1 when the price is null.
            viewState.navigateQPay(
                QPayPendingTransactionData(
                    amount = tariff.toPay,
                    isBuyService = true,
                    slug = slug,
                    advertId = advertId,
                    tariffId = tariff.id,
                    fullPrice = tariff.price?.toBigDecimal()?.toInt() ?: -1
                )
            )
        } else {
            // Without a tariff the amount is parsed as an integer, so "150" becomes 150.0.
            // Non-integer text such as "150.5" throws NumberFormatException.
            viewState.navigateQPay(QPayPendingTransactionData(amount.toInt().toDouble()))
        }
    }

    fun onVivaClickedCreatePurchase(amount: String) {
        topUpAmount = amount
        val tariff = tariff
        // A tariff's toPay overrides the typed amount; the amount is parsed only when there is no
        // tariff.
        paymentInteractor.createVivaPurchase(tariff?.toPay ?: amount.toDouble())
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    handleError(error)
                },
                onSuccess = { viswaPurchase: VivaPurchaseResponse ->
                    if (viswaPurchase.success) {
                        // The redirect URL and transaction id are what the view needs to pay and
                        // later check this transaction.
                        viewState.redirectToCheckVivaPurchase(viswaPurchase.redirectUrl, viswaPurchase.transactionId)
                    } else {
                        viewState.showCreateVivaPurchaseError()
                    }
                }
            )
            .also { connect(it) }
    }

    /**
     * There is no doFinally here. On success the progress stays visible, because
     * purchaseSuccessful closes the screen.
     */
    fun onVivaCheckPurchase(transactionId: Int) {
        paymentInteractor.checkVivaPurchase(transactionId)
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribeBy(
                onError = { error ->
                    viewState.showProgress(false)
                    purchaseError()
                    Timber.e(error)
                    handleError(error)
                },
                onSuccess = { status ->
                    if (status) {
                        purchaseSuccessful()
                    } else {
                        purchaseError()
                        viewState.showProgress(false)
                        viewState.showJccVivaPurchaseError(PurchaseVivaJccType.VIVA)
                    }
                }
            )
            .also { connect(it) }
    }

    fun onJccClicked(amount: String) {
        topUpAmount = amount
        // An empty amount defaults to "1", so the purchase is created for 1.0 unless a tariff sets
        // toPay.
        val sum: Double = amount.ifEmpty { "1" }.toDouble()
        val tariff = tariff
        paymentInteractor.createJccPurchase(tariff?.toPay ?: sum)
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    handleError(error)
                },
                onSuccess = {
                    viewState.navigateJcc(it)
                }
            )
            .also { connect(it) }
    }

    fun onJccPurchaseCheck() {
        paymentInteractor.checkJccPurchase()
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onError = { error ->
                    purchaseError()
                    Timber.e(error)
                    handleError(error)
                },
                onSuccess = { status ->
                    if (status) {
                        purchaseSuccessful()
                    } else {
                        purchaseError()
                        viewState.showJccVivaPurchaseError(PurchaseVivaJccType.JCC)
                    }
                }
            )
            .also { connect(it) }
    }

    // Polls the purchase status every 3 seconds for up to 30 seconds, then checks it once more
    fun checkVivaPurchaseRepeat(transactionId: Int) {
        // startTime is taken once. Errors are delayed along with results. repeat resubscribes
        // after each result, and retryUntil resubscribes after each error until 30 seconds have
        // passed. takeUntil emits the first result past the deadline and then completes. Both
        // predicates check elapsed time only, and every false result logs purchaseError. doFinally
        // runs on completion, error or dispose.
        val startTime: Long = Date().time
        paymentInteractor.checkVivaPurchaseRepeat(transactionId)
            .delay(3, TimeUnit.SECONDS, true)
            .repeat()
            .retryUntil { Date().time > startTime + 30 * 1000 }
            .takeUntil { Date().time > startTime + 30 * 1000 }
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { onVivaCheckPurchase(transactionId) }
            .subscribeBy(
                onNext = { r ->
                    if (r) {
                        purchaseSuccessful()
                    } else purchaseError()
                },
                onError = { error ->
                    viewState.showProgress(false)
                    purchaseError()
                    Timber.e(error)
                    handleError(error)
                }
            )
            .also { connect(it) }
    }

    /**
     * Same timing as the Viva poll. This onError does not hide the progress; the doFinally in
     * onJccPurchaseCheck does.
     */
    fun checkJccPurchaseRepeat() {
        val startTime: Long = Date().time
        paymentInteractor.checkJccPurchaseRepeat()
            .delay(3, TimeUnit.SECONDS, true)
            .repeat()
            .retryUntil { Date().time > startTime + 30 * 1000 }
            .takeUntil { Date().time > startTime + 30 * 1000 }
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { onJccPurchaseCheck() }
            .subscribeBy(
                onNext = { r ->
                    if (r) {
                        purchaseSuccessful()
                    } else purchaseError()
                },
                onError = { error ->
                    purchaseError()
                    Timber.e(error)
                    handleError(error)
                }
            )
            .also { connect(it) }
    }

    fun onMegafonTypeClicked(item: PaymentPrice?, paymentTypeItem: PaymentTypeItem) {
        // A null item gives an empty logged amount. If there is also no tariff, serverPrice is
        // null and nothing navigates.
        topUpAmount = item?.sumLabel ?: ""
        serverPrice = item
        this.paymentTypeItem = paymentTypeItem
        if (isHaveTopUpAmount()) {
            val tariff = tariff
            if (tariff != null) {
                // With a tariff, the price passed on is the tariff's toPay and toPayStr, not the
                // tapped list item.
                serverPrice = PaymentPrice().apply { sum = tariff.toPay; sumLabel = tariff.toPayStr }
            }
        }
        val price = serverPrice
        if (price != null) {
            val exchangeLabel = price.exchangeLabel
            // The exchange label is wrapped in parentheses and appended without a space. For
            // example, sumLabel "50" and exchangeLabel "10 USD" give "50(10 USD)".
            val formattedExchange = if (exchangeLabel.isNullOrEmpty()) "" else "(${price.exchangeLabel})"
            viewState.navigateMegafon(
                PaymentPhoneData(
                    advertId = advertId,
                    price = "${price.sumLabel}$formattedExchange",
                    priceAmount = price.sum,
                    tariff = tariff,
                    slug = slug
                )
            )
        }
    }

    fun onInAppTypeClicked(skuDetails: ProductDetails?, paymentTypeItem: PaymentTypeItem) {
        // A null product still updates the selection and logs the request, but starts no purchase.
        topUpAmount = skuDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        Timber.d("Purchase onInAppTypeClicked with sku $skuDetails")
        eventTracker.logEvent(Event.TopupRequest)
        this.paymentTypeItem = paymentTypeItem
        productDetail = skuDetails
        skuDetails?.let {
            Single.just(it)
                .observeOn(schedulers.ui())
                .subscribe { _ ->
                    profile?.let { p ->
                        viewState.purchaseProduct(it, p)
                    }
                }
        }
    }

    fun activatePromoClicked() {
    }

    fun onPaymentTypeChanged(type: RemotePaymentType) {
        selectedType = type
        // Prices are cleared before dispatch so the old method's list never shows under the new
        // type.
        viewState.clearPrices()

        when (type) {
            RemotePaymentType.IN_APP -> bindMarketPrices()
            RemotePaymentType.PHONE_BALANCE -> bindServerPrices()
            RemotePaymentType.Q_PAY -> bindQPayPrices()
            RemotePaymentType.VIVA -> bindVivaJccPrices(skuVivaItems)
            RemotePaymentType.JCC -> bindVivaJccPrices(skuJccItems)
            // Types without a case only clear the prices and log.
            RemotePaymentType.MANUAL -> bindTerminal()
            else -> Timber.d("$type is ignored")
        }
    }

    private fun bindTerminal() {
        // The terminal has no price list, so both pending loads are cancelled.
        skuDisposable?.dispose()
        pricePaymentDisposable?.dispose()
        viewState.showSumLabel(false)
        viewState.showProgress(false)
    }

    private fun bindServerPrices() {
        skuDisposable?.dispose()
        // With a tariff, the price is fixed, so the sum label and price list are hidden.
        viewState.showSumLabel(isHaveTopUpAmount().not())
        if (isHaveTopUpAmount()) {
            viewState.clearPrices()
        } else {
            loadServerPrices(::mapServerPrices)
        }
    }

    /**
     * A tariff means a fixed service price rather than a free top-up amount.
     */
    private fun isHaveTopUpAmount(): Boolean = tariff != null

    private fun mapServerPrices(list: List<PaymentPrice>) {
        val items = mutableListOf<PaymentPriceItem>()
        // Each price becomes an item; the previously chosen sum is preselected, else the first
        // entry.
        list.forEachIndexed { index, paymentPrice ->
            items.add(
                PaymentPriceItem(paymentPrice)
                    .withSetSelected(isSelectablePrice(index, paymentPrice))
            )
        }
        viewState.bindServerPrices(items)
    }

    /**
     * The caller supplies how the list is used. The disposable is stored so a later type switch
     * can cancel this load.
     */
    private fun loadServerPrices(function: (List<PaymentPrice>) -> Unit) {
        paymentInteractor.paymentServerPrices()
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    handleError(error)
                },
                onSuccess = { response ->
                    function(response)
                }
            )
            .also { pricePaymentDisposable = it }
            .also { connect(it) }
    }

    private fun bindQPayPrices() {
        viewState.showProgress(false)
        Timber.d("Purchase bindQPayPrices")
        pricePaymentDisposable?.dispose()
        val tariff = tariff
        if (tariff != null) {
            viewState.showSumLabel(false)
        } else {
            viewState.showSumLabel(true)
            skuQpayItems.clear()
            // The text and value arrays are read in parallel by index, so the value array must be
            // at least as long as the text array.
            val amountText = Application.getInstance().resources.getStringArray(R.array.qpay_prices_text)
            val amountValue = Application.getInstance().resources.getStringArray(R.array.qpay_prices_value)
            amountText.forEachIndexed { index, s ->
                skuQpayItems.add(
                    SkuItem()
                        .withSetSelected(isSelectableSku(index))
                        .withAmountText(s)
                        .withAmountValue(amountValue[index])
                )
            }
            viewState.bindSkuItems(skuQpayItems)
        }
    }

    /**
     * Viva and JCC share this code, but each passes its own cache so their lists stay separate.
     * The server list is loaded only the first time; later calls rebind the cache.
     */
    private fun bindVivaJccPrices(skuItems: MutableList<SkuItem>) {
        viewState.showProgress(false)
        Timber.d("Purchase bindVivaPrices")
        pricePaymentDisposable?.dispose()
        if (tariff != null) {
            viewState.showSumLabel(false)
        } else {
            viewState.showSumLabel(true)
            if (skuItems.isEmpty()) {
                loadServerPrices { list ->
                    list.forEachIndexed { index, paymentPrice ->
                        skuItems.add(
                            SkuItem()
                                .withSetSelected(isSelectableSku(index))
                                .withAmountText(paymentPrice.sumLabel ?: "")
                                .withAmountValue(paymentPrice.sum.toString())
                        )
                    }
                    viewState.bindSkuItems(skuItems)
                }
            } else {
                viewState.bindSkuItems(skuItems)
            }
        }
    }

    /**
     * These lists never remember a previous choice; the first entry is always preselected.
     */
    private fun isSelectableSku(index: Int) = index == 0

    private fun bindMarketPrices() {
        Timber.d("Purchase bindMarketPrices")
        pricePaymentDisposable?.dispose()
        viewState.showSumLabel(true)
        // Store items are cached after the first build, so they are rebound without another query
        // to the store.
        if (skuItems.isNotEmpty()) {
            viewState.bindSkuItems(skuItems)
            viewState.showProgress(false)
        } else {
            loadSku()
        }
    }

    fun onViewCreated() {
        onPaymentTypeChanged(selectedType)
        // An advertId of -1 means no advert was passed, so the payment block is hidden.
        if (advertId == -1) {
            viewState.showPaymentBlock(false)
        } else {
            loadAdvert()
        }
    }

    private fun loadAdvert() {
        viewState.showAdvertProgress(true)
        // The category breadcrumbs and a fresh profile are fetched together after the advert
        // arrives.
        advertInteractor.getAdItem(advertId)
            .doOnSuccess { advert = it }
            .flatMapSingle { item ->
                Single.zip(getBreadcrumbsSingle(item), profileInteractor.loadProfile()) { breadcrumbs, profile ->
                    Pair(
                        breadcrumbs,
                        profile
                    )
                }
            }
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
            .doFinally {
                // For in-app, the progress is left visible because store prices may still be
                // loading.
                val isShowProgress = selectedType == RemotePaymentType.IN_APP
                viewState.showProgress(isShowProgress)
                viewState.showAdvertProgress(false)
            }
            .subscribeBy(onError = { Timber.e(it) }) { (chain, profile) ->

                val tariff = tariff
                // The UI is updated, and the fresh profile stored, only when a tariff was passed
                // in.
                if (tariff != null) {
                    this.profile = profile
                    viewState.showPaymentBlock(true)
                    viewState.bindBreadcrumbs(chain)
                    viewState.bindWalletBlock(slug, tariff, this.profile?.balance)
                }
            }
            .also { connect(it) }
    }

    private fun getBreadcrumbsSingle(item: AdItem): Single<String> {
        return categoryInteractor.getParents(item.category)
            .map { parents ->
                val breadcrumbs = StringBuilder()
                // Parent names are joined with " / " in the order they arrive, for example
                // "Transport / Cars".
                parents.forEachIndexed { index, category ->
                    if (index > 0) breadcrumbs.append(" / ")
                    breadcrumbs.append(category.name)
                }
                breadcrumbs.toString()
            }
    }

    fun purchaseSuccessful() {
        // The event carries the profile id, or -1 when no profile is loaded, and the recorded
        // topUpAmount.
        eventTracker.logEvent(Event.TopUpSuccess(profile?.id ?: -1, topUpAmount))
        viewState.closeScreen()
    }

    fun purchaseError() {
        // Only logs the event; the screen stays open.
        eventTracker.logEvent(Event.TopUpError(profile?.id ?: -1, topUpAmount))
    }

    /**
     * Refreshes the wallet block with a new balance and the latest tariff. It needs both a tariff
     * and a slug; otherwise it does nothing.
     */
    fun reloadPayment() {
        val tariff = tariff
        if (tariff != null) {
            slug?.let { slug ->
                val profileSingle = profileInteractor.loadProfile()
                val tariffSingle = getTariffSingle(slug, tariff)
                Single.zip(profileSingle, tariffSingle) { profile, tariff ->
                    profile to tariff
                }
                    .doOnSubscribe { viewState.showProgress(true) }
                    .observeOn(schedulers.ui())
                    .doFinally { viewState.showProgress(false) }
                    .subscribeBy(onSuccess = { (profile, tariff) ->
                        viewState.bindWalletBlock(slug, tariff, profile.balance)
                    })
            }
        }
    }

    private fun getTariffSingle(slug: String, tariffEntity: TariffEntity): Single<TariffEntity> {
        // Finds the tariff with the same id in the refreshed list, or falls back to the one
        // already held. It then writes the result back into tariff so later payments use the
        // refreshed toPay.
        return paymentInteractor.getTariffs(slug, advertId)
            .flattenAsObservable { it }
            .filter { it.id == tariffEntity.id }
            .first(tariffEntity)
            .doOnSuccess { tariff = it }
    }

    fun parseArgument(bundle: Bundle) {
        // A missing tariff or slug is null, and a missing advert id defaults to -1, which disables
        // the advert loading.
        tariff = bundle.getSerializable("net.syverix.jacars.EXTRA_TARIFF") as TariffEntity?
        slug = bundle.getString("net.syverix.jacars.SLUG", null)
        advertId = bundle.getInt("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)
    }

    fun initialize() {
        // The advert is fetched only when an id was passed, and is only stored.
        if (advertId != -1) {
            advertInteractor.getAdItem(advertId).subscribeBy(
                onSuccess = {
                    advert = it
                }
            ).also { connect(it) }
        }
    }

    fun onPaymentHelperIsInitialized() {
        isPaymentHelperInitialized = true
        // Retries the store price load that loadSku skipped while the helper was not ready, but
        // only if in-app is still selected.
        if (selectedType == RemotePaymentType.IN_APP) bindMarketPrices()
    }
}
