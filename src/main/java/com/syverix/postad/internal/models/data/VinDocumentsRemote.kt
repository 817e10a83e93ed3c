/*
 * Groups the optional front and back VIN documents; either one may be missing from the JSON.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class VinDocumentsRemote(
    @SerializedName("front")
    val front: VinDocumentRemote? = null,
    @SerializedName("back")
    val back: VinDocumentRemote? = null
)
