/*
 * Runs a one-time Google Play in-app purchase for a wallet top-up and relays every billing outcome
 * to BillingScreenViewModel as a BillingScreenEvent. A BillingClient is built and connected in
 * onCreate; once it is ready, the purchases the user already owns are queried and reprocessed, and
 * then BillingInitialized is sent. The view model answers through effect and state flows, and
 * handleState turns each Effect into a billing call, such as a product query, the purchase flow or
 * consuming a token. Compose renders only UiState values and sends user input straight to the view
 * model. Most billing callbacks hop to the UI thread through activity?.runOnUiThread, so they do
 * nothing once the fragment is detached.
 */
package tj.somon.somontj.ui.payment.main.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.payment.main.billing.components.BillingScreen
import android.app.AlertDialog

@AndroidEntryPoint
class BillingScreenFragment : Hilt_BillingScreenFragment() {

    /**
     * Nullable, so every billing call uses a safe call. It is assigned in initBilling during
     * onCreate, and any call made before that does nothing.
     */
    private var billingClient: BillingClient? = null

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var factory: BillingScreenViewModel.Factory

    @StringRes
    override val toolbarTitle: Int = R.string.payment_amount

    /**
     * Shared by loadPurchases and handleAlreadyOwned, which both query the owned one-time (INAPP)
     * purchases. In this class it is read only from code already moved to the UI thread, so the
     * lazy needs no locking.
     */
    private val params by lazy(LazyThreadSafetyMode.NONE) {
        QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    }

