/*
 * One dialog option from JSON: a required label with an optional id and value; private setters
 * leave filling to Gson.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class OptionRemote {
    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("label")
    lateinit var label: String
        private set

    @SerializedName("value")
    var value: String? = null
        private set

}
