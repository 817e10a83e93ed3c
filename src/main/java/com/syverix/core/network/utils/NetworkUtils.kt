/*
 * Builds preconfigured OkHttp client builders for the app's API calls, and defines two
 * interceptors that both builders share. Both builders set the same cache, redirect, protocol,
 * debug and timeout options, then add interceptors in a fixed order: the first one added sees the
 * request first and the response last. The Vigo interceptor sits just outside the no-internet
 * interceptor, which turns a network IOException into a synthetic 503 response. The Vigo
 * interceptor recognises the "timeout" message on that response, reports it and resends the
 * request once. The builders are returned unbuilt, so callers can add more settings, and any
 * interceptors they add run inside these ones.
 */
package com.syverix.core.network.utils

import android.content.Context
import android.os.SystemClock
import com.syverix.core.network.extensions.addDebugSettings
import com.syverix.core.network.extensions.addTimeouts
import com.syverix.core.network.extensions.handleResponse
import com.syverix.core.network.extensions.handleTimeOutErrorForVigo
import com.syverix.core.network.interceptors.AcceptLanguageInterceptor
import com.syverix.core.network.interceptors.AppInfoInterceptor
import com.syverix.core.network.interceptors.AuthorizationInterceptor
import com.syverix.core.network.interceptors.CrashlyticsLoggingInterceptor
import com.syverix.core.network.interceptors.RefreshDeviceInterceptor
import com.syverix.core.network.interceptors.ServerTimeInterceptor
import com.syverix.core.network.interceptors.ServerUpdateInterceptor
import com.syverix.core.network.interceptors.UnauthorizedInterceptor
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.ChuckerProvider
import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.DeviceInfoLoaderProvider
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.core.network.providers.ServerUpdateActionsProvider
import com.syverix.core.network.providers.TimeoutProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.core.network.providers.VigoSessionProvider
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import vigo.sdk.VigoSession

/**
 * Builds the full client. When deviceInfoLoader is null, no device refresh interceptor is added
 * and deviceIdProvider goes unused.
 */
fun getDefaultOkHttpClientBuilder(
    application: Context,
    isDebugMode: Boolean,
    cache: Cache,
    tokenProvider: TokenProvider,
    deviceIdProvider: DeviceIdProvider,
    vigoSessionProvider: VigoSessionProvider,
    chuckerProvider: ChuckerProvider,
    serverTimeProvider: ServerTimeProvider,
    serverUpdateActionsProvider: ServerUpdateActionsProvider,
    timeoutProvider: TimeoutProvider,
    appVersionProvider: AppVersionProvider,
    languageProvider: LanguageProvider,
    deviceInfoLoader: DeviceInfoLoaderProvider? = null,
): OkHttpClient.Builder {
    return OkHttpClient.Builder().apply {
        cache(cache)
        // Lets OkHttp retry on another route after a connection-level failure. Failures it gives
        // up on still travel up through the application interceptors to noInternetInterceptor.
        retryOnConnectionFailure(true)
        // With redirects not followed, a 3xx response goes back through the interceptors to the
        // caller unchanged. The SSL setting also covers switches between HTTPS and HTTP.
        followRedirects(false)
        followSslRedirects(false)

        // Only HTTP/1.1 is negotiated, so HTTP/2 is not used even when the server offers it.
        protocols(listOf(Protocol.HTTP_1_1))

        if (isDebugMode) {
            addDebugSettings(
                builder = this,
                application = application,
                chuckerProvider = chuckerProvider,
            )
        }

        // A timeout configured here surfaces as SocketTimeoutException, which
        // noInternetInterceptor turns into the 503 "timeout" response.
        addTimeouts(builder = this, timeoutProvider = timeoutProvider)

        if (deviceInfoLoader != null) {
            addInterceptor(
                RefreshDeviceInterceptor(
                    deviceIdProvider = deviceIdProvider,
                    deviceInfoLoader = deviceInfoLoader,
                )
            )
        }
        // This must stay before noInternetInterceptor, because the Vigo interceptor relies on
        // seeing the synthetic 503 response rather than the raw exception.
        addInterceptor(getVigoInterceptor(vigoSessionProvider))
        // Everything added after this point runs inside it. An IOException thrown by any of those
        // interceptors, not only by the socket, also becomes a 503.
        addInterceptor(noInternetInterceptor())
        addInterceptor(AcceptLanguageInterceptor(languageProvider))
        addInterceptor(AppInfoInterceptor(appVersionProvider = appVersionProvider))
        addInterceptor(ServerTimeInterceptor(serverTimeProvider))
        addInterceptor(
            AuthorizationInterceptor(
                tokenProvider = tokenProvider,
                isDebugMode = isDebugMode,
            )
        )
        addInterceptor(
            UnauthorizedInterceptor(
                context = application,
                serverUpdateActionsProvider = serverUpdateActionsProvider,
            )
        )
        addInterceptor(
            ServerUpdateInterceptor(
                context = application,
                serverUpdateActionsProvider = serverUpdateActionsProvider,
            )
        )
        // Added last, so it is closest to the network and sees the request after every interceptor
        // above has had its turn.
        addInterceptor(CrashlyticsLoggingInterceptor())
    }
}

