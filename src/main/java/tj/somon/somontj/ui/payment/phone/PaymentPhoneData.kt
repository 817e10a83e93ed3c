/*
 * Holds an advert's payment details as Parcelable and Serializable; phone defaults to null and is
 * private, so it can only be set through the constructor.
 */
package tj.somon.somontj.ui.payment.phone

import com.aldenex.DomainModel

import java.io.Serializable

import kotlinx.parcelize.Parcelize

import tj.somon.somontj.domain.entity.TariffEntity

@Parcelize
data class PaymentPhoneData(
    val advertId: Int,
    val price: String,
    val priceAmount: Double,
    val tariff: TariffEntity?,
    val slug: String?,
    private var phone: String? = null
): Serializable, DomainModel
