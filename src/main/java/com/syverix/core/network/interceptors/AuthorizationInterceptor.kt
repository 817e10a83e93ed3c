package com.syverix.core.network.interceptors

import com.syverix.core.network.providers.TokenProvider
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Adds "Authorization: Token <token>" while a user is logged in. A request that already carries
 * its own Authorization header keeps it.
 */
class AuthorizationInterceptor(
    private val tokenProvider: TokenProvider,
    private val isDebugMode: Boolean
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = tokenProvider.token
        if (token.isNullOrEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        if (isDebugMode) {
            Timber.d("Authorization: Token %s (%s)", token, request.url)
        }
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", "Token $token")
                .build()
        )
    }
}
