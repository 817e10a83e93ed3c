/*
 * Shows a Compose list of payment choices for one advert and runs the purchase flows the view
 * model asks for: a browser redirect for Viva, a Google Pay request, and purchase checks. The view
 * model is built from the fragment arguments (advert id and amount). Its navigation, effect and
 * state flows are collected while the view is started and passed to handleState, which opens Viva,
 * requests Google Pay or shows a retry dialog. Results return through two activity-result
 * launchers and two fragment-result keys, and each becomes a view-model event or closes the
 * screen. transactionId and the last Google Pay type and amount are kept on the fragment so that
 * callbacks arriving later can report against them.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.aldenex.theme.SyverixAppTheme
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.Application
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.payment.paymentmain.PaymentTransactionData
import tj.somon.somontj.ui.payment.main.payment.util.PaymentsUtil

class PaymentsListFragment : Hilt_PaymentsListFragment() {

    @Inject
    lateinit var factory: PaymentsListViewModel.Factory

    @Inject
    internal lateinit var eventTracker: EventTracker

    /**
     * Read in onResume and onPause to set the host activity's toolbar title.
     */
    override val toolbarTitle: Int = R.string.payment_type

    /**
     * Set by requestGooglePay and read by googlePayLauncher, whose callback receives only the
     * payment data. While this is null, a returning Google Pay result is dropped.
     */
    private var currentPaymentType: PaymentType? = null

    private var currentAmount: String = ""
    /**
     * Holds 0 until openViva runs; it is written to saved instance state and restored in
     * onViewCreated, so a recreated fragment checks with the stored id.
     */
    private var transactionId = 0

    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires. Only a RESULT_CANCELED return triggers the purchase check; any other code is
     * ignored.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // Viva Payment status success only if result equals 0
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // Uses the field set by openViva, which onViewCreated restores after recreation.
                viewModel.processUIEvent(PaymentsListEvent.VivaCheckPurchase(transactionId))
            }
        }

    private val googlePayLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        when (result.resultCode) {
            // Reached only after the ResolvableApiException branch in requestGooglePay has
            // launched the Google Pay UI.
            Activity.RESULT_OK -> {
                // If the intent, the parsed payment data or the stored type is missing, nothing
                // happens and no failure is reported to the view model.
                result.data?.let { data ->
                    PaymentData.getFromIntent(data)?.let { paymentData ->
                        currentPaymentType?.let { type ->
                            viewModel.handleGooglePaySuccess(paymentData, type, currentAmount)
                        }
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                Log.d("GooglePay", "User cancelled")
            }

            else -> {
                Log.w("GooglePay", "Unknown result code: ${result.resultCode}")
            }
        }
    }

    /**
     * Throws when the arguments lack the parcelable stored under the class-name key. The lazy has
     * no locking, so it is meant to be read from the main thread.
     */
    internal val inputArgs: PaymentTransactionData by lazy(LazyThreadSafetyMode.NONE) {
        // API 33 added the typed getParcelable; older versions fall back to the deprecated untyped
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                PaymentTransactionData::class.java.name,
                PaymentTransactionData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(PaymentTransactionData::class.java.name)
        } ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * The factory ignores modelClass and always builds the view model from inputArgs, so arguments
     * must be set before viewModel is first read.
     */
    val viewModel: PaymentsListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                @Suppress("UNCHECKED_CAST")
                return factory.create(
                    advertId = inputArgs.advertId,
                    amount = inputArgs.amount
                ) as VM
            }
        }
    }

    /**
     * Starts three separate coroutines tied to the view lifecycle. Each one restarts collection
     * whenever the view reaches STARTED and cancels it when the view drops below, so nothing is
     * handled while the view is stopped.
     */
    private fun collectActions() = with(viewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                provideNavigation()
                    .collect(::handleNavigation)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                provideEffect()
                    .collect(::handleState)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // UiState values reach handleState and fall into its empty branch; the screen
                // itself reads UiState in onCreateView.
                provideState()
                    .collect(::handleState)
            }
        }
    }

    @Suppress("UNREACHABLE_CODE")
    fun handleState(action: PaymentsListState) {
        when (action) {
            PaymentsListState.Effect.CloseScreen -> closeScreen()
            is PaymentsListState.Effect.RedirectToViva -> openViva(
                action.redirectUrl,
                action.transactionId
            )

            is PaymentsListState.Effect.RequestGooglePay -> {
                requestGooglePay(action.type, action.selectedAmount)
            }

            is PaymentsListState.Effect.VivaOrJccCheckErrorDialog -> {
                showInfoDialog(
                    title = resources.getString(R.string.check_purchase_viva_jcc_title_error),
                    message = getString(R.string.check_purchase_viva_jcc_desc_error),
                    onPositiveClick = {
                        it.dismiss()
                        when (val type = action.type) {
                            is PaymentErrorType.VivaOrJccRepeat -> {
                                // With a transaction id, the retry repeats the Viva check using
                                // the id converted to Int. Without one, it repeats the JCC check.
                                type.transactionId?.let {
                                    viewModel.processUIEvent(PaymentsListEvent.VivaCheckPurchase(it.toInt()))
                                } ?: run {
                                    viewModel.processUIEvent(PaymentsListEvent.JccCheckPurchase)
                                }
                            }

                            else -> {}
                        }
                    }
                )
            }

            is PaymentsListState.UiState -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, a recreated fragment would send 0 to the Viva check. The default argument
        // keeps the current value when the key is absent.
        savedInstanceState?.let { transactionId = it.getInt("transactionId", transactionId) }
        // Needs viewLifecycleOwner, so it has to run after the view exists.
        collectActions()
        initFragmentResultListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("transactionId", transactionId)
    }

    private fun initFragmentResultListener() {
        // A result under "payment_success_key" closes the screen with the success toast. A result
        // under "payment_check_key" starts a JCC purchase check.
        setFragmentResultListener("payment_success_key") { requestKey, bundle ->
            closeScreen()
        }
        setFragmentResultListener("payment_check_key") { requestKey, bundle ->
            viewModel.processUIEvent(PaymentsListEvent.JccCheckPurchase)
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is changed only when the host is NewPaymentActivity; any other host is left
        // untouched.
        if (requireActivity() is NewPaymentActivity) {
            with(requireActivity() as NewPaymentActivity) {
                // For example, an amountText of "150.0" shows as "150", while "150.50" is shown
                // unchanged.
                setToolbarTitle(getString(toolbarTitle), inputArgs.amountText.removeSuffix(".0"))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (requireActivity() is NewPaymentActivity) {
            with(requireActivity() as NewPaymentActivity) {
                // Clears the amount shown beside the title while this fragment is not resumed.
                setToolbarTitle(getString(toolbarTitle), "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SyverixAppTheme {
                // Only UiState values pass the filter. A default UiState is shown until the first
                // one arrives.
                val state by viewModel.provideState()
                    .filterIsInstance<PaymentsListState.UiState>()
                    .collectAsStateWithLifecycle(PaymentsListState.UiState())

                // remember, keyed on viewModel, keeps the same event function across
                // recompositions.
                PaymentsListScreen(
                    state = state,
                    setEvent = remember(viewModel) { viewModel::processUIEvent }
                )
            }
        }
    }

    /**
     * Every close here shows the success toast first, whether it comes from the CloseScreen effect
     * or from the success fragment result.
     */
    override fun closeScreen() {
        Toast.makeText(
            requireContext(),
            R.string.refill_payment_success_message,
            Toast.LENGTH_LONG
        ).show()
        super.closeScreen()
    }

    private fun openViva(redirectUrl: String, transactionId: Int) {
        // Stored before launching so that both the result callback and onSaveInstanceState see the
        // new id.
        this.transactionId = transactionId
        Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
            .let(startForResult::launch)
    }

    /**
     * Records the type and amount for googlePayLauncher, then builds the request JSON; a null
     * request is reported as a failure. On success, loadPaymentData returns the data directly. A
     * ResolvableApiException means Google Pay must show its own UI, whose result arrives at
     * googlePayLauncher. Any other exception is reported as a failure.
     */
    private fun requestGooglePay(type: PaymentType, amount: String) {
        currentPaymentType = type

        currentAmount = amount

        val paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(amount)
            .also {
                Log.e("GooglePay", "PaymentDataRequest: $it")
            }
        if (paymentDataRequestJson == null) {
            Log.e("GooglePay", "Can't fetch payment data request")
            viewModel.handleGooglePayFailure(type, amount)
            return
        }
        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        // The client is built from the application instance rather than the fragment context.
        val paymentsClient = PaymentsUtil.createPaymentsClient(Application.instance)

        paymentsClient.loadPaymentData(request)
            .addOnSuccessListener { paymentData ->
                Log.d("GooglePay", "Payment data received successfully: $paymentData")
                viewModel.handleGooglePaySuccess(paymentData, type, amount)
            }
            .addOnFailureListener { exception ->
                when (exception) {
                    is com.google.android.gms.common.api.ResolvableApiException -> {
                        Log.d("GooglePay", "Launching Google Pay UI", exception)
                        // The PendingIntent is wrapped in an IntentSenderRequest because
                        // StartIntentSenderForResult accepts only that type.
                        val pendingIntent = exception.resolution
                        val intentSenderRequest = IntentSenderRequest.Builder(pendingIntent).build()
                        googlePayLauncher.launch(intentSenderRequest)
                    }

                    is com.google.android.gms.common.api.ApiException -> {
                        Log.e(
                            "GooglePay",
                            "ApiException: ${exception.statusCode} - ${exception.message}"
                        )
                        viewModel.handleGooglePayFailure(type, amount)
                    }

                    else -> {
                        Log.e("GooglePay", "Unknown exception: $exception")
                        viewModel.handleGooglePayFailure(type, amount)
                    }
                }
            }
    }
}
