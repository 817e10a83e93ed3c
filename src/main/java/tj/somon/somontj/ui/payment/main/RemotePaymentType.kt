package tj.somon.somontj.ui.payment.main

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

    companion object {
        /**
         * Unknown or differently cased values fall back to NONE instead of throwing, unlike
         * valueOf.
         */
        fun findOf(value: String): RemotePaymentType {
            return entries.find { it.remotePaymentType == value } ?: NONE
        }
    }
}
