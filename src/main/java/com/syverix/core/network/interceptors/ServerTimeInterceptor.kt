package com.syverix.core.network.interceptors

import com.syverix.core.network.providers.ServerTimeProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stores the Date header of every response, so [ServerTimeProvider.now] follows the server clock.
 */
class ServerTimeInterceptor(
    private val serverTimeProvider: ServerTimeProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).also { response ->
            serverTimeProvider.setFromDateHeader(response.headers)
        }
}
