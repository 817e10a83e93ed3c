/*
 * Drives the wallet top-up screen. It loads payment methods, currencies and the user's profile,
 * keeps the entered amount checked against configured bounds, and on submit sends the payment to
 * the flow that matches the selected method's remote type. The UI sends ReplenishingWalletEvent
 * values into processUIEvent. Each handler copies the private uiState and pushes the copy through
 * updateUiState, while one-off outcomes such as closing, errors or redirects go out as Effect
 * values that leave uiState untouched. Remote calls run on the io scheduler and report back on the
 * ui scheduler. Viva, JCC and Google Pay purchases take two steps, finished later by check events
 * or by handleGooglePaySuccess and GooglePayFailure.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import android.util.Log
import com.google.android.gms.wallet.PaymentData
import com.syverix.core.providers.SystemProvider
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.abs
import kotlinx.collections.immutable.toPersistentList
import net.syverix.jacars.R
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import tj.somon.somontj.domain.payments.repository.PaymentRepository
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.extension.roundAmountFormat
import tj.somon.somontj.extension.safeConvertAmountToDouble
import tj.somon.somontj.extension.validateAmountByApplicationType
import tj.somon.somontj.model.HtmlForm
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData
import tj.somon.somontj.ui.payment.main.RemotePaymentType
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData

/**
 * advertId and tariffPrice come from the assisted factory for each screen, and everything else is
 * injected. A non-null tariffPrice makes the screen prefill the amount the balance still lacks to
 * pay it.
 */
