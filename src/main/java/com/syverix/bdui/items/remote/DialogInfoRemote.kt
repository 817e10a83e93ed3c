/*
 * Gson model of a dialog: required type, title and nested payload, plus optional currency id and
 * key that stay null when absent.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class DialogInfoRemote {

    @SerializedName("type")
    lateinit var type: String
        private set

    @SerializedName("currency_id")
    var currencyId: String? = null
        private set

    @SerializedName("currency_key")
    var currencyKey: String? = null
        private set

    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("payload")
    lateinit var payload: DialogPayloadRemote
        private set
}
