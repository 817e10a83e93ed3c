/*
 * Lazily builds a SessionRepository over a new SessionDataSource and returns that same instance
 * afterwards; getInstance shares one module through Holder, so every caller sees one repository.
 */
package com.cyteto.mobile.sdk.im.di

import androidx.annotation.Keep

import com.cyteto.mobile.sdk.im.data.SessionDataSource
import com.cyteto.mobile.sdk.im.repository.SessionRepository
import com.cyteto.mobile.sdk.im.repository.SessionRepositoryImpl

import kotlin.jvm.JvmStatic

class RepositoryModule {

    private var cachedSessionRepository: SessionRepository? = null

    /**
     * Only reached from the synchronized getter, so concurrent first calls cannot build two
     * repositories.
     */
    private fun createSessionRepository(): SessionRepository {
        val sessionRepository = SessionRepositoryImpl(
            SessionDataSource()
        )
        cachedSessionRepository = sessionRepository
        return sessionRepository
    }

    @Synchronized
    fun getSessionRepository(): SessionRepository {
        return cachedSessionRepository ?: createSessionRepository()
    }

    object Holder {
        val INSTANCE = RepositoryModule()
    }

    @Keep
    companion object {
        @JvmStatic
        fun getInstance() = RepositoryModule.Holder.INSTANCE
    }
}
