package com.syverix.sellercabinet

import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.di.module.KmpSellerCabinetModule
import tj.somon.somontj.awaitShowing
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

/** Waits, the main looper turning (the view model works on it), for a state that [done] accepts. */
fun <S> WithUIStateManger<S>.awaitState(done: (S) -> Boolean): S {
    awaitShowing({ uiStateM.uiState.value }) { done(uiStateM.uiState.value) }
    return uiStateM.uiState.value
}
