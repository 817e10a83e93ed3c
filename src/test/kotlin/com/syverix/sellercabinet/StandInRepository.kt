package com.syverix.sellercabinet

import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.di.module.KmpSellerCabinetModule
import tj.somon.somontj.di.module.SellerCabinetAppPreferences
import com.aldenex.viewmodel.WithUIStateManger

/**
 * The seller cabinet repository as the app's module builds it, against the backend stand-in (its
 * plain HTTP port) and logged in with [token].
 */
fun standInRepository(server: BackendServer, token: String): SellerCabinetRepository {
    val okHttp = OkHttpClient.Builder()
        .addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false))
        .build()
    return KmpSellerCabinetModule.provideSellerCabinetRepository(
        KmpSellerCabinetModule.provideSellerCabinetKtorHttpClient(okHttp),
        ServerAddressProvider { "http://127.0.0.1:${server.httpPort}" },
        SellerCabinetAppPreferences(RuntimeEnvironment.getApplication()),
    )
}

/** Waits for the first state that [done] accepts. */
suspend fun <S> WithUIStateManger<S>.awaitState(done: (S) -> Boolean): S =
    withTimeout(20_000) { uiStateM.uiState.first(done) }
