package tj.somon.somontj.ui.payment.main

/**
 * The card provider whose purchase check failed, so that a retry checks with the same one.
 */
enum class PurchaseVivaJccType {
    VIVA,
    JCC,
}
