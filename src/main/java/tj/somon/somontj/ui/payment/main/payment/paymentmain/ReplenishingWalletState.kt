/*
 * Models the replenishing-wallet screen as one lasting UiState plus a set of one-off result
 * objects, all subclasses of BaseState. The isSingleEventAction flag tells them apart: UiState
 * passes false, while every object under Effect keeps the default true. initial builds the
 * starting UiState for an advert before any payment data exists, so a screen begins loading with
 * empty option and suggestion lists.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import com.aldenex.base.BaseState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import tj.somon.somontj.ui.payment.main.PaymentSuggestion
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.RemotePaymentType

/**
 * The constructor flag defaults to true, so a subclass is treated as a lasting state only if it
 * passes false explicitly.
 */
sealed class ReplenishingWalletState(isSingleEventAction: Boolean = true) :
    BaseState(isSingleEventAction) {

    data class UiState(
        val advertId: Int,
        val amountInput: String,
        val maxAmountHint: String,
        val payments: List<PaymentType>,
        val paymentOptions: ImmutableList<ReplenishingWalletUiModel>,
        val isAnotherPaymentOptionsAvailable: Boolean,
        val currencySymbol: String,
        val amountSuggestions: ImmutableList<PaymentSuggestion>,
        val selectedPaymentMethodId: String?,
        val selectedPaymentType: RemotePaymentType,
        val isLoading: Boolean,
        val isButtonLoading: Boolean,
        val isNewAmountDialogVisible: Boolean,
        val isError: Boolean,
        val amountError: String?,
    ) : ReplenishingWalletState(false)

    companion object {

        fun initial(advertId: Int, tariffPrice: String?): UiState {
            // Starts loading with no payment method selected. A null tariffPrice yields an empty
            // amount field, while "25" prefills the field with 25.
            return UiState(
                advertId = advertId,
                amountInput = tariffPrice.orEmpty(),
                maxAmountHint = "",
                payments = emptyList(),
                paymentOptions = persistentListOf(),
                isAnotherPaymentOptionsAvailable = false,
                currencySymbol = "€",
                amountSuggestions = persistentListOf(),
                selectedPaymentMethodId = null,
                selectedPaymentType = RemotePaymentType.NONE,
                isLoading = true,
                isButtonLoading = false,
                isNewAmountDialogVisible = false,
                isError = false,
                amountError = null,
            )
        }
    }

    /**
     * Effect only groups these classes by name: each one extends ReplenishingWalletState directly
     * and does not implement Effect.
     */
    sealed interface Effect {
        data class RedirectToViva(
            val redirectUrl: String,
            val transactionId: Int,
        ) : ReplenishingWalletState()

        data class RequestGooglePay(
            val type: PaymentType,
            val selectedAmount: String,
        ) : ReplenishingWalletState()

        data object PurchaseError : ReplenishingWalletState()
        data object CloseScreen : ReplenishingWalletState()
    }
}
