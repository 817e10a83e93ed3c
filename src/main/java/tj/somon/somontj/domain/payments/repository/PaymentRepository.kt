/*
 * Declares the purchase operations of a payment source as Rx Singles: creating and checking Viva
 * and JCC purchases, starting a web purchase at a given URL, and listing the payment types.
 */
package tj.somon.somontj.domain.payments.repository

import io.reactivex.Single
import tj.somon.somontj.model.VivaPurchaseResponse
import tj.somon.somontj.ui.payment.main.PaymentType

interface PaymentRepository {
    fun createVivaPurchase(amount: Double): Single<VivaPurchaseResponse>

    fun createWebPurchase(
        paymentUrl: String,
        amount: Double,
        encruptedData: String?,
    ): Single<VivaPurchaseResponse>

    fun checkVivaPurchase(
        transactionId: Int,
    ): Single<Boolean>

    fun createJccPurchase(amount: Double): Single<String>

    fun checkJccPurchase(): Single<Boolean>

    fun paymentTypes(): Single<List<PaymentType>>
}
