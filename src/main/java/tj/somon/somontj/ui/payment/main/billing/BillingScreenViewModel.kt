/*
 * Drives an in-app top-up screen backed by Google Play Billing. UI events arrive in processUIEvent
 * and become profile, currency and SKU loads, purchase requests and server-side purchase
 * verification. Results go back to the screen either as a cached UiState or as one-shot Effects.
 * The screen asks for product details with RequestSku and answers with ProductsLoaded; products
 * are built only once the Google IAP currency is known. A purchase token is sent to the server for
 * verification before the screen is told to consume it.
 */
package tj.somon.somontj.ui.payment.main.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.aldenex.base.BaseViewModel
import com.aldenex.base.SimpleViewModelFactory
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import timber.log.Timber
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.main.RemotePaymentType
import tj.somon.somontj.ui.payment.main.billing.util.BillingProduct

class BillingScreenViewModel constructor(
    private val paymentInteractor: PaymentInteractor,
    private val currencyRepository: CurrencyRepository,
    private val profileInteractor: ProfileInteractor,
    private val schedulers: SchedulersProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel<BillingScreenEvent, BillingScreenState>() {

    override fun getDefaultScreenState(): BillingScreenState = BillingScreenState.UiState()

    private var isBillingInitialized: Boolean = false
    private var profile: Profile? = null
    private var currency: SimpleCurrencyParams? = null
    /**
     * Every state change copies from this field, so UiState updates must go through updateUiState;
     * sending a state with sendStateToUi alone would let the next copy lose it.
     */
    private var uiState = BillingScreenState.UiState()
    /**
     * Stays empty until loadSku succeeds, so a RequestSku event before then sends an empty list.
     */
    private var stockKeepingUnits: List<String> = emptyList()
    /**
     * Holds the formatted price of the last clicked product and is reused by the success and
     * failure analytics. It is empty before any click or when that product has no one-time offer.
     */
    private var topUpAmount = ""

    override fun processUIEvent(event: BillingScreenEvent) {
        when (event) {
            is BillingScreenEvent.SelectProduct ->
                updateUiState(uiState.copy(selectedProduct = event.product))
            is BillingScreenEvent.RequestSku ->
                sendStateToUi(BillingScreenState.Effect.RequestSku(stockKeepingUnits))
            is BillingScreenEvent.ProductsLoaded -> updateBillingProducts(event.products)
            is BillingScreenEvent.ConsumePurchase -> consumePurchase(
                event.purchase,
                event.isConsumePreviousPurchase
            )
            is BillingScreenEvent.PurchaseSuccessful -> handlePurchaseSuccess(event.isPreviousPurchase)
            BillingScreenEvent.OnRetryClickAction -> retry()
            BillingScreenEvent.BillingInitialized -> handleBillingInitialization()
            BillingScreenEvent.BillingError -> handleError(null)
            // Passes null when nothing is selected; in that case only the analytics are logged and
            // no purchase starts.
            BillingScreenEvent.OnInAppTypeClicked -> onInAppTypeClicked(uiState.selectedProduct?.product)
            BillingScreenEvent.PurchaseFailure -> handlePurchaseFailure()
        }
    }

    /**
     * Keeps the cached copy and the rendered state identical; later copy() calls build on this
     * value.
     */
    private fun updateUiState(newState: BillingScreenState.UiState) {
        uiState = newState
        sendStateToUi(newState)
    }

    /**
     * Each load sets isRefreshing when subscribed. Only updateBillingProducts clears it.
     */
    private fun retry() {
        // The three loads run independently with no ordering between them. A profile failure is
        // only logged and does not set isError, while currency and SKU failures do.
        loadProfile()
        loadCurrency()
        loadSku()
    }

    private fun loadCurrency() {
        currencyRepository.currencies()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { updateUiState(uiState.copy(isRefreshing = true, isError = false)) }
            .subscribeBy(
                onError = {
                    ErrorHandling.handleWarningException(it)
                    handleError(it)
                },
                onSuccess = { list: List<SimpleCurrencyParams> ->
                    currency = list.firstOrNull { it.isGoogleIAP() }
                }
            )
            .connect()
    }

    private fun loadSku() {
        paymentInteractor.sku()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { updateUiState(uiState.copy(isRefreshing = true, isError = false)) }
            .subscribeBy(
                onError = {
                    ErrorHandling.handleWarningException(it)
                    handleError(it)
                },
                onSuccess = {
                    stockKeepingUnits = it
                    sendStateToUi(BillingScreenState.Effect.RequestSku(it))
                }
            )
            .connect()
    }

    private fun loadProfile() {
        // A failure here leaves profile null, which later blocks the PurchaseProduct effect and
        // makes the analytics report -1 as the id.
        profileInteractor.loadProfile()
            .observeOn(schedulers.ui())
            .doOnSubscribe { updateUiState(uiState.copy(isRefreshing = true, isError = false)) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { profile = it }
            )
            .connect()
    }

    private fun updateBillingProducts(productDetailsList: List<ProductDetails>?) {
        Timber.d("construct Sku Items with size = " + productDetailsList?.size)
        // Products are built only once the Google IAP currency has arrived. If it is still null,
        // or the list is null, the list is dropped, and isRefreshing stays true until the next
        // ProductsLoaded.
        currency?.let { currency ->
            productDetailsList?.map { BillingProduct(it, currency) }?.sortedBy { it.price }
                ?.let { skuItems ->
                    updateUiState(uiState.copy(billingProducts = skuItems, isRefreshing = false))
                }
        }
    }

    private fun handleError(throwable: Throwable?) {
        Timber.e(throwable)
        updateUiState(uiState.copy(isError = true))
    }

    private fun handlePurchaseSuccess(isPreviousPurchase: Boolean) {
        eventTracker.logEvent(
            Event.TopUpSuccess(
                profile?.id ?: -1,
                topUpAmount
            ),
            AnalyticsType.DEFAULT
        )
        eventTracker.logEvent(
            Event.WalletConfirmPaymentSuccess(
                topUpAmount,
                RemotePaymentType.IN_APP.remotePaymentType
            ),
            AnalyticsType.ANALYTICS2
        )
        // After a previously owned purchase has been handled, the screen stays open; it closes
        // only for a new purchase.
        if (isPreviousPurchase.not()) {
            sendStateToUi(BillingScreenState.Effect.CloseScreen)
        }
    }

    private fun handlePurchaseFailure() {
        eventTracker.logEvent(
            Event.TopUpError(
                profile?.id ?: -1,
                topUpAmount
            ), AnalyticsType.DEFAULT
        )
        updateUiState(uiState.copy(isError = true))
    }

    private fun onInAppTypeClicked(productDetails: ProductDetails?) {
        // For example, a product without oneTimePurchaseOfferDetails gives an empty amount in all
        // the top-up events that follow.
        topUpAmount = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
        Timber.d("Purchase onInAppTypeClicked with sku $productDetails")
        eventTracker.logEvent(Event.TopupRequest, AnalyticsType.DEFAULT)
        eventTracker.logEvent(
            Event.WalletConfirmPayment(
                topUpAmount,
                RemotePaymentType.IN_APP.remotePaymentType
            ),
            AnalyticsType.ANALYTICS3
        )
        // Both the product and the loaded profile are required; otherwise no purchase effect is
        // sent and only the analytics above are recorded.
        if (productDetails != null && profile != null) {
            sendStateToUi(
                BillingScreenState.Effect.PurchaseProduct(productDetails, profile!!)
            )
        }
    }

    private fun consumePurchase(purchase: Purchase, isConsumePreviousPurchase: Boolean) {
        // Multiple skus are joined with the default ", " separator, so ["a", "b"] becomes "a, b".
        val sku = purchase.skus.joinToString()
        val purchaseCode = PurchasePost(sku, purchase.purchaseToken)
        paymentInteractor.verifyPurchase(purchaseCode)
            .subscribeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    ErrorHandling.handleHttpError(it)
                    handleError(it)
                    eventTracker.logEvent(Event.TopupFail, AnalyticsType.DEFAULT)
                    if (it is HttpException && it.code() == 400) {
                        // An HTTP 400 from verification sends the purchase back to the screen in a
                        // dedicated error effect; any other error only marks the state as failed
                        // again.
                        sendStateToUi(BillingScreenState.Effect.TryToConsumePurchaseError(purchase))
                    } else {
                        handleError(null)
                    }
                },
                onSuccess = {
                    if (isConsumePreviousPurchase) {
                        // For a previously owned purchase, the info effect is sent before the
                        // consume request so that the screen gets both in that order.
                        sendStateToUi(BillingScreenState.Effect.PreviousPurchaseInfo)
                        sendStateToUi(BillingScreenState.Effect.ConsumePreviousPurchase(purchase))
                    } else {
                        sendStateToUi(BillingScreenState.Effect.ConsumePurchase(purchase))
                    }
                }
            ).connect()
    }

    private fun handleBillingInitialization() {
        isBillingInitialized = true
        // Once billing is ready, profile, currency and SKUs are reloaded so that the SKU request
        // reaches a billing client that can answer it.
        retry()
    }

    interface Factory : SimpleViewModelFactory<BillingScreenViewModel>
}
