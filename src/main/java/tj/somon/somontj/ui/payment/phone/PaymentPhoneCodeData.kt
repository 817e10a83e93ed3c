/*
 * Holds an advert's payment details with a transaction id and a mutable phone, as both Parcelable
 * and Serializable so it can go into a Bundle.
 */
package tj.somon.somontj.ui.payment.phone

import com.aldenex.DomainModel

import java.io.Serializable

import kotlinx.parcelize.Parcelize

import tj.somon.somontj.domain.entity.TariffEntity

@Parcelize
data class PaymentPhoneCodeData(
    val advertId: Int,
    val priceAmount: Double,
    val transactionId: String,
    val tariff: TariffEntity?,
    val slug: String?,
    var phone: String
) : Serializable, DomainModel
