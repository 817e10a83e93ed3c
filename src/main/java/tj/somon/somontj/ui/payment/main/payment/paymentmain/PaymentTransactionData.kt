/*
 * Bundles a payment amount, its display text and an advert id, which can travel by Parcel or Java
 * serialization.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import com.aldenex.DomainModel
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTransactionData(
    val amount: Double,
    val amountText: String,
    val advertId: Int,
) : Serializable, DomainModel