    /**
     * Built on first use and then reused, so showPendingPurchaseInfo can test isShowing on the
     * same instance. The first access needs an attached context, because requireContext throws
     * otherwise.
     */
    private val dialogInfo by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.pending_transaction_info_title))
            .setMessage(getString(R.string.pending_transaction_info_description))
            .setPositiveButton(getString(R.string.alertOKButton)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * OK only dismisses, so the user stays and can buy again. Cancel also closes the screen
     * through closeScreen.
     */
    private val dialogPreviousPurchaseSuccessInfo by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.previous_purchase_success))
            .setMessage(getString(R.string.continue_purchase))
            .setPositiveButton(getString(R.string.alertOKButton)) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                closeScreen()
            }
            .create()
    }

    /**
     * Built through the injected factory, so it must not be read before Hilt has injected the
     * fragment.
     */
    val viewModel: BillingScreenViewModel by lazyViewModel { factory.create() }

    private fun collectActions() {
        // Each flow is collected only while the fragment is at least STARTED
        val navigation = viewModel.provideNavigation()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigation.collect { command -> handleNavigation(command) }
            }
        }
        // Effects go through the same handleState as states, so one when block handles both
        // streams.
        val effects = viewModel.provideEffect()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { state -> handleState(state) }
            }
        }
        // UiState values from this flow reach handleState and are ignored there, because the
        // Compose content renders them.
        val states = viewModel.provideState()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                states.collect { state -> handleState(state) }
            }
        }
    }

    /**
     * Maps each Effect to exactly one billing call or dialog. For example, RequestSku(["a", "b"])
     * becomes a product-details query for those two ids.
     */
    fun handleState(state: BillingScreenState) {
        when (state) {
            is BillingScreenState.Effect.CloseScreen -> closeScreen()
            is BillingScreenState.Effect.ConsumePreviousPurchase -> consumePreviousPurchase(state.purchase)
            is BillingScreenState.Effect.ConsumePurchase -> consumePurchase(state.purchase)
            is BillingScreenState.Effect.TryToConsumePurchaseError -> tryToConsumePurchaseError(state.purchase)
            is BillingScreenState.Effect.PreviousPurchaseInfo -> dialogPreviousPurchaseSuccessInfo.show()
            is BillingScreenState.Effect.PurchaseProduct ->
                purchaseProduct(state.skuDetails, state.profile)
            is BillingScreenState.Effect.RequestSku -> requestSku(state.skuItems)
            is BillingScreenState.UiState -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Billing starts before any view exists, so the connection survives view recreation. It
        // lasts as long as the fragment instance.
        initBilling()
    }

    override fun onResume() {
        super.onResume()
        // The title is set only when the host is NewPaymentActivity; other hosts keep their own
        // toolbar.
        if (requireActivity() is NewPaymentActivity) {
            (requireActivity() as NewPaymentActivity).setToolbarTitle(
                getString(toolbarTitle),
                getString(R.string.billing_amount_text)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // filterIsInstance drops Effect values, and the default UiState() is shown
                    // until the first real UiState arrives.
                    val stateGoogle by viewModel.provideState()
                        .filterIsInstance<BillingScreenState.UiState>()
                        .collectAsStateWithLifecycle(BillingScreenState.UiState())
                    BillingScreen(
                        state = stateGoogle,
                        setEvent = viewModel::processUIEvent
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here because viewLifecycleOwner exists only once the view has been
        // created.
        collectActions()
    }

    override fun onDestroy() {
        dialogPreviousPurchaseSuccessInfo.dismiss()
        dialogInfo.dismiss()
        super.onDestroy()
    }

    private fun initBilling() {
        // With pending purchases enabled for one-time products, a purchase can arrive in PENDING
        // state; that case only shows the info dialog. The listener receives the results of
        // launchBillingFlow.
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .setListener(::handlePurchaseUpdateOnUiThread)
            .build()
        // The connection opens asynchronously. When it is set up, an OK result loads the owned
        // purchases and any other code sends BillingError.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Timber.d("BillingClient setup finished.")
                activity?.runOnUiThread {
                    processBillingResult(billingResult, ::loadPurchases)
                }
            }

            // Only logged; the client is not reconnected here.
            override fun onBillingServiceDisconnected() {
                Timber.d("Billing service disconnected")
            }
        })
    }

    /**
     * Moves every purchase update onto the main thread. If the fragment has no activity, the
     * update is dropped.
     */
    private fun handlePurchaseUpdateOnUiThread(result: BillingResult, purchases: MutableList<Purchase>?) {
        activity?.runOnUiThread { handlePurchaseUpdate(result, purchases) }
    }

    /**
     * Single success gate: only response code OK runs onSuccess, and every other code logs it and
     * sends BillingError.
     */
    private fun processBillingResult(billingResult: BillingResult, onSuccess: () -> Unit) {
        if (billingResult.isBillingSuccessResult) {
            onSuccess()
        } else {
            Timber.d("Setup fail. BillingResponseCode = ${billingResult.responseCode}")
            viewModel.processUIEvent(BillingScreenEvent.BillingError)
        }
    }

    /**
     * Runs once setup succeeds. Each owned purchase is reprocessed before BillingInitialized is
     * sent, so a PURCHASED purchase that was never consumed is offered for consumption again.
     */
    private fun loadPurchases() {
        billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            processBillingResult(billingResult) {
                Timber.d("Querying SKU successful.")
                purchases.forEach { purchase -> processPurchase(purchase) }
                viewModel.processUIEvent(BillingScreenEvent.BillingInitialized)
            }
        }
    }

    /**
     * PURCHASED sends ConsumePurchase with the extra true flag, unlike the default used for fresh
     * purchases; PENDING only shows the info dialog, and any other state is ignored.
     */
    private fun processPurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> viewModel.processUIEvent(BillingScreenEvent.ConsumePurchase(purchase, true))
            Purchase.PurchaseState.PENDING -> showPendingPurchaseInfo()
            else -> Unit
        }
    }

    private fun handlePurchaseUpdate(result: BillingResult, purchases: MutableList<Purchase>?) {
        Timber.d("Handle purchase update: code=${result.responseCode}, message=${result.debugMessage}")
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> handleOkResponse(purchases)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> handleAlreadyOwned()
            else -> Timber.d("Unhandled purchase result code: ${result.responseCode}")
        }
    }

    private fun handleOkResponse(purchases: MutableList<Purchase>?) {
        // Only the first purchase of the update is used. A null or empty list does nothing.
        purchases?.firstOrNull()?.let { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING)
                showPendingPurchaseInfo()
            else
                viewModel.processUIEvent(BillingScreenEvent.ConsumePurchase(purchase))
        }
    }

    /**
     * ITEM_ALREADY_OWNED means an earlier one-time purchase still blocks buying again. The owned
     * purchases are re-queried and every non-pending one is consumed directly, and each successful
     * consume sends OnInAppTypeClicked. For example, two owned purchases give two consume calls
     * and up to two events.
     */
    private fun handleAlreadyOwned() {
        billingClient?.queryPurchasesAsync(params) { _, purchases ->
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING)
                    showPendingPurchaseInfo()
                else {
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                        .let { consumeParams ->
                            billingClient?.consumeAsync(consumeParams) { billingResult, _ ->
                                if (billingResult.isBillingSuccessResult)
                                    viewModel.processUIEvent(BillingScreenEvent.OnInAppTypeClicked)
                                else
                                    Timber.e("Failed to consume purchase. Code: ${billingResult.responseCode}")
                            }
                        }
                }
            }
        }
    }

    /**
     * On success, the wallet top-up event is logged and PurchaseSuccessful(true) is sent on the UI
     * thread; any other result sends PurchaseFailure.
     */
    private fun consumePreviousPurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)

        billingClient?.consumeAsync(consumeParams.build()) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            if (result.isBillingSuccessResult) {
                activity?.runOnUiThread {
                    eventTracker.logEvent(Event.WalletTopupScreenSuccess, AnalyticsType.DEFAULT)
                    viewModel.processUIEvent(BillingScreenEvent.PurchaseSuccessful(true))
                }
            } else {
                viewModel.processUIEvent(BillingScreenEvent.PurchaseFailure)
            }
        }
    }

    /**
     * Consumes a purchase after an error was reported for it. On success it re-sends
     * ConsumePurchase, and on failure it only logs the code.
     */
    private fun tryToConsumePurchaseError(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)

        billingClient?.consumeAsync(consumeParams.build()) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            if (result.isBillingSuccessResult) {
                activity?.runOnUiThread {
                    // Попытка зачислить деньги, Если сообщение об ошибке пришло
                    viewModel.processUIEvent(BillingScreenEvent.ConsumePurchase(purchase))
                }
            }
        }
    }

    /**
     * Opens the Play purchase screen for one product. Its outcome arrives later at
     * handlePurchaseUpdateOnUiThread, not here.
     */
    private fun purchaseProduct(skuDetails: ProductDetails, profile: Profile) {
        Timber.d("purchaseProduct sku $skuDetails")
        val productDto = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(skuDetails)
            .build()

        // The profile id goes into both account and profile fields as text; for example, id 42
        // becomes "42".
        val products = listOf(productDto)
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(products)
            .setObfuscatedAccountId("${profile.id}")
            .setObfuscatedProfileId("${profile.id}")
            .build()

        billingClient?.launchBillingFlow(requireActivity(), flowParams)
    }

    /**
     * The same OK-only test used by every callback in this class.
     */
    private val BillingResult.isBillingSuccessResult get() =
        responseCode == BillingClient.BillingResponseCode.OK

    /**
     * Each id becomes one INAPP product; for example, ["a", "b"] gives two products in one query.
     */
    private fun requestSku(skuItems: List<String>) {
        Timber.d("Purchase start requestSku")
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(skuItems.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            })
            .build()

        billingClient?.queryProductDetailsAsync(queryParams) { skuDetailBillingResult, skuDetailsResult ->
            Timber.d("Query sku detail finished code ${skuDetailBillingResult.responseCode}  message: ${skuDetailBillingResult.debugMessage}")
            // Only OK delivers productDetailsList to the view model, on the UI thread; any other
            // code sends BillingError.
            if (skuDetailBillingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                activity?.runOnUiThread {
                    val products = skuDetailsResult.productDetailsList
                    viewModel.processUIEvent(BillingScreenEvent.ProductsLoaded(products))
                }
            } else {
                viewModel.processUIEvent(BillingScreenEvent.BillingError)
            }
        }
    }

    /**
     * Consumes a freshly bought purchase. Success sends PurchaseSuccessful with its default
     * argument, while the previous-purchase path passes true.
     */
    private fun consumePurchase(purchase: Purchase) {
        billingClient?.consumeAsync(
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        ) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            activity?.runOnUiThread {
                if (result.isBillingSuccessResult) {
                    viewModel.processUIEvent(BillingScreenEvent.PurchaseSuccessful())
                } else {
                    // The dialog's retry button sends ConsumePurchase again for the same purchase.
                    // PurchaseFailure is sent whether or not the user retries.
                    // The answer can come after the user has left the screen: no dialog then.
                    if (isAdded) showPurchaseError(purchase)
                    viewModel.processUIEvent(BillingScreenEvent.PurchaseFailure)
                }
            }
        }
    }

    /**
     * Both buttons dismiss the dialog, and only Retry sends an event.
     */
    private fun showPurchaseError(purchase: Purchase) {
        AlertDialogFactory.createDialog(
            requireActivity(),
            getString(R.string.unable_connect_error),
            getString(R.string.purchase_error_text),
            getString(R.string.retry),
            { dialog, _ ->
                dialog.dismiss()
                viewModel.processUIEvent(BillingScreenEvent.ConsumePurchase(purchase))
            },
            getString(R.string.close),
            { dialog, _ -> dialog.dismiss() }
        ) {
            // nothing to do on dismiss
        }
    }

    private fun showPendingPurchaseInfo() {
        // At most one info dialog is shown: while either dialog is visible, more pending purchases
        // add nothing.
        if (dialogInfo.isShowing || dialogPreviousPurchaseSuccessInfo.isShowing) return
        dialogInfo.show()
    }

    /**
     * Shows the success toast and then finishes the whole host activity, not just this fragment.
     */
    override fun closeScreen() {
        Toast.makeText(
            requireContext(),
            R.string.refill_payment_success_message,
            Toast.LENGTH_LONG
        ).show()
        requireActivity().finish()
    }
}
