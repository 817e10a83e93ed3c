/*
 * Gson maps JSON keys to these fields by SerializedName, and sum stays 0.0 when its key is absent.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class PaymentPrice {

    @SerializedName("sum")
    var sum: Double = 0.0

    @SerializedName("sum_str")
    var sumLabel: String? = null

    @SerializedName("exchange")
    private var exchange: String? = null

    @SerializedName("exchange_str")
    var exchangeLabel: String? = null

}
