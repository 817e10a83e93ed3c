/*
 * Gson target that pairs a value key with the front and back documents; reading either property
 * before deserialization throws.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class VinPayloadRemote {

    @SerializedName("value_key")
    lateinit var valueKey: String
        private set

    @SerializedName("documents")
    lateinit var documents: VinDocumentsRemote
        private set
}
