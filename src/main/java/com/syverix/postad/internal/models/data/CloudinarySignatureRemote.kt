/*
 * Gson response model carrying the Cloudinary signature from "sign_string".
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class CloudinarySignatureRemote(

    @SerializedName("sign_string")
    val signature: String? = null

)
