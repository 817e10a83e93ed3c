/*
 * Keeps the state of the phone-entry step of a payment: the fragment copies in the advert, price
 * and tariff fields, and phone follows what the user types. loadContent shows the price
 * description. It either reuses cached phone prefixes or fetches them from the API settings, then
 * fills the input with the stored login phone shortened by the first prefix's length.
 * onNextActionClicked sends the amount and phone to the top-up call. When a transaction id comes
 * back, it passes that id with the payment fields to the code-entry screen. Phone-keyed server
 * errors go to the input field; other failures become general messages.
 */
package tj.somon.somontj.ui.payment.phone

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.InjectViewState
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.ErrorKey
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.response.ApiSetting

@InjectViewState
class PaymentPhonePresenter @Inject constructor(
    private val preference: PrefManager,
    private val paymentInteractor: PaymentInteractor,
    private val settingInteractor: SettingsInteractor
) : BasePresenter<PaymentPhoneView>() {

    /**
     * These defaults hold only until the fragment copies its arguments in during onCreate.
     */
    var advertId: Int = -1
    var price: String = ""
    var priceAmount: Double = 0.0
    var slug: String? = null

    /**
     * Seeded with the saved login phone on first attach, then overwritten by every change from the
     * input.
     */
    var phone: String = ""

    /**
     * Cached after a successful fetch, so later loadContent calls, such as after the view is
     * recreated, skip the settings request.
     */
    private var phonesPrefix: List<String> = listOf()

    private var transactionId: String? = null

    var tariff: TariffEntity? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        phone = preference.getLogInPhone()
    }

    fun loadContent() {
        viewState.bindDescription(price)

        // An empty cache means no fetch has yet produced prefixes, so the settings are requested
        // again.
        if (phonesPrefix.isNotEmpty()) {
            viewState.bindPhonesPrefix(phonesPrefix)
            viewState.bindPhone(getPhone(phonesPrefix))
        } else {
            phonesPrefixSubscription(settingInteractor.apiSettings())
        }
    }

    fun onNextActionClicked() {
        execute(paymentInteractor.topUpAmount(priceAmount, phone), object : SimpleDataCallback<TopUpAmountResponse>() {
            override fun onStart() {
                viewState.showProgress(true)
            }

            override fun onFinish() {
                viewState.showProgress(false)
            }

            override fun onSuccess(result: TopUpAmountResponse) {
                val transaction = result.transaction

                // A response without a transaction leaves the user on this screen with no message.
                if (transaction != null) {
                    transactionId = transaction

                    viewState.openCodePhone(PaymentPhoneCodeData(
                        advertId, priceAmount, transaction, tariff, slug, phone
                    ))
                }
            }

            override fun onServerError(error: String) {
                viewState.showError(error)
            }

            override fun onServerErrors(errors: Map<String, String>) {
                super.onServerErrors(errors)

                // Only keys that map to ErrorKey.PHONE reach the input; everything else is left to
                // the base handling called above.
                for ((key, value) in errors) {
                    if (ErrorKey.valueByKey(key) == ErrorKey.PHONE) {
                        viewState.showFieldError(value)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                viewState.showError(if (ErrorHandling.isNetworkException(throwable)) R.string.connection_error else R.string.server_error)
            }
        })
    }

    private fun phonesPrefixSubscription(observable: Observable<ApiSetting>) {
        // Blank prefixes are filtered out so that only non-empty ones are bound or used to shorten
        // the phone.
        connect(observable
            .map { apiSetting: ApiSetting -> apiSetting.phonePrefixes.orEmpty() }
            .map { list: Array<out String> ->
                list.filter { it.isNotEmpty() }
                    .toList()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onError = {
                    Timber.e(it)

                    viewState.showPhonesPrefixNoLoadMessage()
                },
                onNext = { list ->
                    phonesPrefix = list

                    if (phonesPrefix.isNotEmpty()) {
                        viewState.bindPhonesPrefix(phonesPrefix)
                        viewState.bindPhone(getPhone(phonesPrefix))
                    } else {
                        // A settings response with no usable prefixes is reported the same way as
                        // a failed load.
                        viewState.showPhonesPrefixNoLoadMessage()
                    }
                }
            ))
    }

    private fun getPhone(prefixList: List<String>): String {
        return if (prefixList.isEmpty()) {
            ""
        } else {
            // Only the first prefix counts, and only its length is used, not its characters.
            // Example: phone "992901234567" with prefix "992" becomes "901234567".
            getPhoneWithOutPrefix(phone, prefixList[0])
        }
    }

    private fun getPhoneWithOutPrefix(phone: String, prefix: String): String {
        // A phone no longer than the prefix yields an empty string: "992" with prefix "992" shows
        // nothing.
        return if (phone.length > prefix.length) {
            phone.substring(prefix.length)
        } else ""
    }
}
