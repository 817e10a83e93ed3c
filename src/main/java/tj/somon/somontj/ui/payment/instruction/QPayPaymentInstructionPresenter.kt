/*
 * Runs the QPay flow: it either creates a pending transaction for a tariff or fetches bank links
 * for an amount, then checks the status of the picked order. Data arrives through applyArguments
 * and the order id through onBankSelected or restoreState. Each request shows progress, hides
 * retry, and reports through the view state.
 */
package tj.somon.somontj.ui.payment.instruction

import android.os.Bundle
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionRequest

@InjectViewState
class QPayPaymentInstructionPresenter @Inject constructor(
    private val paymentInteractor: PaymentInteractor
) : BasePresenter<QPayPaymentInstructionView>() {

    /**
     * Set only through onBankSelected. Reading it before a bank is picked or restored throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    private lateinit var data: QPayPendingTransactionData

    /**
     * -1.0 means no amount was given.
     */
    private var amount: Double = -1.0
    /**
     * Polling window in milliseconds, because it is compared with Date().time. 30000 gives about
     * 30 s.
     */
    private var checkTimeout: Int = 30000

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A tariffId other than -1 starts with a pending transaction. Otherwise a given amount
        // loads banks, and with neither, nothing is requested.
        if (data.tariffId != -1L) createQPayPendingTransaction()
        else if (amount != -1.0) fetchBanks()
    }

    fun fetchBanks() {

        paymentInteractor.getQPayBanksLinks(amount)
            .map { response ->
                QPayModel(
                    response.orderId,
                    response.deeplinks.map {
                        // Each item carries the response's order id, which a click hands to
                        // onBankSelected.
                        BankLinkModel(
                            orderId = response.orderId,
                            name = it.name,
                            logo = it.logo,
                            link = it.link
                        )
                    })
            }
            .doOnSubscribe {
                viewState.showProgress(true)
                viewState.showRetryButton(false, false)
            }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onSuccess = { viewState.showQPayBanksToPay(it) },
                onError = {
                    Timber.e(it)
                    viewState.showRetryButton(true, false)
                }
            ).connect()
    }

    fun createQPayPendingTransaction() {
        // A null slug is sent as an empty string.
        paymentInteractor.createQPayPendingTransaction(
            slug = data.slug.orEmpty(),
            advertId = data.advertId,
            QPayPendingTransactionRequest(
                tariffId = data.tariffId,
                fullPrice = data.fullPrice
            )
        )
            .doOnSubscribe {
                viewState.showProgress(true)
                viewState.showRetryButton(false, false)
            }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onSuccess = {
                    viewState.showQPayPendingTransactionInfo(R.string.qpay_pending_transaction_info)
                },
                onError = {
                    Timber.e(it)
                    viewState.showRetryButton(true, true)
                }
            ).connect()
    }

    fun applyArguments(data: QPayPendingTransactionData) {
        this.data = data
        this.amount = data.amount
    }

    fun checkPaymentStatus() {
        // In the tariff flow, returning from the bank app only closes the screen.
        if (data.tariffId != -1L) {
            viewState.closeScreen()
            return
        }
        // A true reply shows success and a false reply shows nothing. An error shows the failure
        // dialog.
        paymentInteractor.checkPaymentStatus(orderId)
            .doOnSubscribe {
                viewState.showProgress(true)
                viewState.showRetryButton(false, false)
            }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onSuccess = { if (it) viewState.showPaymentSuccess(R.string.refill_payment_success_message) },
                onError = {
                    Timber.e(it)
                    viewState.showPaymentFailure()
                }
            ).connect()
    }

    /**
     * Each reply is delayed 3 s, errors included, and repeat resubscribes. retryUntil retries
     * errors until the window ends, and takeUntil stops on true or on the first reply after the
     * window. For example, with a 30000 ms window, a false reply at about 33 s ends the poll with
     * no message.
     */
    fun executeCheckPaymentStatus() {
        val time = Date().time
        paymentInteractor.checkPaymentStatus(orderId)
            .delay(3, TimeUnit.SECONDS, true)
            .repeat()
            .retryUntil { Date().time > time + checkTimeout }
            .takeUntil { it || Date().time > time + checkTimeout }
            .doOnSubscribe {
                viewState.showProgress(true)
                viewState.showRetryButton(false, false)
            }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onNext = { if (it) viewState.showPaymentSuccess(R.string.refill_payment_success_message) },
                onError = {
                    Timber.e(it)
                    viewState.showPaymentFailure()
                }
            ).connect()
    }

    fun onBankSelected(orderId: String) {
        this.orderId = orderId
    }

    /**
     * Saved only after a bank is picked, since reading an unset lateinit throws.
     */
    fun saveState(outState: Bundle) {
        if (::orderId.isInitialized) outState.putString("orderId", orderId)
    }

    fun restoreState(savedInstanceState: Bundle) {
        savedInstanceState.getString("orderId")?.let(::onBankSelected)
    }

}
