/*
 * Holds one tariff option as Gson maps it from JSON, each SerializedName tying a JSON key to a
 * property, and implements java.io.Serializable as a whole.
 */
package tj.somon.somontj.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import tj.somon.somontj.domain.remote.AllDiscountsModel

/**
 * Prices arrive twice: as display strings (priceStr, toPayStr, pricePerDayStr) and as numbers
 * (tariffBasePrice, toPay); error and priceBigDecimal have no SerializedName, so Gson matches them
 * by field name.
 */
data class TariffForSuccessEntity(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String?,

    @SerializedName("days")
    val days: Int?,

    @SerializedName("days_str")
    val daysStr: String?,

    @SerializedName("price")
    val price: String?,

    @SerializedName("base_price")
    val basePrice: String?,

    @SerializedName("tariff_base_price")
    val tariffBasePrice: Double?,

    @SerializedName("discount")
    val discount: String?,

    @SerializedName("all_discounts")
    val allDiscounts: AllDiscountsModel?,

    @SerializedName("price_str")
    val priceStr: String,

    @SerializedName("to_pay")
    val toPayStr: String?,

    @SerializedName("price_per_day_str")
    val pricePerDayStr: String?,

    @SerializedName("is_default")
    val isDefault: Boolean,

    @SerializedName("to_pay_digit")
    val toPay: Double,

    private val error: String,

    private val priceBigDecimal: BigDecimal,

    ): Serializable
