// Stand-in for Microsoft Clarity (not served; a session-recording service is not rebuilt here). It
// records nothing; it keeps the user id the app sets.
package com.microsoft.clarity

object Clarity {

    private var customUserId: String? = null

    @JvmStatic
    fun setCustomUserId(customUserId: String): Boolean {
        this.customUserId = customUserId
        return true
    }
}
