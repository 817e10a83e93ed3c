/*
 * Hosts the wallet top-up screen as a Compose view and carries out the effects its view model
 * emits. The view model is built from the advert id and tariff taken from the host's intent. It
 * renders UiState through ReplenishingWalletScreen and sends effects to handleState, which opens a
 * Viva page, starts a Google Pay request, shows an error dialog or closes the screen. Each
 * payment's outcome goes back to the view model as an event or through handleGooglePaySuccess.
 * transactionId, currentPaymentType and currentAmount are written before a launch because the
 * result callbacks read them.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.aldenex.DialogProvider
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import net.syverix.jacars.R
import tj.somon.somontj.Application
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.payment.util.PaymentsUtil

@AndroidEntryPoint
class ReplenishingWalletFragment :
    Hilt_ReplenishingWalletFragment() {

    @Inject
    lateinit var factory: ReplenishingWalletViewModel.Factory

    /**
     * Resolved once, on first access, and only while the fragment is attached, since
     * resolveAdvertId calls requireActivity.
     */
    val advertId: Int by lazy(LazyThreadSafetyMode.NONE) { resolveAdvertId() }
    /**
     * Null when the intent has no extras or no tariff entry; the same value feeds the factory and
     * the initial UI state.
     */
    val tariffPrice: String? by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().intent?.extras?.getString("net.syverix.jacars.EXTRA_TARIFF")
    }

    /**
     * Set by requestGooglePay so the googlePayLauncher callback, which receives only PaymentData,
     * can pass type and amount on; while null, a successful sheet result is dropped.
     */
    private var currentPaymentType: PaymentType? = null
    private var currentAmount: String = ""

    /**
     * Written in openViva just before the page opens and read when the user comes back; stays 0 if
     * no Viva redirect has happened.
     */
    private var transactionId: Int = 0

    /**
     * Built on first use through the injected factory, so injection must have run and advertId and
     * tariffPrice must be readable by then.
     */
    override val viewModel: ReplenishingWalletViewModel by lazyViewModel {
        factory.create(advertId, tariffPrice)
    }

    override fun onResume() {
        super.onResume()
        if (requireActivity() is NewPaymentActivity) {
            (requireActivity() as NewPaymentActivity).setToolbarTitle(
                getString(R.string.increase_balance)
            )
        }
    }


    // The payment page gives no result, so the purchase is checked once the user comes back
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            viewModel.processUIEvent(ReplenishingWalletEvent.VivaCheckPurchase(transactionId))
        }
    }

    private val googlePayLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val intent = result.data
                if (intent != null) {
                    // A null intent, a null PaymentData or a missing payment type ends here
                    // without sending anything to the view model.
                    PaymentData.getFromIntent(intent)?.let { paymentData ->
                        currentPaymentType?.let { type ->
                            viewModel.handleGooglePaySuccess(paymentData, type, currentAmount)
                        }
                    }
                }
            }
            // Cancelling and any unexpected code both end the flow with GooglePayFailure.
            Activity.RESULT_CANCELED -> {
                Log.d("GooglePay", "User cancelled")
                viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
            }
            else -> {
                Log.w("GooglePay", "Unknown result code: ${result.resultCode}")
                viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // Effects travel on the same stream, so only UiState values reach the screen;
                    // the initial value is built from the same inputs as the view model and is
                    // shown until the first emission.
                    val state by viewModel.provideState()
                        .filterIsInstance<ReplenishingWalletState.UiState>()
                        .collectAsStateWithLifecycle(
                            ReplenishingWalletState.initial(advertId, tariffPrice)
                        )
                    ReplenishingWalletScreen(
                        state = state,
                        setEvent = viewModel::processUIEvent
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The JCC form posts this when it closes: the order is then checked, as on the other
        // methods' list.
        setFragmentResultListener("payment_check_key") { _, _ ->
            viewModel.processUIEvent(ReplenishingWalletEvent.JccCheckPurchase)
        }
    }

    /**
     * UiState needs nothing here because the Compose tree already renders it; every other branch
     * performs a one-off effect.
     */
    override fun handleState(state: ReplenishingWalletState) {
        when (state) {
            is ReplenishingWalletState.UiState -> Unit

            is ReplenishingWalletState.Effect.RedirectToViva -> {
                openViva(state.redirectUrl, state.transactionId)
            }

            is ReplenishingWalletState.Effect.RequestGooglePay -> {
                requestGooglePay(state.type, state.selectedAmount)
            }

            is ReplenishingWalletState.Effect.CloseScreen -> {
                // Going through the back dispatcher lets the activity's own back handling decide
                // what is popped.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            ReplenishingWalletState.Effect.PurchaseError -> {
                DialogProvider.showMaterialDialog(
                    requireContext(),
                    getString(
                        R.string.dialog_server_error_title,
                        getString(R.string.app_name)
                    ),
                    getString(R.string.dialog_server_error_description),
                    getString(R.string.alertOKButton),
                )
            }
        }
    }

    private fun openViva(redirectUrl: String, transactionId: Int) {
        this.transactionId = transactionId
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
        startForResult.launch(intent)
    }

    private fun resolveAdvertId(): Int {
        val fromActivity = requireActivity().intent
            ?.extras
            ?.getInt("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)

        // Example: if the extras exist but hold no ad id, getInt returns -1, so fromActivity is -1
        // and the arguments are never read; they count only when the intent or its extras are
        // null.
        val fromArgs = arguments?.getInt("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)

        return fromActivity ?: fromArgs ?: -1
    }

    private fun requestGooglePay(type: PaymentType, amount: String) {
        currentPaymentType = type
        currentAmount = amount

        // Null means the request JSON could not be built; the flow fails at once without
        // contacting the payments client.
        val paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(amount)

        Log.e("GooglePay", "PaymentDataRequest: $paymentDataRequestJson")

        if (paymentDataRequestJson == null) {
            Log.e("GooglePay", "Can't fetch payment data request")
            viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
            return
        }

        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        val client = PaymentsUtil.createPaymentsClient(Application.instance)

        // The task either succeeds directly with PaymentData or fails with a
        // ResolvableApiException whose resolution opens the Google Pay sheet; that sheet's result
        // then comes back through googlePayLauncher.
        val task = client.loadPaymentData(request)
        task.addOnSuccessListener { paymentData ->
            Log.d("GooglePay", "Payment data received successfully: $paymentData")
            viewModel.handleGooglePaySuccess(paymentData, type, amount)
        }
        task.addOnFailureListener { exception ->
            when (exception) {
                is ResolvableApiException -> {
                    Log.d("GooglePay", "Launching Google Pay UI", exception)
                    val intentSenderRequest = IntentSenderRequest.Builder(
                        exception.resolution
                    ).build()
                    googlePayLauncher.launch(intentSenderRequest)
                }
                is ApiException -> {
                    // Errors that have no resolution end the flow with GooglePayFailure, as do
                    // exceptions of any other type.
                    Log.e("GooglePay", "ApiException: ${exception.statusCode} - ${exception.message}")
                    viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
                }
                else -> {
                    Log.e("GooglePay", "Unknown exception: $exception")
                    viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
                }
            }
        }
    }
}
