/*
 * Gson target for one VIN document with a numeric id plus large and small image strings, set only
 * by deserialization.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class VinDocumentRemote {

    @SerializedName("document_id")
    var documentId: Long = 0L
        private set

    @SerializedName("big")
    lateinit var largeImage: String
        private set

    @SerializedName("small")
    lateinit var previewImage: String
        private set
}
