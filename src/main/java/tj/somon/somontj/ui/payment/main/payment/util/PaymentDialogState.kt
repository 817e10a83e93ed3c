package tj.somon.somontj.ui.payment.main.payment.util

/**
 * The dialog of the payment list: which one it is, its text, and whether a payment it started is
 * still pending.
 */
data class PaymentDialogState(
    val dialogType: DialogType = DialogType.NONE,
    val message: String = "",
    val isPending: Boolean = false,
)

enum class DialogType {
    NONE,
    PROMO_CODE,
}
