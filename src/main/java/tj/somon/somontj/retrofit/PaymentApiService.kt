/*
 * Declares wallet and paid-service requests: Google purchase SKUs and verification, create and
 * check calls for several payment providers, transaction listing and rejection, and tariff lookup
 * and ordering for an advert. Most calls return RxJava Singles. A few return a Retrofit Call or a
 * raw ResponseBody, which the caller must execute or enqueue and then parse. Several endpoints are
 * declared twice, with different return types or parameter names, so a path change has to be made
 * in each declaration.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.entity.TariffForSuccessResponse
import tj.somon.somontj.domain.remote.PayServiceModel
import tj.somon.somontj.domain.remote.PaymentTypeRemote
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.JccCheckPurchaseRequest
import tj.somon.somontj.model.JccPurchaseResponse
import tj.somon.somontj.model.PaymentPrice
import tj.somon.somontj.model.TopUpAmountRequest
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.TopUpVerifyCodeRequest
import tj.somon.somontj.model.VivaCheckPurchaseRequest
import tj.somon.somontj.model.VivaCreatePurchaseRequest
import tj.somon.somontj.model.VivaPurchaseResponse
import tj.somon.somontj.model.WebPurchaseRequest
import tj.somon.somontj.retrofit.request.OrderTariff
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.retrofit.request.QPayRequest
import tj.somon.somontj.retrofit.response.OrderTariffResponse
import tj.somon.somontj.retrofit.response.QPayCheckPayResponse
import tj.somon.somontj.retrofit.response.QPayResponse
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionRequest

interface PaymentApiService {

    /**
     * skuList and sku request the same list; sku returns a Call for synchronous or callback use.
     */
    @GET("wallet-fill-up/google/")
    fun skuList(): Single<List<String>>

    @GET("wallet-fill-up/google/")
    fun sku(): Call<List<String>>

    @GET("wallet-fill-up/qpay/")
    fun checkPaymentStatus(@Query("order_id") orderId: String): Single<QPayCheckPayResponse>


    @GET("transactions/")
    fun payments(): Call<ResponseBody>

    /**
     * Both verify methods post the same PurchasePost body to the same path; only the wrapper type
     * differs.
     */
    @POST("wallet-fill-up/google/")
    fun verifyPurchaseSingle(@Body purchasePost: PurchasePost): Single<ResponseBody>
    @POST("wallet-fill-up/google/")
    fun verifyPurchase(@Body aPurchasePost: PurchasePost): Call<ResponseBody>

    /**
     * The response is requested as HTML and returned as a String. Kotlin fills platform with
     * "android" when the caller omits it.
     */
    @Headers("Accept: text/html")
    @GET("jcc/pay/")
    fun createJccPurchase(@Query(value = "amount") amount: Double,
                          @Query(value = "platform") platform: String = "android"): Single<String>

    /**
     * With no argument, a default JccCheckPurchaseRequest is sent as the body.
     */
    @POST("jcc/check/")
    fun checkJccPurchase(@Body body: JccCheckPurchaseRequest = JccCheckPurchaseRequest()): Single<JccPurchaseResponse>

    @POST("wallet-fill-up/qpay/")
    @Headers(
        "Content-Type: application/json"
    )
    fun getQPayBanksLinks(@Body request: QPayRequest): Single<QPayResponse>

    @POST("viva/pay/")
    fun createVivaPurchase(@Body body: VivaCreatePurchaseRequest): Single<VivaPurchaseResponse>

    @POST("viva/check/")
    fun checkVivaPurchase(@Body body: VivaCheckPurchaseRequest): Single<VivaPurchaseResponse>

    @GET("pay-methods/android/")
    fun paymentTypes(
    ): Single<List<PaymentTypeRemote>>

    @GET("fill-up-sum/")
    fun serverPrices(): Single<List<PaymentPrice>>

    @POST("phone/amount/")
    fun topUpAmount(@Body body: TopUpAmountRequest): Single<TopUpAmountResponse>

    @POST("phone/verify/")
    fun topUpVerifyCode(@Body body: TopUpVerifyCodeRequest): Single<BaseServerModel>

    /**
     * The whole target comes from path; Retrofit resolves a relative value against the base URL.
     */
    @POST
    fun createWebPurchase(@Url path: String, @Body body: WebPurchaseRequest): Single<VivaPurchaseResponse>

    /**
     * transactionReject and cancelPayment post to the same reject path with the id inserted; one
     * returns Single<Unit> and the other a Call.
     */
    @POST("transactions/reject/{id}/")
    fun transactionReject(@Path("id") id: Long): Single<Unit>

    @POST("transactions/reject/{pk}/")
    fun cancelPayment(@Path("pk") aPaymentId: Long): Call<ResponseBody>

    @GET("service/")
    fun payServiceRx(
    ): Single<List<PayServiceModel>>

    /**
     * Shares the tariff/{slug}/{advert}/ POST path with orderSlug, but sends a
     * QPayPendingTransactionRequest and takes the response as a String.
     */
    @POST("tariff/{slug}/{advert}/")
    fun createQPayPendingTransaction(
        @Path("slug") slug: String,
            @Path("advert")
        advertId: Int,
            @Body
        body: QPayPendingTransactionRequest
    ): Single<String>

    /**
     * The same path read with GET lists the tariffs for that slug and advert.
     */
    @GET("tariff/{slug}/{pk}/")
    fun paidServiceTariffs(
        @Path("slug") aSlug: String,
            @Path("pk")
        aAdvertId: Int
    ): Single<List<TariffEntity>>


    @Headers("Content-Type: application/json")
    @POST("tariff/{slug}/{pk}/")
    fun orderSlug(
        @Path("slug") aSlug: String,
            @Path("pk")
        aAdvertId: Int,
            @Body
        aTariff: OrderTariff
    ): Single<OrderTariffResponse>


    /**
     * The no-cache directive asks any HTTP cache on the way, including an OkHttp cache if one is
     * configured, to revalidate instead of serving a stored response.
     */
    @Headers("Cache-Control: no-cache")
    @GET("tariffs-for-success/{slug}/{pk}/")
    fun tariffsForSuccess(
        @Path("slug") aSlug: String,
            @Path("pk")
        aAdvertId: Int
    ): Single<TariffForSuccessResponse>

    @GET("advert-success-placement/{advert_id}/")
    fun getAdvertSuccessPlacement(
        @Path("advert_id") advertId: Int
    ): Single<tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo>

    @GET("advert-discounts/{advert_id}/")
    fun getDiscount(
        @Path("advert_id") advertId: Int
    ): Single<List<String>>
}
