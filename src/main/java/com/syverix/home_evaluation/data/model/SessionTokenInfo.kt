/*
 * Gson model of a session token; the expiry text is private, so only the token can be read from
 * Kotlin.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class SessionTokenInfo(
    @SerializedName("token")
    val token: String?,
    @SerializedName("expires_at")
    private val expiresAt: String?,
)
