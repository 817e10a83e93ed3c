package com.cyteto.mobile.sdk.im.repository

import android.content.Context
import com.cyteto.mobile.sdk.android.model.IMSession
import com.cyteto.mobile.sdk.im.data.SessionResponse
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent

/**
 * Keeps the messenger login in progress and completes it with the authorization server.
 */
interface SessionRepository {
    val savedSessionInfo: IMSession?
    fun saveSessionInfo(imSessionInfo: IMSession)
    fun clearIMSession()
    fun completeSession(context: Context): SingleLiveEvent<SessionResponse>?
    fun getRedirectLink(context: Context, url: String): SingleLiveEvent<String>
}