class ReplenishingWalletViewModel @AssistedInject constructor (
    @Assisted private val advertId: Int,
    @Assisted private val tariffPrice: String?,
    private val paymentRepository: PaymentRepository,
    private val currencyRepository: CurrencyRepository,
    private val profileInteractor: ProfileInteractor,
    private val schedulers: SchedulersProvider,
    private val resources: ResourcesProvider,
    private val systemProvider: SystemProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel<ReplenishingWalletEvent, ReplenishingWalletState>() {

    /**
     * Last state pushed to the UI. Handlers read this value and copy it, so every change must go
     * through updateUiState, otherwise the next copy would silently drop it.
     */
    private var uiState = getDefaultScreenState()

    override fun getDefaultScreenState(): ReplenishingWalletState.UiState {
        return ReplenishingWalletState.initial(advertId = advertId, tariffPrice = tariffPrice)
    }

    @AssistedFactory
    interface Factory {
        fun create(advertId: Int, tariffPrice: String?): ReplenishingWalletViewModel
    }

    /**
     * Loading starts as soon as the view model is created. OnRefresh repeats the same load, for
     * example after the error state.
     */
    init {
        loadWalletContent()
    }

    override fun processUIEvent(event: ReplenishingWalletEvent) {
        // Suggestion chips go through the same path as typed text, so a chosen suggestion is
        // validated exactly like manual input.
        when (event) {
            ReplenishingWalletEvent.OnRefresh -> loadWalletContent()
            // Back closes the screen through an effect and leaves uiState as it is.
            ReplenishingWalletEvent.OnBackClick -> sendStateToUi(ReplenishingWalletState.Effect.CloseScreen)
            is ReplenishingWalletEvent.OnAmountChanged -> updateAmountInput(event.value)
            is ReplenishingWalletEvent.OnSuggestionClick -> updateAmountInput(event.value.toString())
            is ReplenishingWalletEvent.OnMethodSelected -> selectPaymentMethod(event.methodId)
            is ReplenishingWalletEvent.OnNavigateToAnotherMethod -> handleAnotherPayment()
            is ReplenishingWalletEvent.OnSubmitClick -> topUpBalance()
            // JccCheckPurchase and VivaCheckPurchase are the second step of the purchases started
            // by handleJcc and handleViva.
            ReplenishingWalletEvent.JccCheckPurchase -> jccCheckPurchase()
            is ReplenishingWalletEvent.VivaCheckPurchase -> vivaCheckPurchase(event.transactionId)
            // The UI reports a failed Google Pay attempt. Only the spinner set by topUpBalance is
            // cleared, and no error effect is sent.
            ReplenishingWalletEvent.GooglePayFailure -> updateUiState(uiState.copy(isButtonLoading = false))
            ReplenishingWalletEvent.OnCancelNewAmountDialog -> updateUiState(
                uiState.copy(isNewAmountDialogVisible = false)
            )

            // Confirming the IN_APP dialog counts as a successful confirmation for analytics
            // before the billing screen opens.
            ReplenishingWalletEvent.OnConfirmNewAmountDialog -> {
                updateUiState(uiState.copy(isNewAmountDialogVisible = false))
                logConfirmPaymentSuccess()
                navigate(NavigationCommand.To(R.id.paymentBillingScreen))
            }
        }
    }

    /**
     * A verified purchase only closes the screen.
     */
    private fun purchaseSuccessful() {
        sendStateToUi(ReplenishingWalletState.Effect.CloseScreen)
    }

    /**
     * Verifies the Viva transaction whose id came with RedirectToViva. Unlike the JCC check, it
     * shows the full-screen isLoading. A false result and a failed call both give PurchaseError.
     */
    private fun vivaCheckPurchase(transactionId: Int) {
        paymentRepository.checkVivaPurchase(transactionId)
            .doOnSubscribe {
                updateUiState(uiState.copy(isLoading = true, isError = false))
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doFinally {
                // Copies the current uiState rather than a captured one, so it keeps whatever
                // onSuccess wrote and clears only this flag.
                updateUiState(uiState.copy(isLoading = false))
            }
            .subscribeOn(schedulers.ui())
            .subscribeBy(onError = {
                sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
            }, onSuccess = {
                if (it) {
                    purchaseSuccessful()
                } else {
                    sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
                }
            }).connect()
    }

    /**
     * Same check as vivaCheckPurchase for JCC, but without a transaction id and with only the
     * button spinner.
     */
    private fun jccCheckPurchase() {
        paymentRepository.checkJccPurchase()
            .doOnSubscribe {
                updateUiState(uiState.copy(isButtonLoading = true, isError = false))
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doFinally {
                updateUiState(uiState.copy(isButtonLoading = false))
            }
            .subscribeOn(schedulers.ui())
            .subscribeBy(onError = {
                sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
            }, onSuccess = {
                if (it) {
                    purchaseSuccessful()
                } else {
                    sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
                }
            }).connect()
    }

    /**
     * Zips the three sources into one result, so a failure in any of them fails the whole load and
     * sets isError. The first profitable type becomes the preselected method and supplies the
     * initial suggestions. isAnotherPaymentOptionsAvailable is set when at least one loaded type
     * is not profitable.
     */
    private fun loadWalletContent() {
        paymentRepository.paymentTypes()
            .zipWith(currencyRepository.currencies()) { paymentTypes, currencies ->
                paymentTypes to currencies
            }
            .zipWith(profileInteractor.getProfile()) { (paymentTypes, currencies), profile ->
                Triple(paymentTypes, currencies, profile)
            }
            .doOnSubscribe { updateUiState(uiState.copy(isLoading = true, isError = false)) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doFinally { updateUiState(uiState.copy(isLoading = false)) }
            .subscribeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    updateUiState(uiState.copy(isError = true))
                },
                onSuccess = { (types, currencies, profile) ->
                    val defaultCurrency = currencies.find { it.isDefault }

                    val paymentsList = types.filter { it.isProfitable }
                    if (paymentsList.isEmpty()) {
                        // With no profitable method there is nothing to pay with, so the load is
                        // shown as failed. This early return also keeps the first() calls below
                        // from throwing on an empty list.
                        updateUiState(uiState.copy(isError = true))
                        return@subscribeBy
                    }

                    val balanceInSum = tariffPrice?.let {
                        // Prefills the shortfall when the balance cannot cover the tariff. Balance
                        // 30 and tariff "50" give remaining -20, so the input becomes 20 formatted
                        // by roundAmountFormat. Balance 70 gives an empty input, and so does a
                        // null tariffPrice.
                        val remaining = profile.balance - it.safeConvertAmountToDouble()
                        if (remaining < 0) (abs(remaining)).roundAmountFormat() else ""
                    }.orEmpty()

                    val amountHint = resources.getString(
                        R.string.payment_wrong_sum_smallest,
                        resources.getInteger(R.integer.payment_max),
                        defaultCurrency?.currencyShortName.orEmpty()
                    )

                    var amountError: String? = null
                    if (balanceInSum != "") {
                        // Only a prefilled amount is validated here. An empty one shows no error
                        // until the user submits or types.
                        amountError = validateAmount(balanceInSum)
                    }

                    val hasProfitablePayments = !types.all { it.isProfitable }

                    updateUiState(
                        uiState.copy(
                            amountInput = balanceInSum,
                            maxAmountHint = amountHint,
                            payments = paymentsList,
                            paymentOptions = paymentsList.map { payment ->
                                ReplenishingWalletUiModel(
                                    id = payment.id,
                                    title = payment.paymentName,
                                    paymentType = RemotePaymentType.findOf(payment.paymentType),
                                    iconUrl = payment.logo
                                )
                            }.toPersistentList(),
                            isAnotherPaymentOptionsAvailable = hasProfitablePayments,
                            currencySymbol = defaultCurrency?.currencyShortName.orEmpty(),
                            amountSuggestions = types.filter { it.isProfitable }.first().suggestions.toPersistentList(),
                            selectedPaymentMethodId = types.filter { it.isProfitable }.first().id,
                            selectedPaymentType = RemotePaymentType.findOf(value = types.filter { it.isProfitable }.first().paymentType),
                            amountError = amountError
                        )
                    )
                }
            ).connect()
    }

    /**
     * Stores the raw text even when it is invalid, so the field keeps what was typed beside the
     * message. Blank text clears the error.
     */
    private fun updateAmountInput(value: String) {
        val newError = validateAmount(value)

        updateUiState(
            uiState.copy(amountInput = value, amountError = newError)
        )
    }

    /**
     * Suggestions come from the full PaymentType and the remote type from the matching option
     * model. An id found in neither gives empty suggestions and RemotePaymentType.NONE, which
     * topUpBalance only answers by clearing the spinner.
     */
    private fun selectPaymentMethod(methodId: String) {
        val currentState = uiState

        val selectedPaymentType = currentState.payments.find { it.id == methodId }
        val newSuggestions =
            (selectedPaymentType?.suggestions ?: emptyList()).toPersistentList()

        val paymentType = currentState.paymentOptions.find { it.id == methodId }?.paymentType
            ?: RemotePaymentType.NONE
        updateUiState(
            currentState.copy(
                amountSuggestions = newSuggestions,
                selectedPaymentMethodId = methodId,
                selectedPaymentType = paymentType
            )
        )
    }


    /**
     * Opens the list of other methods only for a valid, non-empty amount. validateAmount returns
     * null for empty input, so the else branch supplies the minimum-amount message itself in that
     * case.
     */
    private fun handleAnotherPayment() {
        val error = validateAmount(uiState.amountInput)
        if (error == null && uiState.amountInput.isNotEmpty()) {
            // The second argument is display text built from the currency symbol, a space and the
            // parsed amount, not the typed string.
            navigate(
                NavigationCommand.To(
                    R.id.paymentsListFragment, PaymentTransactionData(
                        uiState.amountInput.safeConvertAmountToDouble(),
                        uiState.currencySymbol + " " + uiState.amountInput.safeConvertAmountToDouble(),
                        uiState.advertId
                    ).toBundle()
                )
            )
        } else {
            updateUiState(
                uiState.copy(
                    amountInput = uiState.amountInput,
                    amountError = error ?: resources.getString(
                        R.string.payment_wrong_sum_biggest,
                        resources.getInteger(R.integer.payment_min),
                        uiState.currencySymbol
                    )
                )
            )
        }
    }

    /**
     * Submit handler. The analytics event is logged on every tap, before the guards, so ignored
     * repeat taps are counted too.
     */
    private fun topUpBalance() {
        val selectedAmount = uiState.amountInput
        eventTracker.logEvent(
            Event.WalletConfirmPayment(
                paymentPrice = selectedAmount,
                paymentMethod = uiState.selectedPaymentType.remotePaymentType
            ), AnalyticsType.ANALYTICS3
        )
        // A tap while a payment is already starting, or while the IN_APP dialog is open, is
        // ignored.
        if (uiState.isButtonLoading) return
        if (uiState.isNewAmountDialogVisible) return
        // Set before dispatching. Web, JCC and Viva clear it in doFinally. IN_APP clears it while
        // showing the dialog. The Google Pay path clears it through GooglePayFailure or the later
        // createWebPurchase. Manual, QPay and the phone balance clear it as they open their screen.
        updateUiState(uiState.copy(isButtonLoading = true))
        // Dispatch depends on the remote type chosen in selectPaymentMethod or preselected by
        // loadWalletContent. NONE and any unlisted type only clear the spinner.
        when (uiState.selectedPaymentType) {
            RemotePaymentType.SOCIAL_PAY, RemotePaymentType.WEB_VIEW, RemotePaymentType.WEB_BROWSER, RemotePaymentType.UNLIMIT_PAY -> {
                // The four web-style types share handleWebClick, which splits UNLIMIT_PAY off to
                // Google Pay.
                val payment = uiState.payments.find { it.id == uiState.selectedPaymentMethodId }
                if (payment != null) handleWebClick(payment, selectedAmount)
            }

            RemotePaymentType.Q_PAY -> {
                handleQPay(selectedAmount)
            }

            RemotePaymentType.MANUAL -> {
                val paymentUrl =
                uiState.payments.find { it.id == uiState.selectedPaymentMethodId }?.paymentUrl
                if (paymentUrl != null) handleManualClick(paymentUrl)
            }

            RemotePaymentType.JCC -> {
                handleJcc(selectedAmount)
            }

            RemotePaymentType.VIVA -> {
                handleViva(selectedAmount)
            }

            RemotePaymentType.PHONE_BALANCE -> {
                handlePhoneClick(selectedAmount)
            }

            // IN_APP starts no purchase here. Only the dialog's confirm event moves on to the
            // billing screen.
            RemotePaymentType.IN_APP -> {
                updateUiState(uiState.copy(isButtonLoading = false, isNewAmountDialogVisible = true))
            }

            else -> updateUiState(uiState.copy(isButtonLoading = false))
        }
    }

    /**
     * A manual payment has no remote call. It counts as confirmed at once and opens the method's
     * instruction page from its paymentUrl.
     */
    private fun handleManualClick(paymentUrl: String) {
        logConfirmPaymentSuccess()
        updateUiState(uiState.copy(isButtonLoading = false))
        navigate(
            NavigationCommand.To(
                R.id.paymentInstructionFragment,
                HtmlForm(url = paymentUrl).toBundle()
            )
        )
    }

    /**
     * QPay also makes no call here. The amount is parsed to a number for the instruction screen.
     */
    private fun handleQPay(amount: String) {
        logConfirmPaymentSuccess()
        updateUiState(uiState.copy(isButtonLoading = false))
        navigate(
            NavigationCommand.To(
                R.id.qPayPaymentInstruction,
                QPayPendingTransactionData(
                    amount.safeConvertAmountToDouble()
                ).toBundle()
            )
        )
    }

    /**
     * Creates the Viva purchase. On success the UI gets the redirect URL and the transaction id
     * that it must send back in VivaCheckPurchase. A response with success false is reported the
     * same way as a failed call.
     */
    private fun handleViva(amount: String) {
        paymentRepository.createVivaPurchase(amount.safeConvertAmountToDouble())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doFinally {
                updateUiState(uiState.copy(isButtonLoading = false))
            }
            .subscribeBy(onSuccess = {
                if (it.success) {
                    logConfirmPaymentSuccess()
                    sendStateToUi(
                        ReplenishingWalletState.Effect.RedirectToViva(
                            redirectUrl = it.redirectUrl,
                            transactionId = it.transactionId
                        )
                    )
                } else {
                    sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
                }
            }, onError = {
                sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
            }).connect()
    }

    /**
     * The JCC call returns an HTML form that is shown in jccPaymentFormFragment. The outcome is
     * checked later through JccCheckPurchase.
     */
    private fun handleJcc(amount: String) {
        paymentRepository.createJccPurchase(amount.safeConvertAmountToDouble())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doFinally {
                updateUiState(uiState.copy(isButtonLoading = false))
            }
            .subscribeBy(onSuccess = {
                logConfirmPaymentSuccess()
                navigate(
                    NavigationCommand.To(
                        R.id.jccPaymentFormFragment,
                        HtmlForm(form = it).toBundle()
                    )
                )
            }, onError = {
                sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
            }).connect()
    }

    /**
     * The phone-balance screen gets both the raw text and the parsed amount, while tariff and slug
     * are left null.
     */
    private fun handlePhoneClick(amount: String) {
        logConfirmPaymentSuccess()
        updateUiState(uiState.copy(isButtonLoading = false))
        navigate(
            NavigationCommand.To(
                R.id.paymentPhoneFragment,
                PaymentPhoneData(
                    advertId = advertId,
                    price = amount,
                    priceAmount = amount.safeConvertAmountToDouble(),
                    tariff = null,
                    slug = null
                ).toBundle()
            )
        )
    }

    /**
     * UNLIMIT_PAY does not call the backend yet. The UI runs Google Pay first and returns through
     * handleGooglePaySuccess, which ends in createWebPurchase with the token.
     */
    private fun handleWebClick(type: PaymentType, selectedAmount: String) {
        val remoteType = RemotePaymentType.findOf(type.paymentType)

        // UNLIMIT_PAY is paid through Google Pay
        if (remoteType == RemotePaymentType.UNLIMIT_PAY) {
            // Tell the UI we need to launch Google Pay
            sendStateToUi(
                ReplenishingWalletState.Effect.RequestGooglePay(
                    type = type,
                    selectedAmount = selectedAmount
                )
            )
            return
        }

        // Standard WebView/Browser flow
        createWebPurchase(type, selectedAmount)
    }

    /**
     * Shared by the plain web flows and, with encryptedData set, by the Google Pay path. The
     * returned redirectUrl is opened according to the type, and a response with success false
     * becomes PurchaseError.
     */
    private fun createWebPurchase(
        type: PaymentType,
        selectedAmount: String,
        encryptedData: String? = null
    ) {
        paymentRepository.createWebPurchase(
            paymentUrl = type.paymentUrl,
            amount = selectedAmount.safeConvertAmountToDouble(),
            encruptedData = encryptedData
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doFinally {
                updateUiState(uiState.copy(isButtonLoading = false))
            }
            .subscribeBy(onSuccess = {
                if (it.success) {
                    // SOCIAL_PAY and WEB_BROWSER open the URL outside the app, while WEB_VIEW and
                    // UNLIMIT_PAY open it inside the app.
                    val isSuccess = when (RemotePaymentType.findOf(type.paymentType)) {
                        RemotePaymentType.SOCIAL_PAY,
                        RemotePaymentType.WEB_BROWSER -> systemProvider.openUrl(it.redirectUrl)

                        RemotePaymentType.WEB_VIEW, RemotePaymentType.UNLIMIT_PAY -> systemProvider.openUrlInApp(
                            it.redirectUrl
                        )

                        else -> {
                            Timber.d(type.paymentType + " is ignored")
                            false
                        }
                    }
                    // Success is logged only when systemProvider reports that it opened the URL.
                    // Types outside the four listed are just logged through Timber and count as
                    // not opened.
                    if (isSuccess) {
                        logConfirmPaymentSuccess()
                    }
                } else {
                    sendStateToUi(state = ReplenishingWalletState.Effect.PurchaseError)
                }
            },
                onError = {
                    sendStateToUi(state = ReplenishingWalletState.Effect.PurchaseError)
                }).connect()
    }

    /**
     * Called by the UI with Google Pay's result after RequestGooglePay. The token sits at
     * paymentMethodData.tokenizationData.token in the PaymentData JSON and is forwarded as
     * encryptedData, and only its length is logged. A missing key throws JSONException and ends in
     * PurchaseError.
     */
    fun handleGooglePaySuccess(paymentData: PaymentData, type: PaymentType, selectedAmount: String) {
        val paymentInformation = paymentData.toJson()
        try {
            // Parse the JSON to extract the token
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val token = paymentMethodData
                .getJSONObject("tokenizationData")
                .getString("token")
            Log.e("GooglePay", "Token length: ${token.length}")

            // Pass the encrypted token on with the purchase
            createWebPurchase(type, selectedAmount, token)

        } catch (e: JSONException) {
            Log.e("handlePaymentSuccess", "Error: $e")
            sendStateToUi(state = ReplenishingWalletState.Effect.PurchaseError)
        }
    }

    /**
     * Reads the amount and method from uiState rather than from the caller, so it reports what the
     * screen holds at that moment.
     */
    private fun logConfirmPaymentSuccess() {
        eventTracker.logEvent(
            Event.WalletConfirmPaymentSuccess(
                paymentPrice = uiState.amountInput,
                paymentMethod = uiState.selectedPaymentType.remotePaymentType
            ), AnalyticsType.ANALYTICS2
        )
    }

    /**
     * Returns a message for an out-of-range amount and null for a valid or blank one, with both
     * bounds inclusive. With min 10 and max 1000, "5" gives payment_wrong_sum_biggest with 10,
     * "2000" gives payment_wrong_sum_smallest with 1000, and "50" gives null.
     */
    private fun validateAmount(amount: String): String? {
        val (minAmount, maxAmount) = getAmountRange()
        val currencySymbol = uiState.currencySymbol

        return if (amount.isNotBlank() && amount.isNotEmpty()) {
            when {
                amount.validateAmountByApplicationType() < minAmount -> resources.getString(
                    R.string.payment_wrong_sum_biggest,
                    minAmount,
                    currencySymbol
                )

                amount.validateAmountByApplicationType() > maxAmount -> resources.getString(
                    R.string.payment_wrong_sum_smallest,
                    maxAmount,
                    currencySymbol
                )

                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Both bounds come from integer resources and are read again on every validation.
     */
    private fun getAmountRange(): Pair<Int, Int> {
        return Pair(
            resources.getInteger(R.integer.payment_min),
            resources.getInteger(R.integer.payment_max)
        )
    }

    /**
     * Keeps the local copy and the UI in step. Effects skip this method and call sendStateToUi
     * directly, so they never become part of uiState.
     */
    private fun updateUiState(state: ReplenishingWalletState.UiState) {
        uiState = state
        sendStateToUi(state)
    }
}
