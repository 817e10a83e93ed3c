/*
 * Defines the closed set of events the billing screen's logic can receive: store and purchase
 * results, consume requests, product selection, SKU requests and user clicks. Most are data
 * objects or data classes with generated equality, while ProductsLoaded and RequestSku write
 * equals, hashCode and toString by hand and compare their lists by content.
 */
package tj.somon.somontj.ui.payment.main.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import tj.somon.somontj.ui.payment.main.billing.util.BillingProduct

sealed class BillingScreenEvent {

    /**
     * Two instances are equal when their product lists hold equal elements in the same order, and
     * hashCode follows the list so it stays consistent with equals.
     */
    class ProductsLoaded(val products: List<ProductDetails>) : BillingScreenEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductsLoaded) return false

            if (products != other.products) return false

            return true
        }

        override fun hashCode(): Int {
            return products.hashCode()
        }

        override fun toString(): String {
            return "ProductsLoaded(products=$products)"
        }
    }

    data object BillingError : BillingScreenEvent()
    data object PurchaseFailure : BillingScreenEvent()
    data class PurchaseSuccessful(val isPreviousPurchase: Boolean = false) : BillingScreenEvent()
    /**
     * isConsumePreviousPurchase defaults to false, so ConsumePurchase(purchase) alone marks a
     * purchase that is not a previous one.
     */
    data class ConsumePurchase(val purchase: Purchase, val isConsumePreviousPurchase: Boolean = false) :
        BillingScreenEvent()

    data object BillingInitialized : BillingScreenEvent()

    data class SelectProduct(
        val product: BillingProduct,
    ) : BillingScreenEvent()

    class RequestSku protected constructor() : BillingScreenEvent() {
        /**
         * Must be assigned before equals, hashCode or toString runs, because each reads it and an
         * unset lateinit throws UninitializedPropertyAccessException.
         */
        lateinit var skuItems: List<String>

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestSku) return false

            if (skuItems != other.skuItems) return false

            return true
        }

        override fun hashCode(): Int {
            return skuItems.hashCode()
        }

        override fun toString(): String {
            return "RequestSku(skuItems=$skuItems)"
        }
    }

    data object OnInAppTypeClicked : BillingScreenEvent()
    data object OnRetryClickAction : BillingScreenEvent()
}
