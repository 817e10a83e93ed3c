/*
 * Serves as both the fragment result key and the bundle entry inside it.
 */
package tj.somon.somontj.ui.payment.instruction

internal const val PAYMENT_CHECK_KEY = "payment_check_key"
