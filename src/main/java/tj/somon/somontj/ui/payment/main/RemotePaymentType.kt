/*
 * Maps payment type codes sent by the server to enum entries, with NONE as the fallback, and gives
 * each entry a string resource for its label.
 */
package tj.somon.somontj.ui.payment.main

import net.syverix.jacars.R

enum class RemotePaymentType(val remotePaymentType: String) {
    NONE(""),
    UNLIMIT_PAY("unlimit_pay"),
    WEB_VIEW("web_view"),
    WEB_BROWSER("web_browser"),
    SOCIAL_PAY("social_pay"),
    MANUAL("manual"),
    IN_APP("in_app"),
    Q_PAY("q_pay"),
    VIVA("viva"),
    JCC("jcc"),
    PHONE_BALANCE("phone_balance"),
    PROMO_CODE("promocode");

    /**
     * The name of the method as the payment type list shows it.
     */
    val resource: Int
        get() = when (this) {
            NONE -> R.string.payment_type
            UNLIMIT_PAY -> R.string.payment_type_unlimit_pay
            // Both web variants share one label, so the list cannot tell them apart by name.
            WEB_VIEW, WEB_BROWSER -> R.string.payment_type_web
            SOCIAL_PAY -> R.string.payment_type_social_pay
            MANUAL -> R.string.payment_type_manual
            IN_APP -> R.string.payment_type_in_app
            Q_PAY -> R.string.payment_type_q_pay
            VIVA -> R.string.payment_type_viva
            JCC -> R.string.payment_type_jcc
            PHONE_BALANCE -> R.string.payment_type_phone_balance
            PROMO_CODE -> R.string.refill_activate_promo
        }

    fun isNotNone(): Boolean = this != NONE

    companion object {
        /**
         * Matches the code exactly and case-sensitively. For example, "q_pay" gives Q_PAY, while
         * "Q_PAY" or an unknown code gives NONE instead of throwing.
         */
        fun findOf(value: String): RemotePaymentType {
            return entries.find { it.remotePaymentType == value } ?: NONE
        }
    }
}
