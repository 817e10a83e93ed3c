/*
 * A Gson model pairing a document id with large and preview image strings, read from "big" and
 * "small".
 */
package com.syverix.data

import com.google.gson.annotations.SerializedName

class VinRemote(
    @SerializedName("document_id") val documentId: Long,
    @SerializedName("big") val largeImage: String,
    @SerializedName("small") val previewImage: String,
)
