/*
 * Gson-mapped tariff option holding its id, duration, default flag and prices, mostly as
 * server-formatted strings. It overrides neither equals nor hashCode, so two instances compare
 * only by identity.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class TariffModel {
    @SerializedName("id")
    var id = 0L

    @SerializedName("name")
    var name: String? = null

    @SerializedName("days")
    var days: Int? = null

    @SerializedName("discount")
    var discount: String? = null

    @SerializedName("is_default")
    var isDefault = false

    /**
     * Numeric amount from "to_pay_digit"; the "to_pay" key is kept separately as text in toPayStr.
     */
    @SerializedName("to_pay_digit")
    var toPay = 0.0

    @SerializedName("to_pay")
    var toPayStr: String? = null

    @SerializedName("days_str")
    var daysStr: String? = null

    @SerializedName("price_str")
    var priceStr: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("base_price")
    var basePrice: String? = null

    @SerializedName("price_per_day_str")
    var pricePerDayStr: String? = null

    /**
     * The list may be null, and so may its individual elements.
     */
    @SerializedName("all_discounts")
    var allDiscounts: List<AllDiscountsModel?>? = null

    @SerializedName("tariff_base_price")
    var tariffBasePrice: Double? = null

}
