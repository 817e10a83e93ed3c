/*
 * Keeps the current IMSession in memory and forwards network work to SessionDataSource;
 * saveSessionInfo must run before completeSession, which otherwise returns null, and
 * clearIMSession resets that state.
 */
package com.cyteto.mobile.sdk.im.repository

import android.content.Context

import com.cyteto.mobile.sdk.android.model.IMSession
import com.cyteto.mobile.sdk.im.data.SessionDataSource
import com.cyteto.mobile.sdk.im.data.SessionResponse
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent

class SessionRepositoryImpl(
    private val tasksRemoteDataSource: SessionDataSource,
) : SessionRepository {
    private var sessionInfo: IMSession? = null

    override val savedSessionInfo: IMSession?
        get() = sessionInfo

    override fun saveSessionInfo(imSessionInfo: IMSession) {
        this.sessionInfo = imSessionInfo
    }

    override fun clearIMSession() {
        sessionInfo = null
    }

    /**
     * Returns null without calling the data source when no session is saved or its sessionId is
     * null; the !! relies on that check having seen a saved session.
     */
    override fun completeSession(context: Context): SingleLiveEvent<SessionResponse>? {
        return if (sessionInfo?.sessionId != null) {
            tasksRemoteDataSource.completeSession(context, sessionInfo!!)
        } else null
    }

    override fun getRedirectLink(context: Context, url: String): SingleLiveEvent<String> {
        return tasksRemoteDataSource.getRedirectLink(context, url)
    }
}
