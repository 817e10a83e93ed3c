/*
 * Describes one outgoing request and turns it into a URI whose query string depends on the
 * request's API type. The nested Builder gathers client ID, redirect URI, response type, state,
 * scope and extra query parameters, then passes them all to the full constructor. toUri reads
 * these fields, along with configuration and device SIM data, to assemble the final query string.
 * For AUTH requests it also records the state it sends in IPConfiguration, so callers should call
 * toUri once per authorization attempt.
 */
package com.cyteto.mobile.sdk.android.request

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.cyteto.mobile.sdk.android.IPConfiguration
import com.cyteto.mobile.sdk.android.callback.CellularCallback
import com.cyteto.mobile.sdk.android.utils.DeviceUtils

class AuthRequest {

    /**
     * Must be set before toUri runs, because toUri dereferences it with a non-null assertion.
     */
    internal var appEndpoint: Uri? = null
    internal var queryParameters: HashMap<String, String>? = null
    internal var headers: HashMap<String, String>? = null
    /**
     * Defaults come from the shared configuration; the full constructor overwrites both timeouts.
     */
    internal var readTimeout = IPConfiguration.instance.AUTH_READ_TIMEOUT
    internal var connectTimeout = IPConfiguration.instance.AUTH_CONNECT_TIMEOUT
    internal var mClientId = ""
    internal var mRedirectUri: Uri? = null
    internal var mResponseType: String? = null
    internal var mState: String? = null
    internal var mScope: String? = null
    internal var apiType = API_TYPE.OTHER

    /**
     * When false, toUri leaves out mcc and mnc even if a SIM operator is known. The Builder never
     * sets this flag, so built requests keep the default.
     */
    internal var keepSimInfo: Boolean = true
    internal var enableCarrierHeaders: Boolean = true

    constructor()

    constructor(
        apiType: API_TYPE,
        endpoint: Uri?, queryParameters: HashMap<String, String>?,
        headers: HashMap<String, String>?, readTimeout: Long, connectTimeout: Long,
        mClientId: String, mRedirectUri: Uri?, mResponseType: String, mState: String?,
        mScope: String?
    ) {
        this.apiType = apiType
        appEndpoint = endpoint
        this.queryParameters = queryParameters
        this.headers = headers
        this.readTimeout = readTimeout
        this.connectTimeout = connectTimeout
        this.mClientId = mClientId
        this.mRedirectUri = mRedirectUri
        this.mResponseType = mResponseType
        this.mState = mState
        this.mScope = mScope
    }

    /**
     * Parameters are appended in a fixed order: AUTH-only fields first, then client and SIM
     * fields, then caller parameters. A caller map containing a key already added, such as
     * client_id, would put that key in the URI twice.
     */
    fun toUri(context: Context): Uri {
        val uriBuilder = appEndpoint!!.buildUpon()
        if (apiType == API_TYPE.AUTH) {
            uriBuilder.appendQueryParameter("redirect_uri", mRedirectUri.toString())
            uriBuilder.appendQueryParameter("response_type", mResponseType)
            mScope?.let {
                uriBuilder.appendQueryParameter("scope", it)
            }

            // A consent_id or consent_timestamp supplied by the caller suppresses the default
            // here, and the caller's value is appended later in the loop.
            if (queryParameters == null || !queryParameters!!.containsKey("consent_id")) {
                uriBuilder.appendQueryParameter("consent_id", IPConfiguration.instance.CONSENT_ID_VALUE)
            }
            if (queryParameters == null || !queryParameters!!.containsKey("consent_timestamp")) {
                // Epoch milliseconds divided by 1000 give whole seconds, for example 1700000000123
                // becomes 1700000000.
                uriBuilder.appendQueryParameter("consent_timestamp", (System.currentTimeMillis() / 1000).toString())
            }

            // A state generated here is not stored back into mState, so each toUri call on a
            // request without a state produces and registers a fresh value.
            var state = mState
            if (state == null)
                state = IPConfiguration.instance.generateState()
            IPConfiguration.instance.setCurrentState(state)
            uriBuilder.appendQueryParameter("state", state)
        }

        if (apiType != API_TYPE.OTHER) {
            uriBuilder.appendQueryParameter("client_id", mClientId)
            val deviceUtil = DeviceUtils.getInstance(context)
            val simOperator = deviceUtil.activeSimOperator()
            // Both codes must be non-empty, so a partially known operator sends neither.
            if (simOperator.mcc != "" && simOperator.mnc != "" && keepSimInfo) {
                uriBuilder.appendQueryParameter("mcc", simOperator.mcc)
                uriBuilder.appendQueryParameter("mnc", simOperator.mnc)
            }
        }
        queryParameters?.let {
            for (entry in it.entries) {
                val key = entry.key
                val value = entry.value
                // phone numbers are sent without '+' and whitespace
                if (key == "login_hint" || key == "phone") {
                    uriBuilder.appendQueryParameter(
                        key, CellularCallback.removeWhitespaces(value.replace("+", ""))
                    )
                } else {
                    uriBuilder.appendQueryParameter(key, value)
                }
            }
        }
        return uriBuilder.build()
    }

    /**
     * Headers cannot be set through any method here, so built requests always carry null headers.
     */
    class Builder(val endpoint: Uri? = null) {
        internal var queryParams: HashMap<String, String>? = null
        internal var headers: HashMap<String, String>? = null
        var readTimeout: Long = IPConfiguration.instance.AUTH_READ_TIMEOUT
        var connectTimeout: Long = IPConfiguration.instance.AUTH_CONNECT_TIMEOUT
        internal var mClientId = ""
        internal var mRedirectUri: Uri? = null
        internal var mResponseType = "code"
        internal var mState: String? = null
        internal var mScope: String? = null
        var apiType = API_TYPE.OTHER

        fun setClientId(clientId: String): Builder {
            mClientId = clientId
            return this
        }

        fun setRedirectUri(redirectUri: Uri): Builder {
            mRedirectUri = redirectUri
            return this
        }

        fun setResponseType(responseType: String): Builder {
            mResponseType = responseType
            return this
        }

        fun setScope(scope: String?): Builder {
            if (TextUtils.isEmpty(scope)) {
                mScope = null
            } else {
                // The pieces are rejoined by setScopes, and joinToString's default separator puts
                // ", " between them.
                val scopes: Array<String> = scope!!.split(" +").toTypedArray()
                setScopes(scopes)
            }
            return this
        }

        fun setState(state: String?): Builder {
            mState = state
            return this
        }

        private fun setScopes(scopes: Array<String>?): Builder {
            mScope = (scopes ?: arrayOf()).joinToString()
            return this
        }

        /**
         * Creates the map on first use. A repeated key replaces the earlier value, so each key
         * appears only once in the map.
         */
        fun addQueryParam(key: String, value: String) {
            if (queryParams == null) {
                queryParams = HashMap<String, String>()
            }
            queryParams!![key] = value
        }

        fun build(): AuthRequest {
            return AuthRequest(
                apiType, endpoint, queryParams, headers, readTimeout, connectTimeout,
                mClientId, mRedirectUri, mResponseType, mState, mScope
            )
        }
    }
}
