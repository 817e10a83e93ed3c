/*
 * Carries one bank choice for an order: its id, name, logo source and link.
 */
package tj.somon.somontj.ui.payment.instruction

data class BankLinkModel(
    val orderId: String,
    val name: String,
    val logo: String,
    val link: String,
)
