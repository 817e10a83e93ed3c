/*
 * Models what the billing screen shows and the one-off actions it triggers, all as subclasses of
 * BaseState. UiState passes false as isSingleAction, while the classes under Effect keep the
 * default true. Effect only groups them: its nested classes extend BillingScreenState and do not
 * implement Effect.
 */
package tj.somon.somontj.ui.payment.main.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.aldenex.base.BaseState
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.ui.payment.main.billing.util.BillingProduct

sealed class BillingScreenState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * The defaults describe an empty, idle screen: no products, nothing selected, not refreshing
     * and no error.
     */
    data class UiState(
        val billingProducts: List<BillingProduct> = emptyList(),
        val selectedProduct: BillingProduct? = null,
        val isRefreshing: Boolean = false,
        val isError: Boolean = false
    ) : BillingScreenState(false)

    sealed interface Effect {
        data object CloseScreen : BillingScreenState()
        data class PurchaseProduct(val skuDetails: ProductDetails, val profile: Profile) :
            BillingScreenState()

        data class RequestSku(val skuItems: List<String>) : BillingScreenState()
        data class ConsumePreviousPurchase(val purchase: Purchase) : BillingScreenState()
        data class ConsumePurchase(val purchase: Purchase) : BillingScreenState()
        data class TryToConsumePurchaseError(val purchase: Purchase) : BillingScreenState()
        data object PreviousPurchaseInfo : BillingScreenState()
    }
}
