/*
 * Drives the payment-method list for topping up a fixed amount on one advert. On creation it loads
 * the profile, the cached default currency and the server's payment types. It then reacts to UI
 * events by routing the selected method to a provider-specific flow. Every lasting state change
 * goes through updateUiState, which keeps the private uiState copy and the UI in step. One-shot
 * effects (Google Pay request, Viva redirect, check-error dialog, close screen) are sent straight
 * to the UI without touching uiState, while currentPaymentType and topUpAmount carry the chosen
 * method and amount forward to the analytics events.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import android.util.Log

import com.google.android.gms.wallet.PaymentData
import com.syverix.core.providers.SystemProvider
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.base.NavigationCommand.To

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

import java.math.BigDecimal

import net.syverix.jacars.R

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.payments.repository.PaymentRepository
import tj.somon.somontj.domain.profile.ProfileRepository
import tj.somon.somontj.extension.getCachedCurrencies
import tj.somon.somontj.extension.safeConvertAmountToDouble
import tj.somon.somontj.model.HtmlForm
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData
import tj.somon.somontj.ui.payment.main.RemotePaymentType
import tj.somon.somontj.ui.payment.main.payment.util.DialogType
import tj.somon.somontj.ui.payment.main.payment.util.PaymentDialogState
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData

/**
 * advertId and amount are fixed for the life of the instance; amount is the sum every flow
 * charges, passed through toAmountString before reaching a provider.
 */
