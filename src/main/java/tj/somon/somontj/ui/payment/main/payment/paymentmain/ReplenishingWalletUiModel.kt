package tj.somon.somontj.ui.payment.main.payment.paymentmain

import tj.somon.somontj.ui.payment.main.RemotePaymentType

/**
 * One payment method offered on the wallet top-up screen.
 */
data class ReplenishingWalletUiModel(
    val id: String,
    val title: String,
    val paymentType: RemotePaymentType,
    val iconUrl: String,
)
