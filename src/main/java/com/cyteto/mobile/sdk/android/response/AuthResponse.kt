package com.cyteto.mobile.sdk.android.response

import android.net.Uri

/**
 * The answer of the authorization server, read from the redirect URI it sends back.
 */
class AuthResponse(val code: String?, val state: String?, val rawResponse: String) {
    companion object {
        fun fromUri(uri: Uri): AuthResponse =
            AuthResponse(uri.getQueryParameter("code"), uri.getQueryParameter("state"), uri.toString())
    }
}
