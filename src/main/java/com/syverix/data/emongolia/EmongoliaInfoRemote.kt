/*
 * Gson-mapped verification status: a flag defaulting to false and an optional, nullable message.
 */
package com.syverix.data.emongolia

import com.google.gson.annotations.SerializedName

data class EmongoliaInfoRemote(
    @SerializedName(value = "is_emongolia_verify")
    val isEmongoliaVerify: Boolean = false,
    @SerializedName("verification_message")
    val verificationMessage: String? = null
)
