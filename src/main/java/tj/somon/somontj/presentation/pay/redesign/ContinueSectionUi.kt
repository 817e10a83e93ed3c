/*
 * Holds three optional description texts for the continue section; any of them may be null.
 */
package tj.somon.somontj.presentation.pay.redesign

data class ContinueSectionUi(
    val premiumDesc: String?,
    val topDesc: String?,
    val paymentDesc: String?,
)
