package com.syverix.core.network.interceptors

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syverix.core.network.providers.ServerUpdateActionsProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] sending [ServerUpdateActionsProvider.updateServerAction] local action when
 * [Response.code] == 504, the answer of a server that is being updated. The response still reaches
 * the caller unchanged.
 */
class ServerUpdateInterceptor(
    private val context: Context,
    private val serverUpdateActionsProvider: ServerUpdateActionsProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).also { response ->
            if (response.code == 504) {
                LocalBroadcastManager
                    .getInstance(context)
                    .sendBroadcast(Intent(serverUpdateActionsProvider.updateServerAction))
            }
        }
}
