/*
 * Bottom control from JSON: required title, type and action strings, plus an optional
 * DisabledIfRemote condition.
 */
package com.syverix.bdui.items.remote.controls

import com.google.gson.annotations.SerializedName

class BottomControlRemote {

    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("type")
    lateinit var type: String
        private set

    @SerializedName("action")
    lateinit var action: String
        private set

    /**
     * Key is camelCase disabledIf, unlike the snake_case keys elsewhere; null when absent.
     */
    @SerializedName("disabledIf")
    var disabledIf: DisabledIfRemote? = null
        private set
}
