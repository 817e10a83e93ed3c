package com.syverix.advertreviews.data.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The reviews module's own client: JSON bodies, requests resolved against baseUrl, the user's
 * token (when there is one) sent as `Authorization: Token <token>`, the app's language (when set) as
 * `Accept-Language`, and non-2xx answers thrown.
 */
fun createHttpClient(
    baseUrl: String,
    token: String?,
    enableLogging: Boolean,
    lang: String? = null,
): HttpClient = HttpClient(OkHttp) {
    expectSuccess = true
    install(ContentNegotiation) {
        json(Json { ignoreUnknownKeys = true; coerceInputValues = true })
    }
    defaultRequest {
        url(baseUrl)
        token?.let { header(HttpHeaders.Authorization, "Token $it") }
        lang?.ifEmpty { null }?.let { header(HttpHeaders.AcceptLanguage, it) }
    }
    if (enableLogging) {
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    co.touchlab.kermit.Logger.d("AdvertReviewsHttp") { message }
                }
            }
            level = LogLevel.BODY
        }
    }
}
