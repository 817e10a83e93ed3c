/*
 * Runs the QPay payment screen. It passes the pending-transaction data from its arguments to the
 * presenter, lists bank links, and opens a picked link in another app for a result. When that
 * activity returns with the expected code, the presenter checks the payment. The expected code and
 * the order id are saved across re-creation.
 */
package tj.somon.somontj.ui.payment.instruction

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentQpayPaymentInstructionBinding
import tj.somon.somontj.ui.payment.BasePaymentFragment
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData

@AndroidEntryPoint
class QPayPaymentInstructionFragment : Hilt_QPayPaymentInstructionFragment(), QPayPaymentInstructionView {

    @InjectPresenter
    lateinit var presenter: QPayPaymentInstructionPresenter

    @Inject
    lateinit var presenterProvider: Provider<QPayPaymentInstructionPresenter>

    @ProvidePresenter
    fun providePresenter(): QPayPaymentInstructionPresenter = presenterProvider.get()

    private var binding: FragmentQpayPaymentInstructionBinding? = null

    /**
     * onActivityResult asks for a check only when the returned code equals this value. It is set
     * to RESULT_CANCELED before a link launches, and back to RESULT_OK when no app can open the
     * link.
     */
    private var resultCodeOpen = Activity.RESULT_OK

    /**
     * A click records the order id before leaving the app, because checkPaymentStatus reads it on
     * return.
     */
    private val adapter = BanksAdapter {
        presenter.onBankSelected(it.orderId)
        openBrowser(it.link, it.name)
    }
    private var isBuyService: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data must sit under the class name as key, or requireNotNull throws. The API 33
        // check picks the typed getParcelable overload.
        val data: QPayPendingTransactionData = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable(QPayPendingTransactionData::class.java.name, QPayPendingTransactionData::class.java)
            else
                arguments?.getParcelable<QPayPendingTransactionData>(QPayPendingTransactionData::class.java.name)
        )
        // This must run before the presenter's first view attach, which reads the data set here.
        presenter.applyArguments(data)
        isBuyService = data.isBuyService
        // Made anew while the bank app was open, the screen still checks the order it opened.
        savedInstanceState?.let {
            resultCodeOpen = it.getInt("resultCodeOpen", resultCodeOpen)
            presenter.restoreState(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("resultCodeOpen", resultCodeOpen)
        presenter.saveState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentQpayPaymentInstructionBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, from the destroyed RecyclerView before
        // the binding is dropped.
        binding?.rvBanks?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun openBrowser(url: String, bankName: String) {
        try {
            // Set before launching, so that a return with RESULT_CANCELED matches in
            // onActivityResult and starts the check.
            resultCodeOpen = Activity.RESULT_CANCELED
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(url)
            startActivityForResult(browserIntent, REQUEST_CODE_OPEN_BROWSER)
        } catch (e: ActivityNotFoundException) {
            // No app handles the link, so the expected code goes back to RESULT_OK before the
            // store search is offered.
            resultCodeOpen = Activity.RESULT_OK
            showBankAppAbsentDialog(bankName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The bank link and the store search share this request code. For example, after a bank
        // link a RESULT_CANCELED return matches and triggers the check.
        if (requestCode == REQUEST_CODE_OPEN_BROWSER && resultCode == resultCodeOpen) {
            presenter.checkPaymentStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvBanks?.adapter = adapter
    }

    private fun showBankAppAbsentDialog(bankName: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.QPayPaymentInstructionFragment_bank_app_absent_title)
            .setMessage(R.string.QPayPaymentInstructionFragment_bank_app_absent_description)
            .setPositiveButton(R.string.continueButton) { dialogInterface: DialogInterface, _: Int ->
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        "http://play.google.com/store/search?q=${Uri.encode(bankName)}&c=apps".toUri()
                    )
                // Launched while resultCodeOpen is RESULT_OK, so the payment is checked only if
                // this activity returns RESULT_OK.
                startActivityForResult(browserIntent, REQUEST_CODE_OPEN_BROWSER)
            }.setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }.show()
    }

    override fun showQPayBanksToPay(viewData: QPayModel) {
        adapter.addItems(viewData.deeplinks)
    }

    override fun showRetryButton(show: Boolean, isPendingTransaction : Boolean) {
        binding?.btnRetry?.isVisible = show
        binding?.tvTextRetry?.isVisible = show
        // The listener is set only when the button is shown. isPendingTransaction picks which
        // request to repeat: the pending transaction or the bank list.
        if (show) binding?.btnRetry?.setOnClickListener {
            if(isPendingTransaction)
                presenter.createQPayPendingTransaction()
            else
                presenter.fetchBanks()
        }
    }

    override fun showQPayPendingTransactionInfo(@StringRes info : Int) {
        // Pressing OK loads the bank list, which is the next step after the pending transaction is
        // created.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.qpay_pending_transaction_info_title))
            .setMessage(getString(info))
            .setPositiveButton(
                R.string.ok
            ) { dialogInterface: DialogInterface, _: Int ->
                presenter.fetchBanks()
                dialogInterface.dismiss()
            }.show()
    }

    override fun showPaymentSuccess(@StringRes text: Int) {
        requireActivity().runOnUiThread {
            // For a bought service, the screen is popped and then payment_success_key is set to
            // true for a listener. Otherwise a toast shows the text and closeScreen runs.
            if (isBuyService == true) {
                requireActivity().onBackPressed()
                setFragmentResult(
                    "payment_success_key",
                    bundleOf("payment_success_bundle_key" to true)
                )
            } else {
                Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
                closeScreen()
            }
        }
    }

    override fun showPaymentFailure() {
        requireActivity().runOnUiThread {
            // Positive starts polling through executeCheckPaymentStatus. Negative goes back only
            // if an activity is still attached.
            showInfoDialog(
                onPositiveClick = { presenter.executeCheckPaymentStatus() },
                onNegativeClick = { activity?.onBackPressed() }
            )
        }
    }

    override fun showProgress(show: Boolean) {
        requireActivity().runOnUiThread {
            binding?.progressBar?.isVisible = show
            // Bank clicks are blocked while a request runs.
            adapter.blockClickWhileLoading(show)
        }
    }

    private companion object {
        private const val REQUEST_CODE_OPEN_BROWSER = 1234
    }
}
