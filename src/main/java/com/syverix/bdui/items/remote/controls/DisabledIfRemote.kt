/*
 * Condition naming a field and an operator, both required strings read from JSON.
 */
package com.syverix.bdui.items.remote.controls

import com.google.gson.annotations.SerializedName

class DisabledIfRemote {

    @SerializedName("field")
    lateinit var field: String
        private set

    @SerializedName("operator")
    lateinit var operator: String
        private set
}