class PaymentsListViewModel(
    private val currencyRepository: CurrencyRepository,
    private val profileRepository: ProfileRepository,
    private val paymentRepository: PaymentRepository,
    private val systemProvider: SystemProvider,
    private val schedulers: SchedulersProvider,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
    private val advertId: Int,
    private val amount: Double,
) : BaseViewModel<PaymentsListEvent, PaymentsListState>() {

    /**
     * Creates an instance bound to one advert and one amount; whatever implements it supplies the
     * remaining constructor dependencies.
     */
    interface Factory {
        fun create(advertId: Int, amount: Double): PaymentsListViewModel
    }

    /**
     * Default currency: first set from the cache in loadCurrency, then replaced by the default
     * from the fresh list in loadPaymentTypes, and null if no entry is flagged default.
     */
    private var currency: SimpleCurrencyParams? = null
    /**
     * Filled asynchronously by loadProfile; it stays null if that request fails, in which case
     * purchaseSuccessful reports id -1.
     */
    private var profile: Profile? = null
    /**
     * Set only when a method is actually submitted in handlePaymentClick. topUpBalance and
     * logConfirmPaymentSuccess read it, so it must be set before either runs.
     */
    private var currentPaymentType: PaymentType? = null
    /**
     * Single source of truth for the screen. Always replace it through updateUiState, so that
     * later copy() calls build on the same value the UI was given.
     */
    private var uiState: PaymentsListState.UiState = PaymentsListState.UiState()
    /**
     * Amount reported in the TopUpSuccess event. Each flow stores its value before calling the
     * provider or navigating, so the most recently started flow wins.
     */
    private var topUpAmount: String = ""

    /**
     * Read fresh on each access, so dialog copies made inside Rx callbacks start from whatever
     * dialog is current at that moment.
     */
    private val dialogState: PaymentDialogState
        get() = uiState.dialog

    /**
     * loadCurrency runs synchronously from the cache, so a currency is available before
     * loadPaymentTypes overwrites it with the server value.
     */
    init {
        loadProfile()
        loadCurrency()
        loadPaymentTypes()
    }

    override fun getDefaultScreenState(): PaymentsListState {
        return PaymentsListState.UiState()
    }

    override fun processUIEvent(event: PaymentsListEvent) {
        when (event) {
            is PaymentsListEvent.OnPaymentClickAction -> handlePaymentSelection(event.type)
            is PaymentsListEvent.OnSubmitButtonClick -> handleSubmitButtonClick()
            is PaymentsListEvent.OnRetryClickAction -> handleRetryClick(event.errorType)
            is PaymentsListEvent.VivaCheckPurchase -> vivaCheckPurchase(event.transactionId)
            is PaymentsListEvent.JccCheckPurchase -> jccCheckPurchase()
            is PaymentsListEvent.OnConfirmNewAmountDialog -> handleConfirmNewAmountDialog()
            is PaymentsListEvent.OnCancelNewAmountDialog -> handleCancelNewAmountDialog()
        }
    }

    /**
     * Retries the step that failed, using the data captured in the error. Any error type not
     * listed here reloads the payment list.
     */
    private fun handleRetryClick(error: PaymentErrorType) {
        when (error) {
            is PaymentErrorType.WebPurchase -> handleWebClick(error.type, error.selectedAmount)
            is PaymentErrorType.Viva -> handleViva(error.amount)
            is PaymentErrorType.Jcc -> handleJcc(error.amount)
            is PaymentErrorType.VivaOrJccRepeat -> {
                // A non-null id reruns the Viva check with the id converted by toInt(); a null id
                // falls through the elvis to jccCheckPurchase().
                error.transactionId?.let {
                    vivaCheckPurchase(it.toInt())
                } ?: jccCheckPurchase()
            }

            else -> loadPaymentTypes()
        }
    }

    /**
     * Stores the state before sending it, so handlers that run right afterwards read exactly what
     * the UI was just given.
     */
    private fun updateUiState(newState: PaymentsListState.UiState) {
        uiState = newState
        sendStateToUi(newState)
    }

    /**
     * Fetches payment types and currencies together. zipWith emits only when both succeed, so a
     * failure in either one shows the PaymentList error.
     */
    private fun loadPaymentTypes() {

        val singlePaymentTypes = paymentRepository.paymentTypes()
            .zipWith(currencyRepository.currencies())
            .doOnSubscribe {
                // Shows the refresh indicator and clears any earlier error before the request
                // starts, so a retry begins from a clean error state.
                updateUiState(
                    uiState.copy(
                        isRefreshing = true,
                        error = PaymentErrorType.None
                    )
                )
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doFinally {
                // Runs on both success and error to hide the refresh indicator.
                updateUiState(
                    uiState.copy(isRefreshing = false)
                )
            }.subscribeOn(schedulers.ui())
        // Profitable types are dropped. If nothing remains, the screen shows the same PaymentList
        // error as a failed request, and OnRetryClickAction turns that error back into
        // loadPaymentTypes.
        singlePaymentTypes
                .subscribeBy(onError = {
                    handleError(error = PaymentErrorType.PaymentList)
                }, onSuccess = { (paymentTypes, currencies) ->
                    currency = currencies.firstOrNull { it.isDefault }
                    val types = paymentTypes.filterNot { it.isProfitable }
                    if (types.isNotEmpty()) {
                        updateUiState(
                            uiState.copy(paymentTypes = types)
                        )
                    } else {
                        handleError(error = PaymentErrorType.PaymentList)
                    }
                }).connect()
    }

    /**
     * Synchronous read from the cache using the application context. It provides a default
     * currency before the network list arrives, or null if none is flagged default.
     */
    private fun loadCurrency() {
        val context = Application.instance.applicationContext
        currency = getCachedCurrencies(context).firstOrNull { it.isDefault }
    }

    /**
     * Errors are swallowed, so profile simply stays null.
     */
    private fun loadProfile() {
        val single = profileRepository.profile()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
        single.subscribeBy(onError = {}, onSuccess = {
                profile = it
            }).connect()
    }

    /**
     * Logs the throwable and shows the given error. It also clears the button spinner so the user
     * can submit again; with the defaults, the error becomes None.
     */
    private fun handleError(
        throwable: Throwable? = null,
        error: PaymentErrorType = PaymentErrorType.None
    ) {
        Timber.e(throwable)
        updateUiState(
            uiState.copy(
                error = error,
                isButtonLoading = false
            )
        )
    }

    /**
     * Tapping the selected method again deselects it. For example, with id 3 selected, tapping id
     * 3 sets null and tapping id 5 sets 5.
     */
    private fun handlePaymentSelection(payment: PaymentType) {
        updateUiState(
            uiState.copy(
                selectedPaymentTypeId = if (uiState.selectedPaymentTypeId == payment.id) {
                    null
                } else {
                    payment.id
                }
            )
        )
    }

    /**
     * Does nothing when no method is selected or the selected id is no longer in the list. The
     * WalletConfirmPayment event is logged for every click that has a selection, even when the
     * guard below blocks the payment.
     */
    private fun handleSubmitButtonClick() {
        val selectedType =
            uiState.paymentTypes.find { uiState.selectedPaymentTypeId == it.id } ?: return
        val remoteType = RemotePaymentType.findOf(selectedType.paymentType)

        eventTracker.logEvent(
            Event.WalletConfirmPayment(amount.toAmountString(), remoteType.remotePaymentType),
            AnalyticsType.ANALYTICS3
        )
        // Prevents a second submission while a request is running or while the new-amount dialog
        // is open.
        if (!uiState.isButtonLoading && !uiState.isNewAmountDialogVisible) {
            handlePaymentClick(selectedType)
        }
    }

    /**
     * The spinner is turned on first. The in-app and manual flows clear it at once because they
     * only open a dialog or navigate. Every other type goes to topUpBalance, which clears the
     * spinner per branch or leaves it to an Rx chain's doFinally.
     */
    private fun handlePaymentClick(payment: PaymentType) {
        currentPaymentType = payment
        val remoteType = RemotePaymentType.findOf(payment.paymentType)
        updateUiState(
            uiState.copy(isButtonLoading = true)
        )
        when (remoteType) {
            RemotePaymentType.IN_APP -> {
                updateUiState(
                    uiState.copy(isButtonLoading = false)
                )
                openBillingScreen()
            }

            RemotePaymentType.MANUAL -> {
                updateUiState(
                    uiState.copy(isButtonLoading = false)
                )
                handleManualClick(payment.paymentUrl)
            }

            else -> {
                // For example, amount 25.0 becomes "25" and 12.5 stays "12.5".
                val amountString = amount.toAmountString()
                topUpBalance(amountString)
            }
        }
    }

    /**
     * Routes by the type stored in currentPaymentType, passing an empty string to findOf when none
     * is stored. Viva and JCC keep the spinner because their requests clear it in doFinally. The
     * web types keep it until createWebPurchase, except UNLIMIT_PAY, which clears it in
     * handleWebClick.
     */
    private fun topUpBalance(value: String) {
        val paymentType = currentPaymentType?.paymentType.orEmpty()
        val remoteType = RemotePaymentType.findOf(paymentType)
        when (remoteType) {
            RemotePaymentType.Q_PAY -> {
                updateUiState(
                    uiState.copy(isButtonLoading = false)
                )
                handleQPay(value)
            }

            RemotePaymentType.VIVA -> {
                handleViva(value)
            }

            RemotePaymentType.JCC -> {
                handleJcc(value)
            }

            RemotePaymentType.PHONE_BALANCE -> {
                updateUiState(
                    uiState.copy(isButtonLoading = false)
                )
                handlePhoneClick(value)
            }

            RemotePaymentType.WEB_VIEW,
            RemotePaymentType.WEB_BROWSER,
            RemotePaymentType.UNLIMIT_PAY,
            RemotePaymentType.SOCIAL_PAY,
            -> {
                currentPaymentType?.let {
                    handleWebClick(it, value)
                }
            }

            RemotePaymentType.PROMO_CODE -> {
                updateUiState(
                    uiState.copy(isButtonLoading = false)
                )
                showPromoCodeDialog()
            }

            else -> {
                updateUiState(
                    uiState.copy(isButtonLoading = false)
                )
                // Unmatched types end with error None, which only clears the spinner.
                handleError(error = PaymentErrorType.None)
            }
        }
    }

    /**
     * Opens the promo-code dialog; unlike the other flows, it neither sets topUpAmount nor logs a
     * success event here.
     */
    private fun showPromoCodeDialog() {
        updateUiState(
            uiState.copy(
                isVisibleDialog = true,
                dialog = createPromoCodeDialog()
            )
        )
    }

    private fun createPromoCodeDialog() =
        PaymentDialogState(
            dialogType = DialogType.PROMO_CODE,
            message = resources.getString(R.string.refill_activate_promo)
        )

    /**
     * Only shows the confirmation dialog; navigation to the billing screen happens in
     * handleConfirmNewAmountDialog.
     */
    private fun openBillingScreen() {
        updateUiState(
            uiState.copy(isNewAmountDialogVisible = true)
        )
    }

    /**
     * Hides the dialog before navigating, so isNewAmountDialogVisible no longer blocks
     * handleSubmitButtonClick when the user comes back.
     */
    private fun handleConfirmNewAmountDialog() {
        updateUiState(
            uiState.copy(isNewAmountDialogVisible = false)
        )
        logConfirmPaymentSuccess()
        navigate(NavigationCommand.To(R.id.paymentBillingScreen))

    }

    private fun handleCancelNewAmountDialog() {
        updateUiState(
            uiState.copy(isNewAmountDialogVisible = false)
        )
    }

    /**
     * Passes the amount both as text and parsed to a number; tariff and slug stay null for a
     * balance top-up.
     */
    private fun handlePhoneClick(amount: String) {
        topUpAmount = amount
        logConfirmPaymentSuccess()
        val data = PaymentPhoneData(
            advertId = advertId,
            price = amount,
            priceAmount = amount.safeConvertAmountToDouble(),
            tariff = null,
            slug = null
        )
        navigate(To(R.id.paymentPhoneFragment, data.toBundle()))
    }

    private fun handleManualClick(paymentUrl: String?) {
        // topUpAmount gets the fixed value "-2" rather than an amount; the instruction screen
        // receives only the payment URL.
        topUpAmount = "-2"
        logConfirmPaymentSuccess()
        navigate(
            To(
                R.id.paymentInstructionFragment,
                HtmlForm(url = paymentUrl).toBundle()
            )
        )
    }

    /**
     * UNLIMIT_PAY first needs a Google Pay token. The UI is asked for it via RequestGooglePay and
     * answers through handleGooglePaySuccess or handleGooglePayFailure, both of which carry the
     * type and amount forward. Other web types create the purchase right away.
     */
    private fun handleWebClick(type: PaymentType, selectedAmount: String) {
        topUpAmount = selectedAmount
        if (RemotePaymentType.findOf(type.paymentType) == RemotePaymentType.UNLIMIT_PAY) {
            updateUiState(
                uiState.copy(isButtonLoading = false)
            )
            sendStateToUi(PaymentsListState.Effect.RequestGooglePay(type, selectedAmount))
            return
        }

        createWebPurchase(type, selectedAmount)
    }

    /**
     * encryptedData is null for plain web purchases and holds the Google Pay token for
     * UNLIMIT_PAY. The dialog's pending flag and the button spinner bracket the request.
     */
    private fun createWebPurchase(
        type: PaymentType,
        selectedAmount: String,
        encryptedData: String? = null
    ) {
        paymentRepository.createWebPurchase(
                type.paymentUrl,
                selectedAmount.safeConvertAmountToDouble(),
                encryptedData
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    updateUiState(
                        uiState.copy(
                            isButtonLoading = true,
                            dialog = dialogState.copy(isPending = true)
                        )
                    )
                }
                .doFinally {
                    updateUiState(
                        uiState.copy(
                            isButtonLoading = false,
                            dialog = dialogState.copy(isPending = false)
                        )
                    )
                }
                .subscribeBy(
                    onError = {
                        handleError(
                            error = PaymentErrorType.WebPurchase(
                                type,
                                selectedAmount
                            )
                        )
                    },
                    onSuccess = { data ->
                        if (data.success) {
                            // The opener's Boolean result decides whether the success event is
                            // logged. A type outside the web group yields false, so nothing is
                            // logged for it.
                            val isSuccessReceived = when (RemotePaymentType.findOf(
                                type.paymentType
                            )) {
                                RemotePaymentType.WEB_VIEW -> {
                                    systemProvider.openUrlInApp(data.redirectUrl)
                                }

                                RemotePaymentType.WEB_BROWSER,
                                RemotePaymentType.UNLIMIT_PAY,
                                RemotePaymentType.SOCIAL_PAY,
                                -> {
                                    systemProvider.openUrl(data.redirectUrl)
                                }

                                else -> {
                                    Timber.d("${type.paymentType} is ignored")
                                    false
                                }
                            }
                            if (isSuccessReceived) {
                                logConfirmPaymentSuccess()
                            }
                        } else {
                            // A response with success false shows a retryable WebPurchase error
                            // without going through handleError; doFinally still clears the
                            // spinner.
                            updateUiState(
                                uiState.copy(
                                    isRefreshing = false,
                                    error = PaymentErrorType.WebPurchase(
                                        type,
                                        selectedAmount
                                    )
                                )
                            )
                        }
                    }
                ).connect()
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the Google Pay JSON and sends it with
     * the web purchase. A missing field throws JSONException, which becomes a retryable
     * WebPurchase error.
     */
    fun handleGooglePaySuccess(
        paymentData: PaymentData,
        type: PaymentType,
        selectedAmount: String
    ) {
        val paymentInformation = paymentData.toJson()
        try {
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            val token = tokenizationData.getString("token")
            // Only the token's length is logged, never its value.
            Log.e("GooglePay", "Token length: ${token.length}")
            createWebPurchase(type = type, selectedAmount = selectedAmount, encryptedData = token)
        } catch (e: JSONException) {
            Log.e("handlePaymentSuccess", "Error: $e")
            handleError(error = PaymentErrorType.WebPurchase(type, selectedAmount))
        }
    }

    /**
     * A retry of this error goes back through handleWebClick and requests Google Pay again.
     */
    fun handleGooglePayFailure(type: PaymentType, selectedAmount: String) {
        handleError(error = PaymentErrorType.WebPurchase(type, selectedAmount))
    }

    /**
     * QPay makes no request here: the parsed amount is handed straight to the instruction screen.
     */
    private fun handleQPay(amount: String) {
        topUpAmount = amount
        logConfirmPaymentSuccess()
        navigate(
            To(
                R.id.qPayPaymentInstruction,
                QPayPendingTransactionData(amount.safeConvertAmountToDouble()).toBundle()
            )
        )
    }

    /**
     * On success, the UI receives the redirect URL and transaction id; that id later returns in
     * VivaCheckPurchase to confirm the payment. A success of false and a request error both give a
     * Viva error whose retry repeats this call with the same amount.
     */
    private fun handleViva(amount: String) {
        topUpAmount = amount
        paymentRepository.createVivaPurchase(amount.safeConvertAmountToDouble())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    updateUiState(
                        uiState.copy(
                            isButtonLoading = true,
                            dialog = dialogState.copy(isPending = true)
                        )
                    )
                }
                .doFinally {
                    updateUiState(
                        uiState.copy(
                            isButtonLoading = false,
                            dialog = dialogState.copy(isPending = false)
                        )
                    )
                }
                .subscribeBy(
                    onError = {
                        handleError(error = PaymentErrorType.Viva(amount))
                    },
                    onSuccess = { data ->
                        if (data.success) {
                            logConfirmPaymentSuccess()
                            sendStateToUi(
                                PaymentsListState.Effect.RedirectToViva(
                                    redirectUrl = data.redirectUrl,
                                    transactionId = data.transactionId
                                )
                            )
                        } else {
                            handleError(error = PaymentErrorType.Viva(amount))
                        }
                    }
                ).connect()
    }

    /**
     * The server returns an HTML form, which is shown in the JCC form screen. No transaction id is
     * kept because jccCheckPurchase queries the server without one.
     */
    private fun handleJcc(amount: String) {
        topUpAmount = amount
        paymentRepository.createJccPurchase(amount.safeConvertAmountToDouble())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    updateUiState(
                        uiState.copy(
                            isButtonLoading = true,
                            dialog = dialogState.copy(isPending = true)
                        )
                    )
                }
                .doFinally {
                    updateUiState(
                        uiState.copy(
                            isButtonLoading = false,
                            dialog = dialogState.copy(isPending = false)
                        )
                    )
                }
                .subscribeBy(
                    onError = {
                        handleError(error = PaymentErrorType.Jcc(amount))
                    },
                    onSuccess = { html ->
                        logConfirmPaymentSuccess()
                        navigate(
                            To(
                                R.id.jccPaymentFormFragment,
                                HtmlForm(form = html).toBundle()
                            )
                        )
                    }
                ).connect()
    }

    /**
     * Unlike the Viva check, no pending state is shown. A request error sets the retry error
     * state, while a false result shows the check-error dialog; both carry a null id, so a retry
     * repeats this JCC check.
     */
    private fun jccCheckPurchase() {
        paymentRepository.checkJccPurchase()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onError = {
                    handleError(error = PaymentErrorType.VivaOrJccRepeat())
                }, onSuccess = { success ->
                    if (success) {
                        purchaseSuccessful()
                    } else {
                        handleVivaOrJccCheckError()
                    }
                }).connect()
    }

    /**
     * A true result ends the flow. A false result shows the check-error dialog with this id, so a
     * retry repeats the Viva check rather than the purchase.
     */
    private fun vivaCheckPurchase(transactionId: Int) {
        paymentRepository.checkVivaPurchase(transactionId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    updateUiState(
                        uiState.copy(dialog = dialogState.copy(isPending = true))
                    )
                }
                .doFinally {
                    updateUiState(
                        uiState.copy(dialog = dialogState.copy(isPending = false))
                    )
                }
                .subscribeBy(onError = {
                    handleError(error = PaymentErrorType.VivaOrJccRepeat(transactionId))
                }, onSuccess = { success ->
                    if (success) {
                        purchaseSuccessful()
                    } else {
                        handleVivaOrJccCheckError(transactionId)
                    }
                }).connect()
    }

    /**
     * Reports the profile id (-1 if the profile is not loaded) and the stored topUpAmount, then
     * closes the screen.
     */
    private fun purchaseSuccessful() {
        eventTracker.logEvent(
            Event.TopUpSuccess(
                profile?.id ?: -1,
                topUpAmount
            ),
            AnalyticsType.DEFAULT
        )
        sendStateToUi(PaymentsListState.Effect.CloseScreen)
    }

    private fun handleVivaOrJccCheckError(transactionId: Int? = null) {
        sendStateToUi(
            PaymentsListState.Effect.VivaOrJccCheckErrorDialog(
                PaymentErrorType.VivaOrJccRepeat(transactionId)
            )
        )
    }

    /**
     * Uses the constructor amount, not topUpAmount, and reports NONE when no method has been
     * submitted.
     */
    private fun logConfirmPaymentSuccess() {
        val remoteType = currentPaymentType?.let {
            RemotePaymentType.findOf(it.paymentType)
        } ?: RemotePaymentType.NONE

        eventTracker.logEvent(
            Event.WalletConfirmPaymentSuccess(
                amount.toAmountString(),
                remoteType.remotePaymentType
            ),
            AnalyticsType.ANALYTICS2
        )
    }

    /**
     * Returns a plain decimal without trailing zeros. 100.0 gives "100": stripTrailingZeros alone
     * would make 1E+2, and toPlainString expands it. 12.50 gives "12.5", and zero is handled
     * separately so it always yields "0".
     */
    private fun Double.toAmountString(): String {
        return if (this == 0.0) {
            "0"
        } else {
            BigDecimal.valueOf(this)
                .stripTrailingZeros()
                .toPlainString()
        }
    }
}
