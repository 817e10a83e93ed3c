/*
 * Wraps a billing ProductDetails with currency parameters and derives a display price from them.
 */
package tj.somon.somontj.ui.payment.main.billing.util

import com.android.billingclient.api.ProductDetails
import java.math.BigDecimal
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.ui.payment.Payments

data class BillingProduct(
    val product: ProductDetails,
    private val currency: SimpleCurrencyParams,
    private val isSelected: Boolean = false
) {
    /**
     * Computed on every read, never stored.
     */
    val price: BigDecimal
        get() = getPriceFromSku(product.productId, currency)

    /**
     * Вычисляем цену в зависимости от валюты (Доллар, Сомони) из productId
     */
    private fun getPriceFromSku(productId: String, currencyParams: SimpleCurrencyParams?): BigDecimal {
        val rawPrice: BigDecimal = Payments.getBasePriceFromSku(productId)
        // A null currency or exchange falls back to one, so the base price is returned unchanged;
        // a base of 10 with exchange 2.5 gives 25.0.
        val currencyMult: BigDecimal = currencyParams?.exchange?.let {
            BigDecimal(it)
        } ?: BigDecimal.ONE
        return rawPrice.multiply(currencyMult)
    }
}