/**
 * A variant of getDefaultOkHttpClientBuilder with the same options and order, but without the
 * server time, unauthorized and server update interceptors.
 */
fun getHomeEvaluationOkHttpClientBuilder(
    application: Context,
    isDebugMode: Boolean,
    cache: Cache,
    tokenProvider: TokenProvider,
    deviceIdProvider: DeviceIdProvider,
    vigoSessionProvider: VigoSessionProvider,
    chuckerProvider: ChuckerProvider,
    timeoutProvider: TimeoutProvider,
    appVersionProvider: AppVersionProvider,
    languageProvider: LanguageProvider,
    deviceInfoLoader: DeviceInfoLoaderProvider? = null,
): OkHttpClient.Builder {
    return OkHttpClient.Builder().apply {
        cache(cache)
        retryOnConnectionFailure(true)
        followRedirects(false)
        followSslRedirects(false)

        protocols(listOf(Protocol.HTTP_1_1))

        if (isDebugMode) {
            addDebugSettings(
                builder = this,
                application = application,
                chuckerProvider = chuckerProvider,
            )
        }

        addTimeouts(builder = this, timeoutProvider = timeoutProvider)

        if (deviceInfoLoader != null) {
            addInterceptor(
                RefreshDeviceInterceptor(
                    deviceIdProvider = deviceIdProvider,
                    deviceInfoLoader = deviceInfoLoader,
                )
            )
        }
        addInterceptor(getVigoInterceptor(vigoSessionProvider))
        addInterceptor(noInternetInterceptor())
        addInterceptor(AcceptLanguageInterceptor(languageProvider))
        addInterceptor(AppInfoInterceptor(appVersionProvider = appVersionProvider))
        addInterceptor(
            AuthorizationInterceptor(
                tokenProvider = tokenProvider,
                isDebugMode = isDebugMode,
            )
        )
        addInterceptor(CrashlyticsLoggingInterceptor())
    }
}

/**
 * Turns network failures into an ordinary response, so callers get a 503 instead of an exception.
 * Example: a DNS failure throws UnknownHostException and gives code 503, message "no_internet" and
 * body {"error":"no_internet"}. A SocketTimeoutException gives "timeout", and any other
 * IOException gives "network_error".
 */
private fun noInternetInterceptor(): Interceptor {
    return Interceptor { chain ->
        try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            val code = when (e) {
                is UnknownHostException,
                is ConnectException,
                    -> "no_internet"
                is SocketTimeoutException -> "timeout"
                else -> "network_error"
            }

            // The message carries the same code as the body. getVigoInterceptor matches on the
            // "timeout" message, so changing that text stops the retry.
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(503)
                .message(code)
                .body(
                    """{"error":"$code"}""".toResponseBody("application/json".toMediaType())
                )
                .build()
        }
    }
}

/**
 * Adds a JSON Accept header and reports each response to the Vigo session when one exists. After a
 * timeout it reports that and resends the request once.
 */
fun getVigoInterceptor(sessionProvider: VigoSessionProvider): Interceptor {
    return Interceptor { chain ->

        val originalRequest = chain.request()
        // Uses a monotonic clock, so the duration that handleResponse derives is not affected by
        // changes to the wall clock.
        val startTimeMs = SystemClock.elapsedRealtime()

        // addHeader appends, so a request that already has an Accept header goes out with both
        // values.
        val headers = originalRequest.newBuilder()
            .addHeader("Accept", "application/json")
            .build()

        // The session is read once per request. When it is null, nothing is reported, but the
        // timeout retry still happens.
        val session: VigoSession? = sessionProvider.getSession()

        return@Interceptor try {
            chain.proceed(headers).also { response ->
                if (response.code == 503 && response.message == "timeout") {
                    // The synthetic response is closed before it is discarded, so its body is not
                    // left open when the request is sent again.
                    response.close()
                    throw SocketTimeoutException(response.message)
                }
                session?.let {
                    handleResponse(
                        session = it,
                        response = response,
                        startTimeMs = startTimeMs
                    )
                }
            }
        } catch (e: SocketTimeoutException) {
            // The timeout is reported first, then the same request is sent once more. A second
            // timeout is not retried and reaches the caller as the 503 response.
            session?.let { handleTimeOutErrorForVigo(session = it, request = headers) }
            // The retry reuses the already rebuilt request, so the Accept header is not added a
            // second time.
            chain.proceed(headers)
        }
    }
}
