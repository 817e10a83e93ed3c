/*
 * Adapts PaymentApiService to the payment domain. Each method builds the request body the API
 * expects from plain arguments and calls one endpoint. It then either returns that Rx stream
 * unchanged or maps it to a simpler result, such as a success flag or domain objects. Six methods
 * implement PaymentRepository; the rest exist only on this class, and PaymentInteractor reaches
 * them through the concrete type. Only paidServiceService sets a scheduler itself; every other
 * method leaves scheduling to its caller.
 */
package tj.somon.somontj.domain.payments.repository

import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import com.syverix.domain.toDomain
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import tj.somon.somontj.domain.entity.PayService
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.entity.TariffForSuccessResponse
import tj.somon.somontj.domain.remote.PayServiceModel
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.PaymentPrice
import tj.somon.somontj.model.TopUpAmountRequest
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.TopUpVerifyCodeRequest
import tj.somon.somontj.model.VivaCheckPurchaseRequest
import tj.somon.somontj.model.VivaCreatePurchaseRequest
import tj.somon.somontj.model.VivaPurchaseResponse
import tj.somon.somontj.model.WebPurchaseRequest
import tj.somon.somontj.retrofit.PaymentApiService
import tj.somon.somontj.retrofit.request.OrderTariff
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.retrofit.request.QPayRequest
import tj.somon.somontj.retrofit.response.QPayResponse
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionRequest

class RemotePaymentRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService,
) : PaymentRepository {

    /**
     * The tariff id travels in an OrderTariff body, while slug and advertId are passed to the API
     * call as separate arguments.
     */
    fun orderService(
        slug: String,
        advertId: Int,
        tariffId: Long,
    ) = paymentApiService.orderSlug(slug, advertId, OrderTariff(tariffId))

    fun transactionReject(id: Long) = paymentApiService.transactionReject(id)

    /**
     * Turns the single list from payServiceRx into one emission per service, so callers can filter
     * and stop at the first match. Each PayService keeps only the id, name and slug of its model.
     * Subscribing on io here takes the network call off the caller's thread even when the caller
     * adds no scheduling.
     */
    fun paidServiceService(): Observable<PayService> {
        return paymentApiService.payServiceRx()
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMapIterable { it }
            .map { model: PayServiceModel ->
                PayService(
                    model.id,
                    model.name,
                    model.slug,
                )
            }
    }

    fun getQPayBanksLinks(request: QPayRequest): Single<QPayResponse> {
        return paymentApiService.getQPayBanksLinks(request)
    }

    fun checkPaymentStatus(orderId: String): Single<Boolean> {
        // Callers receive only the success flag of the status response; every other field is
        // dropped.
        return paymentApiService.checkPaymentStatus(orderId).map { it.success }
    }

    fun skuList(): Single<List<String>> {
        return paymentApiService.skuList()
    }

    fun serverPrices(): Single<List<PaymentPrice>> {
        return paymentApiService.serverPrices()
    }

    override fun createVivaPurchase(amount: Double): Single<VivaPurchaseResponse> {
        return paymentApiService.createVivaPurchase(VivaCreatePurchaseRequest(amount))
    }

    /**
     * paymentUrl is passed to the API next to a WebPurchaseRequest holding the amount and
     * encruptedData. encruptedData may be null and is passed through unchanged.
     */
    override fun createWebPurchase(
        paymentUrl: String,
        amount: Double,
        encruptedData: String?,
    ): Single<VivaPurchaseResponse> {
        return paymentApiService.createWebPurchase(
            paymentUrl,
            WebPurchaseRequest(
                amount,
                encruptedData,
            ),
        )
    }

    override fun checkVivaPurchase(
        transactionId: Int,
    ): Single<Boolean> {
        // The integer id is wrapped in a VivaCheckPurchaseRequest, and the response is reduced to
        // its success flag, as checkJccPurchase also does.
        return paymentApiService.checkVivaPurchase(VivaCheckPurchaseRequest(transactionId))
            .map { it.success }
    }

    override fun createJccPurchase(amount: Double): Single<String> {
        return paymentApiService.createJccPurchase(amount)
    }

    override fun checkJccPurchase(): Single<Boolean> {
        return paymentApiService.checkJccPurchase().map { it.success }
    }

    fun verifyPurchase(purchasePost: PurchasePost): Single<ResponseBody> {
        return paymentApiService.verifyPurchaseSingle(purchasePost)
    }

    /**
     * The amount and phone are packed into a TopUpAmountRequest body.
     */
    fun topUpAmount(amount: Double, phone: String): Single<TopUpAmountResponse> {
        return paymentApiService.topUpAmount(TopUpAmountRequest(amount, phone))
    }

    fun topUpVerifyCode(
        transaction: String,
        phone: String,
        code: String,
    ): Single<BaseServerModel> {
        // The transaction, phone and code are sent together in one TopUpVerifyCodeRequest, in that
        // order.
        return paymentApiService.topUpVerifyCode(
            TopUpVerifyCodeRequest(transaction, phone, code),
        )
    }

    fun getTariffs(slug: String, advertId: Int): Single<List<TariffEntity>> {
        return paymentApiService.paidServiceTariffs(slug, advertId)
    }

    fun getTariffsForSuccess(
        slug: String,
        advertId: Int,
    ): Single<TariffForSuccessResponse> {
        return paymentApiService.tariffsForSuccess(slug, advertId)
    }

    fun getDiscount(advertId: Int): Single<List<String>> {
        return paymentApiService.getDiscount(advertId)
    }

    fun getAdvertSuccessPlacement(advertId: Int): Single<AdvertSuccessPlacementInfo> {
        return paymentApiService.getAdvertSuccessPlacement(advertId)
    }

    fun createQPayPendingTransaction(
        slug: String,
        advertId: Int,
        body: QPayPendingTransactionRequest,
    ): Single<String> {
        return paymentApiService.createQPayPendingTransaction(slug, advertId, body)
    }

    override fun paymentTypes(): Single<List<PaymentType>> {
        return paymentApiService.paymentTypes()
            .map { types ->
                types.map { it.toDomain() }
            }
    }
}
