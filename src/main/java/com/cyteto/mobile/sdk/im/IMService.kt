package com.cyteto.mobile.sdk.im

import android.content.Intent

/**
 * Entry point of the IM (messenger) login SDK: the texts of its messenger buttons, and the hand-over
 * of activity results to the login flow that is waiting for them.
 */
object IMService {

    /**
     * Button texts of the messenger list.
     */
    class Locale(
        var whatsappText: String = "WhatsApp",
        var viberText: String = "Viber",
        var telegramText: String = "Telegram",
    )

    @JvmStatic
    var locale: Locale = Locale()

    object Factory {
        /**
         * The login flow that started an activity for result and waits for its answer.
         */
        var resultListener: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? = null

        /**
         * Forwards an activity result to the waiting flow; without one the result is not for this
         * SDK and is ignored.
         */
        @JvmStatic
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            resultListener?.invoke(requestCode, resultCode, data)
        }
    }
}
