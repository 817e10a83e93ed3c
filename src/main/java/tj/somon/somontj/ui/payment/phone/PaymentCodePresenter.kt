/*
 * Runs the payment code screen. It holds the payment data given to load, sends the entered code
 * for verification and can request a new code for the same price and phone. Requests go through
 * execute with callbacks that toggle progress and route server errors. A one-minute countdown
 * registered through connect controls the resend button. transactionId links the two requests: a
 * resend replaces it, and verification always uses the latest value.
 */
package tj.somon.somontj.ui.payment.phone

import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorKey
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.BasePaymentPresenter

@InjectViewState
class PaymentCodePresenter @Inject constructor(
    profileInteractor: ProfileInteractor,
    currencyRepository: CurrencyRepository,
    paymentInteractor: PaymentInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker
) : BasePaymentPresenter<PaymentCodeView>(
    profileInteractor,
    currencyRepository,
    paymentInteractor,
    schedulers,
    eventTracker
) {
    private var price: Double = 0.0
    var transactionId: String? = null
    private var phone: String = ""

    /**
     * Set by the view on every edit and sent exactly as entered.
     */
    var code = ""
    private var canSendCode = true

    fun onNextActionClicked() {
        verifyCode()
    }

    private fun verifyCode() {
        // Without a transaction id the tap does nothing, and no progress or error is shown.
        val transactionId = transactionId ?: return
        val phone = phone

        execute(paymentInteractor.topUpAmountVerifyCode(transactionId, phone, code),
            object : BasePresenter<PaymentCodeView>.SimpleDataCallback<BaseServerModel>() {
                override fun onStart() {
                    viewState.showProgress(true)
                }

                override fun onSuccess(result: BaseServerModel) {
                    // Progress stays on because the view closes the screen on success.
                    viewState.handleSuccessResult()
                }

                override fun onServerError(error: String) {
                    viewState.showError(error)
                    viewState.showProgress(false)
                }

                override fun onServerErrors(errors: Map<String, String>) {
                    // TRANSACTION, CODE and PHONE messages all go to the single code field in map
                    // order; other keys are dropped.
                    errors.entries.forEach { errorEntry ->
                        when (ErrorKey.valueByKey(errorEntry.key)) {
                            ErrorKey.TRANSACTION,
                            ErrorKey.CODE,
                            ErrorKey.PHONE -> viewState.showFieldError(errorEntry.value)
                            else -> {}
                        }
                    }
                    viewState.showProgress(false)
                }

                override fun onError(th: Throwable) {
                    handleError(th)
                    viewState.showProgress(false)
                }
            }
        )
    }

    fun onViewCreated() {
        viewState.bindDescription(phone)
        startCountDown()
    }

    fun reSendCodeClicked() {
        resendCode()
        // The countdown restarts at once, whether or not the resend request succeeds.
        startCountDown()
    }

    private fun startCountDown() {
        canSendCode = false
        viewState.enableSendBtn(canSendCode)
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 immediately and then one value per second up
        // to 60, so the label shows 59, 58 and so on down to 0 before it completes.
        val second = TimeUnit.MINUTES.toSeconds(1)
        connect(
            Flowable.intervalRange(1, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())
                .doOnTerminate {
                    viewState.resendTimeComplete()
                    canSendCode = true
                    viewState.enableSendBtn(canSendCode)
                }
                .subscribeBy(onNext = {
                    val time = second - it
                    viewState.updateCountDownTime(time)
                })
        )
    }

    private fun resendCode() {
        execute(paymentInteractor.topUpAmount(price, phone),
            object : BasePresenter<PaymentCodeView>.SimpleDataCallback<TopUpAmountResponse>() {
                override fun onStart() {
                    viewState.showProgress(true)
                }

                override fun onSuccess(result: TopUpAmountResponse) {
                    // If the response has no transaction, the old id is kept.
                    result.transaction?.let {
                        transactionId = it
                    }
                }

                override fun onServerError(error: String) {
                    viewState.showError(error)
                }

                override fun onFinish() {
                    viewState.showProgress(false)
                }
            }
        )
    }

    /**
     * advertId, tariff and slug belong to BasePaymentPresenter. Call this before onViewCreated so
     * the description gets the real phone and not the empty default.
     */
    fun load(data: PaymentPhoneCodeData) {
        advertId = data.advertId
        tariff = data.tariff
        slug = data.slug
        phone = data.phone
        price = data.priceAmount
        transactionId = data.transactionId
    }
}
