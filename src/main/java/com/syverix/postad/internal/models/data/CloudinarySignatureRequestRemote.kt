/*
 * Gson request body asking the server to sign a Cloudinary upload for one public id.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

class CloudinarySignatureRequestRemote(

    @SerializedName("public_id")
    val publicId: String,

    @SerializedName("timestamp")
    val timestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),

    @SerializedName("eager")
    val eager: String = "q_80"

)
