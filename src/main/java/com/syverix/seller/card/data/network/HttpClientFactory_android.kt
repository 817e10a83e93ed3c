/*
 * Creates the seller card HTTP client. It fetches the app's shared Ktor client and language
 * provider through a Hilt entry point on the application context. It then derives a copy that adds
 * JSON content negotiation and a default Accept-Language header.
 */
package com.syverix.seller.card.data.network

import com.syverix.core.network.KtorClientEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

fun createPlatformHttpClient(platformContext: PlatformContext): HttpClient =
    EntryPointAccessors.fromApplication(
        platformContext.androidContext,
        KtorClientEntryPoint::class.java,
    ).let { entryPoint ->
        val language = entryPoint.languageProvider().language  // read once, captured in lambda
        // Ktor's config returns a new client that inherits the shared client's setup, so the
        // shared instance is left unchanged.
        entryPoint.ktorHttpClient().config {
            install(ContentNegotiation) {
                json(sellerCardJson)
            }
            defaultRequest {
                // The language was read once, when the client was built, so later language changes
                // do not reach this client; a null language sends no header.
                language?.let { header(HttpHeaders.AcceptLanguage, it) }
            }
        }
    }
