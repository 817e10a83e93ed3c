/*
 * One validation error: the field it concerns, a message, and an optional code that stays null
 * when absent.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class ValidationErrorRemote {
    @SerializedName("field")
    lateinit var field: String
        private set

    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("message")
    lateinit var message: String
        private set
}
