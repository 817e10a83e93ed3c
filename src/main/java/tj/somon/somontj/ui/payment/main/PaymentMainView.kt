/*
 * Declares the calls PaymentMainPresenter makes on the top-up screen: progress and block
 * visibility, binding wallet, payment types and amounts, billing steps and error prompts. Because
 * the interface uses the one-execution strategy, each call reaches an attached view once and is
 * not replayed when the view is recreated, so shown progress or bound lists are gone after
 * recreation until the presenter sends them again.
 */
package tj.somon.somontj.ui.payment.main

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.payment.BasePaymentView
import tj.somon.somontj.ui.payment.PaymentPriceItem
import tj.somon.somontj.ui.payment.PaymentTypeItem
import tj.somon.somontj.ui.payment.SkuItem
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData

/**
 * The wallet top-up screen of PaymentMainPresenter: payment types, the amounts of the chosen type,
 * the store purchase and the hand-over to the QPay, JCC, phone balance and terminal screens.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface PaymentMainView : BasePaymentView {
    fun showAdvertProgress(isShow: Boolean)
    fun showPaymentBlock(isShow: Boolean)
    fun showSumLabel(isShow: Boolean)
    fun bindBreadcrumbs(breadcrumbs: String)
    /**
     * type and balance may be null; the tariff is always given.
     */
    fun bindWalletBlock(type: String?, tariff: TariffEntity, balance: Double?)
    fun bindPaymentTypes(types: MutableList<PaymentTypeItem>)
    fun bindSkuItems(items: MutableList<SkuItem>)
    fun bindServerPrices(serverPrices: MutableList<PaymentPriceItem>)
    fun clearPrices()
    fun requestSku(skuItems: List<String>)
    fun purchaseProduct(productDetails: ProductDetails, profile: Profile)
    fun consumePurchase(purchase: Purchase)
    fun consumePreviousPurchase(purchase: Purchase)
    fun showPreviousPurchaseInfo()
    fun showPurchaseError(purchase: Purchase)
    fun tryToConsumePurchaseError(purchase: Purchase)
    fun redirectToCheckVivaPurchase(redirectUrl: String, transactionId: Int)
    fun showCreateVivaPurchaseError()
    fun showJccVivaPurchaseError(purchaseVivaJccType: PurchaseVivaJccType)
    fun navigateTerminal()
    fun navigateQPay(qpayDataKey: QPayPendingTransactionData)
    fun navigateJcc(htmlForm: String)
    fun navigateMegafon(data: PaymentPhoneData)
}
