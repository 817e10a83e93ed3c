/*
 * Price attribute from JSON: required key, name and value_key strings plus a boolean flag.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class PriceAttributeRemote {

    @SerializedName("key")
    lateinit var key: String
        private set

    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("value")
    var value: Boolean = false
        private set

    @SerializedName("value_key")
    lateinit var valueKey: String
        private set
}
