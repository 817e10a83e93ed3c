package com.cyteto.mobile.sdk.android.model

/**
 * A messenger login in progress: the session the authorization server opened and the state the
 * request was sent with.
 */
data class IMSession(
    val sessionId: String?,
    val state: String?,
    val brand: String? = null,
)
