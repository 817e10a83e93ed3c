package com.cyteto.mobile.sdk.android

import android.net.Uri
import java.util.UUID

/**
 * Settings of the operator and messenger login SDK, shared by the whole process. The URLs and the
 * client id come from the JSON asset that AuthorizationServiceConfiguration loads.
 */
class IPConfiguration private constructor() {
    var configFileName: String = "cyteto_config.json"
    var COVERAGE_URL: Uri? = null
    var AUTHORIZATION_URL: Uri? = null
    var CLIENT_ID: String = ""
    var REDIRECT_URI: Uri? = null
    var enableCarrierHeaders: Boolean = true
    var validateIMApps: Boolean = true
    var AUTH_READ_TIMEOUT: Long = 30_000L
    var AUTH_CONNECT_TIMEOUT: Long = 30_000L
    var CONSENT_ID_VALUE: String = ""

    /**
     * The state of the authorization request in progress; a response must carry it back.
     */
    var currentState: String? = null
        private set

    fun generateState(): String = UUID.randomUUID().toString()

    fun setCurrentState(state: String?) {
        currentState = state
    }

    companion object {
        @JvmField
        val instance = IPConfiguration()

        @JvmStatic
        fun getInstance(): IPConfiguration = instance
    }
}
