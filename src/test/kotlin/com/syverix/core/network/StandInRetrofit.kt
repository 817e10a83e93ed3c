package com.syverix.core.network

import com.google.gson.Gson
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import okhttp3.OkHttpClient
import stubs.backend.BackendServer

/**
 * Test helper: the app's Gson, and its RetrofitClient on the backend stand-in's plain-HTTP port,
 * with no language prefix; with a [token], requests carry it as the app's AuthorizationInterceptor sends it.
 */
val standInGson: Gson get() = CoreNetworkModule().defaultGson().create()

val BackendServer.apiUrl: String get() = "http://127.0.0.1:$httpPort/api/"

fun BackendServer.retrofitClient(gson: Gson = standInGson, token: String? = null): RetrofitClient = RetrofitClient(
    OkHttpClient.Builder().apply { if (token != null) addInterceptor(AuthorizationInterceptor(TokenProvider { token }, false)) }.build(),
    object : LanguageProvider { override fun getLanguage() = null; override fun getPrefix() = "" },
    gson,
    ServerAddressProvider { "http://127.0.0.1:$httpPort" },
)

fun <S> BackendServer.service(type: Class<S>, gson: Gson = standInGson, token: String? = null): S =
    retrofitClient(gson, token).createService(apiUrl, type)
