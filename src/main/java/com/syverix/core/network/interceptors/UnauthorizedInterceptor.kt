/*
 * Passes every HTTP response through unchanged, and when its status is 401 also sends a local
 * broadcast whose action comes from ServerUpdateActionsProvider, so in-app receivers can react to
 * an expired token.
 */
package com.syverix.core.network.interceptors

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syverix.core.network.providers.ServerUpdateActionsProvider
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * An [Interceptor] sending [ServerUpdateActionsProvider.tokenExpiredAction] local action when [Response.code] == 401
 */
class UnauthorizedInterceptor(
    private val context: Context,
    private val serverUpdateActionsProvider: ServerUpdateActionsProvider
): Interceptor {
    override fun intercept(aChain: Interceptor.Chain): Response =
        aChain.proceed(aChain.request()).also { response ->
            if (response.code == 401) {
                Timber.v("Unauthorized: interceptor")
                // The broadcast goes out after the response arrives and does not change or retry
                // it; the caller still gets the 401 response.
                LocalBroadcastManager
                    .getInstance(context)
                    .sendBroadcast(Intent(serverUpdateActionsProvider.tokenExpiredAction))
            }
        }
}
