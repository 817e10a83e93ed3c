/*
 * Builds the Google Pay client and the JSON request for a single card payment.
 * getPaymentDataRequest puts the card method from cardPaymentMethod next to the price, currency,
 * country and merchant name; the card method fixes the networks, the auth methods and the gateway
 * the card is tokenized for. A JSONException ends as a logged null instead of a throw, so callers
 * must handle null.
 */
package tj.somon.somontj.ui.payment.main.payment.util

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Google Pay for the wallet top-up (unlimit_pay): the card token it gives is handed to the
 * payment gateway with the purchase.
 */
object PaymentsUtil {

    /**
     * Gateway and merchant id go into the tokenization parameters, telling Google Pay for which
     * gateway account to produce the token.
     */
    private const val GATEWAY = "unlimint"
    private const val GATEWAY_MERCHANT_ID = "jacars"
    private const val MERCHANT_NAME = "Jacars"
    private const val CURRENCY_CODE = "EUR"
    private const val COUNTRY_CODE = "CY"

    private val allowedCardNetworks = JSONArray(listOf("MASTERCARD", "VISA"))
    private val allowedCardAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

    fun createPaymentsClient(context: Context): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
            .build()
        // Each call builds a new client from the given context.
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    /**
     * The request of one card payment of price (in euro, as typed, e.g. "12.50"); null when the
     * request can't be built.
     */
    fun getPaymentDataRequest(price: String): JSONObject? = try {
        // The price string goes in unparsed, so "12.50" reaches Google Pay as written, marked
        // FINAL as the amount charged in the currency constant.
        JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))
            .put(
                "transactionInfo", JSONObject()
                    .put("totalPrice", price)
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", COUNTRY_CODE)
                    .put("currencyCode", CURRENCY_CODE)
            )
            .put("merchantInfo", JSONObject().put("merchantName", MERCHANT_NAME))
    } catch (e: JSONException) {
        Timber.e(e, "Google Pay request for %s", price)
        null
    }

    /**
     * The nested objects are new on each call, but both arrays are the shared fields above, placed
     * into every request.
     */
    private fun cardPaymentMethod(): JSONObject = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters", JSONObject()
                .put("allowedAuthMethods", allowedCardAuthMethods)
                .put("allowedCardNetworks", allowedCardNetworks)
        )
        .put(
            "tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put(
                    "parameters", JSONObject()
                        .put("gateway", GATEWAY)
                        .put("gatewayMerchantId", GATEWAY_MERCHANT_ID)
                )
        )
}
