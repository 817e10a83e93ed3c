/*
 * Exposes the remote payment calls to the presentation layer as Rx streams. Almost every method
 * forwards its arguments to RemotePaymentRepositoryImpl and wraps the resulting Single in
 * applySchedulers, which comes from BaseInteractor. The interactor depends on the concrete
 * repository class rather than on PaymentRepository, because most of the calls it makes exist only
 * on the class. Three methods add logic of their own: getPaidServices picks one service by slug,
 * getTariffsForSuccess reshapes the server response into a Triple, and the two Repeat checks set
 * only the subscribe scheduler so they can sit inside polling chains.
 */
package tj.somon.somontj.domain.payments.interactor

import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.entity.PayService
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.PaymentPrice
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.VivaPurchaseResponse
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.retrofit.request.QPayRequest
import tj.somon.somontj.retrofit.response.OrderTariffResponse
import tj.somon.somontj.retrofit.response.QPayResponse
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionRequest

class PaymentInteractor @Inject constructor(
    private val repository: RemotePaymentRepositoryImpl,
    schedulers: SchedulersProvider,
) : BaseInteractor(schedulers) {

    /**
     * Like the other pass-through methods, this adds nothing but the schedulers from
     * applySchedulers around the repository's Single.
     */
    fun transactionReject(id: Long): Single<Unit> {
        return applySchedulers(repository.transactionReject(id))
    }

    fun getQPayBanksLinks(amount: Double): Single<QPayResponse> {
        // toLong truncates toward zero, so an amount of 99.99 is sent as 99 in the QPayRequest and
        // any fraction is lost.
        return applySchedulers(repository.getQPayBanksLinks(QPayRequest(amount.toLong())))
    }

    fun createQPayPendingTransaction(
        slug: String,
        advertId: Int,
        body: QPayPendingTransactionRequest,
    ): Single<String> {
        return applySchedulers(repository.createQPayPendingTransaction(slug, advertId, body))
    }

    fun checkPaymentStatus(orderId: String): Single<Boolean> {
        return applySchedulers(repository.checkPaymentStatus(orderId))
    }

    fun sku(): Single<List<String>> {
        return applySchedulers(repository.skuList())
    }

    fun orderService(
        slug: String,
        advertId: Int,
        tariffId: Long,
    ): Single<OrderTariffResponse> {
        return applySchedulers(repository.orderService(slug, advertId, tariffId))
    }

    /**
     * Unlike its neighbours this does not call applySchedulers. The request starts on io because
     * paidServiceService subscribes there, but no delivery scheduler is set, so the caller must
     * choose one before touching the UI.
     */
    fun getPaidServices(slug: String): Maybe<PayService> {
        // filter followed by firstElement gives the first service whose slug equals the argument
        // exactly. If none match, the Maybe completes empty, and later services with the same slug
        // are ignored.
        return repository.paidServiceService()
            .filter { slug == it.slug }
            .firstElement()
    }

    fun verifyPurchase(purchasePost: PurchasePost): Single<ResponseBody> {
        return applySchedulers(repository.verifyPurchase(purchasePost))
    }

    fun topUpAmount(amount: Double, phone: String): Single<TopUpAmountResponse> {
        return applySchedulers(repository.topUpAmount(amount, phone))
    }

    fun topUpAmountVerifyCode(
        transaction: String,
        phone: String,
        code: String,
    ): Single<BaseServerModel> {
        return applySchedulers(repository.topUpVerifyCode(transaction, phone, code))
    }

    fun getTariffs(slug: String, advertId: Int): Single<List<TariffEntity>> {
        return applySchedulers(repository.getTariffs(slug, advertId))
    }

    fun getTariffsForSuccess(
        slug: String,
        advertId: Int,
    ): Single<Triple<List<TariffEntity>, WaitingTransactionPublish?, Int>> {
        val single = repository.getTariffsForSuccess(slug, advertId)

        return applySchedulers(
            single.map { response ->
                val tariffs = response.tariffs.map {
                    // Each server tariff becomes a fresh TariffEntity with its fields copied one
                    // by one, some through setters and some through properties. A field later
                    // added to the response is not carried over until it is copied here.
                    TariffEntity().apply {
                        this.id = it.id
                        this.name = it.name
                        setDays(it.days)
                        setDaysStr(it.daysStr)
                        this.price = it.price
                        this.basePrice = it.basePrice
                        setTariffBasePrice(it.tariffBasePrice)
                        this.discount = it.discount
                        setAllDiscounts(it.allDiscounts)
                        this.priceStr = it.priceStr
                        this.toPayStr = it.toPayStr
                        setPricePerDayStr(it.pricePerDayStr)
                        this.isDefault = it.isDefault
                        setToPay(it.toPay)
                    }
                }
                // Only the first waiting transaction is kept. An empty list gives null, and any
                // further entries are dropped.
                val orderId = response.waitingTransactions.firstOrNull()
                // The second value may be null, so callers must handle a missing transaction. The
                // third is the number of adverts of this tariff kind in the category.
                Triple(tariffs, orderId, response.adsCount)
            },
        )
    }

    fun getDiscount(advertId: Int): Single<List<String>> {
        return applySchedulers(repository.getDiscount(advertId))
    }

    fun getAdvertSuccessPlacement(advertId: Int): Single<AdvertSuccessPlacementInfo> {
        return applySchedulers(repository.getAdvertSuccessPlacement(advertId))
    }

    fun paymentServerPrices(): Single<List<PaymentPrice>> {
        return applySchedulers(repository.serverPrices())
    }

    fun createVivaPurchase(amount: Double): Single<VivaPurchaseResponse> {
        return applySchedulers(repository.createVivaPurchase(amount))
    }

    fun checkVivaPurchase(transactionId: Int): Single<Boolean> {
        return applySchedulers(repository.checkVivaPurchase(transactionId))
    }

    fun createJccPurchase(amount: Double): Single<String> {
        return applySchedulers(repository.createJccPurchase(amount))
    }

    fun checkJccPurchase(): Single<Boolean> {
        return applySchedulers(repository.checkJccPurchase())
    }

    /**
     * The check for a polling chain: it runs on io and leaves delivery to the caller, so the
     * repeated checks stay off the main thread.
     */
    fun checkVivaPurchaseRepeat(transactionId: Int): Single<Boolean> {
        return repository.checkVivaPurchase(transactionId).subscribeOn(schedulers.io())
    }

    /**
     * This is the JCC counterpart of checkVivaPurchaseRepeat: the request runs on io, and no
     * delivery scheduler is set, so it fits inside a repeated check.
     */
    fun checkJccPurchaseRepeat(): Single<Boolean> {
        return repository.checkJccPurchase().subscribeOn(schedulers.io())
    }
}
