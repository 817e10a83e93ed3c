/*
 * Runs HTTP requests against the authorization server on one background thread and hands each
 * result back through a new SingleLiveEvent that the caller observes. completeSession and
 * getRedirectLink both go through redirectOf, which reads the Location header of a redirect the
 * client did not follow. For that reason the client must not follow redirects itself.
 * completeSession turns the header into a SessionResponse after checking its error parameter and
 * its state; getRedirectLink returns the header unchanged.
 */
package com.cyteto.mobile.sdk.im.data

import android.content.Context
import android.net.Uri
import com.cyteto.mobile.sdk.android.IPConfiguration
import com.cyteto.mobile.sdk.android.NetworkDns
import com.cyteto.mobile.sdk.android.exception.CellularException
import com.cyteto.mobile.sdk.android.model.IMSession
import com.cyteto.mobile.sdk.android.response.AuthResponse
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Talks to the authorization server configured in IPConfiguration. Requests run on one background
 * thread; their results are posted to the returned events.
 */
class SessionDataSource {
    /**
     * A single thread runs the requests one at a time, in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Built on the first request, on the executor thread, so the timeouts are read from
     * IPConfiguration only once, at that moment.
     */
    private val client: OkHttpClient by lazy {
        val configuration = IPConfiguration.instance
        OkHttpClient.Builder()
            .dns(NetworkDns.getInstance())
            .followRedirects(false)
            .readTimeout(configuration.AUTH_READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .connectTimeout(configuration.AUTH_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * Asks the server for the result of the session. Its redirect carries code and state; the state
     * must be the one the session was opened with.
     */
    fun completeSession(context: Context, session: IMSession): SingleLiveEvent<SessionResponse> {
        val event = SingleLiveEvent<SessionResponse>()
        executor.execute {
            event.postValue(
                try {
                    // toHttpUrlOrNull gives null for a missing or malformed URL or a scheme other
                    // than http and https, and that is reported as configuration_error.
                    val base = IPConfiguration.instance.AUTHORIZATION_URL?.toString()?.toHttpUrlOrNull()
                        ?: throw CellularException("configuration_error", "No authorization url")
                    val url = base.newBuilder()
                        .addQueryParameter("session_id", session.sessionId)
                        .addQueryParameter("client_id", IPConfiguration.instance.CLIENT_ID)
                        .build()
                    val location = redirectOf(url.toString())
                        ?: throw CellularException("invalid_response", "No redirect from the authorization server")
                    val response = AuthResponse.fromUri(Uri.parse(location))
                    val error = Uri.parse(location).getQueryParameter("error")
                    // An error parameter is checked before the state. The state is compared only
                    // when the session stored one, so a null session state accepts any returned
                    // state, while session "abc" against redirect state "xyz" fails as
                    // invalid_state.
                    when {
                        error != null -> SessionResponse(false, response, CellularException(error))
                        session.state != null && response.state != session.state ->
                            SessionResponse(false, response, CellularException("invalid_state"))
                        else -> SessionResponse(true, response, null)
                    }
                } catch (e: CellularException) {
                    // Caught before the general case so that the codes raised above keep their own
                    // names instead of becoming network_error.
                    SessionResponse(false, null, e)
                } catch (e: Exception) {
                    SessionResponse(false, null, CellularException("network_error", e.message))
                }
            )
        }
        return event
    }

    /**
     * Where url redirects to; the url itself when it does not redirect, "" when it fails.
     */
    fun getRedirectLink(context: Context, url: String): SingleLiveEvent<String> {
        val event = SingleLiveEvent<String>()
        executor.execute {
            event.postValue(
                try {
                    redirectOf(url) ?: url
                } catch (e: Exception) {
                    ""
                }
            )
        }
        return event
    }

    /**
     * use closes the response. A 3xx without a Location header, or any other status, gives null,
     * and the header value is returned as sent, not resolved against url.
     */
    private fun redirectOf(url: String): String? =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isRedirect) response.header("Location") else null
        }
}
