/*
 * Gson-mapped description of one payment option, with its profitability flag, logo and nested
 * suggestion list, compared by value. equals checks every field in declaration order and hashCode
 * folds the same fields, so instances that are equal hash alike.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class PaymentTypeRemote {



    /**
     * lateinit: if the JSON lacks "id", reading it throws UninitializedPropertyAccessException,
     * including through equals, hashCode or toString.
     */
    @SerializedName("id")
    lateinit var id: String

    @SerializedName("payment_type")
    var paymentType: String? = null

    @SerializedName("payment_name")
    var paymentName: String? = null

    @SerializedName("payment_url")
    var paymentUrl: String? = null

    @SerializedName("logo")
    var logo: String? = null

    /**
     * Stays false when the key is absent, because Gson fills an instance built by the no-argument
     * constructor.
     */
    @SerializedName("is_profitable")
    var isProfitable = false

    @SerializedName("suggestions")
    var suggestions: List<PaymentSuggestionRemote>? = null

    override fun toString(): String {
        return "PaymentTypeRemote(id=$id, paymentType=$paymentType, paymentName=$paymentName, paymentUrl=$paymentUrl, logo=$logo, isProfitable=$isProfitable, suggestions=$suggestions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentTypeRemote) return false

        if (id != other.id) return false
        if (paymentType != other.paymentType) return false
        if (paymentName != other.paymentName) return false
        if (paymentUrl != other.paymentUrl) return false
        if (logo != other.logo) return false
        if (isProfitable != other.isProfitable) return false
        if (suggestions != other.suggestions) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0; Int
        // overflow simply wraps.
        var result = id.hashCode()
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (paymentName?.hashCode() ?: 0)
        result = 31 * result + (paymentUrl?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + isProfitable.hashCode()
        result = 31 * result + (suggestions?.hashCode() ?: 0)
        return result
    }
}
