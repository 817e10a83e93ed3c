/*
 * Drives the paid-service order flow that payment screens share. handlePayment loads the profile,
 * drops banned users, notes whether the balance covers the tariff price, and then orders the
 * service in every case. On the UI thread it either completes the flow (analytics, opening the
 * personal advert, closing the screen) or sends the user to the payment screen. Subclasses set
 * advertId before calling, because handlePayment reads it from the field while taking tariff and
 * slug as arguments.
 */
package tj.somon.somontj.ui.payment

import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.response.OrderTariffResponse
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

abstract class BasePaymentPresenter<View : BasePaymentView>(
    val profileInteractor: ProfileInteractor,
    private val currencyRepository: CurrencyRepository,
    val paymentInteractor: PaymentInteractor,
    val schedulers: SchedulersProvider,
    val eventTracker: EventTracker
) : BasePresenter<View>()
{
    /**
     * -1 means no advert has been set; handlePayment passes the value unchanged to orderService.
     */
    protected var advertId: Int = -1
    /**
     * handlePayment's parameters with the same names shadow this field and slug.
     */
    protected var tariff: TariffEntity? = null
    protected var slug: String? = null

    /**
     * Network failures map to connection_error, and every other throwable maps to server_error.
     */
    fun handleError(it: Throwable) {
        viewState.showError(if (ErrorHandling.isNetworkException(it)) R.string.connection_error else R.string.server_error)
    }

    fun handlePayment(
        tariff: TariffEntity,
        slug: String,
        onPaymentCompleteCallback: () -> Unit = {},
        onMoneyNotEnoughCallback: () -> Unit = {}
    ) {
        // Set inside flatMapSingle and read in onSuccess, because the chain's value switches from
        // the profile to the order response.
        var moneyEnough = false
        connect(
            profileInteractor.loadProfile()
                .doOnSubscribe { viewState.showProgress(true) }
                .filter { !it.isBanned }
                .flatMapSingle { profile ->
                    moneyEnough = isMoneyEnough(profile, tariff)
                    // The order is placed whether or not the balance suffices. For a banned
                    // profile the filter empties the Maybe, and flatMapSingle then signals
                    // NoSuchElementException, which onError logs without showing an alert.
                    getOrderService(advertId, slug, tariff.id)
                }
                .doFinally { viewState.showProgress(false) }
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                        if (it !is NoSuchElementException) handleError(it)
                    },
                    onSuccess = { response ->
                        if (moneyEnough) {
                            // A failed response only records its error on the tariff, and the
                            // completion path below still runs.
                            if (!response.isSuccess) tariff.setError(response.error)
                            onPaymentCompleteCallback.invoke()
                            // Only "add", "top" and "premium_top" log an event; any other slug
                            // logs nothing.
                            when (slug) {
                                "add" -> eventTracker.logEvent(
                                    Event.PaidServicePostAdPaid,
                                    AnalyticsType.DEFAULT
                                )

                                "top" -> eventTracker.logEvent(
                                    Event.PaidServiceBuyTop,
                                    AnalyticsType.DEFAULT
                                )

                                "premium_top" -> eventTracker.logEvent(
                                    Event.PaidServiceBuyPremium,
                                    AnalyticsType.DEFAULT
                                )
                            }
                            // The advert screen is opened before this screen finishes with
                            // RESULT_OK.
                            viewState.openPersonalAdvert(advertId, tariff, slug)
                            viewState.closeScreen()
                        } else {
                            onMoneyNotEnoughCallback.invoke()
                            // Progress is hidden explicitly here as well as in doFinally.
                            viewState.showProgress(false)
                            viewState.openPaymentScreen(advertId, tariff, slug)
                        }
                    }
                )
        )
    }

    /**
     * Compares as BigDecimal, and a null price counts as zero. For example, a balance of 50
     * against a price of 49.99 gives true, and a null price gives true for any balance of 0 or
     * more.
     */
    protected fun isMoneyEnough(profile: Profile, tariff: TariffEntity): Boolean {
        val balance = profile.balance.toBigDecimal()
        return balance >= (tariff.price?.toBigDecimal() ?: BigDecimal.ZERO)
    }

    private fun getOrderService(
        advertId: Int,
        slug: String,
        tariffId: Long
    ): Single<OrderTariffResponse> {
        // Note the argument order: slug comes first, then advertId, then tariffId.
        return paymentInteractor.orderService(slug, advertId, tariffId)
    }
}
