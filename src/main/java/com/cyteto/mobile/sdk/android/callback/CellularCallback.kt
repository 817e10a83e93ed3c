/*
 * A callback for an operator authorization outcome, with a static helper that strips every
 * whitespace character from a string such as a phone number.
 */
package com.cyteto.mobile.sdk.android.callback

import com.cyteto.mobile.sdk.android.exception.CellularException
import com.cyteto.mobile.sdk.android.response.AuthResponse

/**
 * Result of an operator (cellular) authorization request.
 */
interface CellularCallback {
    fun onSuccess(response: AuthResponse)
    fun onError(exception: CellularException)

    companion object {
        /**
         * "+992 90 123 45 67" gives "+992901234567".
         */
        @JvmStatic
        fun removeWhitespaces(value: String): String = value.replace("\\s".toRegex(), "")
    }
}
