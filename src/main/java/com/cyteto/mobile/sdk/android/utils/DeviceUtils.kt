package com.cyteto.mobile.sdk.android.utils

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Reads the SIM of the active subscription.
 */
class DeviceUtils private constructor(private val context: Context) {

    /**
     * Mobile country and network code, empty when there is no SIM.
     */
    data class SimOperator(val mcc: String, val mnc: String)

    fun activeSimOperator(): SimOperator {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val operator = telephonyManager?.simOperator.orEmpty()
        return if (operator.length >= 5) {
            SimOperator(operator.substring(0, 3), operator.substring(3))
        } else {
            SimOperator("", "")
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): DeviceUtils = DeviceUtils(context.applicationContext)
    }
}
