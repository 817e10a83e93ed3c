/*
 * Supplies the shared HTTP stack through Dagger as singletons: a disk cache, a Gson builder, two
 * OkHttp builders, a built OkHttpClient and a Ktor client. The OkHttp factories all share one
 * cache and pass the same providers to helper builders. They differ in which helper they call and
 * in whether server time, update actions and device info are passed. The Ktor client runs on the
 * built OkHttpClient, so whatever that client is configured with also applies to Ktor requests.
 */
package com.syverix.core.network

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.network.ViewTypeDeserializer
import com.syverix.core.network.deserializer.DateDeserializer
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.ChuckerProvider
import com.syverix.core.network.providers.DebugModeProvider
import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.DeviceInfoLoaderProvider
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.core.network.providers.ServerUpdateActionsProvider
import com.syverix.core.network.providers.TimeoutProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.core.network.providers.VigoSessionProvider
import com.syverix.core.network.utils.getDefaultOkHttpClientBuilder
import com.syverix.core.network.utils.getHomeEvaluationOkHttpClientBuilder
import com.aldenex.core.FileProvider
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.time.LocalDateTime
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient

@Module
internal class CoreNetworkModule {
    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache may keep on disk before OkHttp
         * evicts entries.
         */
        private const val HTTP_CACHE_SIZE: Long = 10 * 1024 * 1024 // 10MB
    }

    /**
     * A singleton, so every client built here shares one Cache instance over
     * fileManager.cacheDir() and does not open a second cache on the same directory.
     */
    @Provides
    @Singleton
    fun httpCache(fileManager: FileProvider): Cache = Cache(fileManager.cacheDir(), HTTP_CACHE_SIZE)

    @Provides
    @Singleton
    fun defaultGson(): GsonBuilder = GsonBuilder().apply {
        // A Kotlin field such as createdAt is matched to the JSON key created_at.
        setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // LocalDateTime and RemoteViewTypeItem values are parsed by these deserializers instead of
        // by Gson's reflective default.
        registerTypeAdapter(LocalDateTime::class.java, DateDeserializer())
        registerTypeAdapter(RemoteViewTypeItem::class.java, ViewTypeDeserializer())
    }

    @Provides
    @Singleton
    fun okhttpClientBuilder(
        application: Context,
        cache: Cache,
        tokenProvider: TokenProvider,
        deviceIdProvider: DeviceIdProvider,
        vigoSessionProvider: VigoSessionProvider,
        timeoutProvider: TimeoutProvider,
        serverTimeProvider: ServerTimeProvider,
        chuckerProvider: ChuckerProvider,
        debugModeProvider: DebugModeProvider,
        appVersionProvider: AppVersionProvider,
        serverUpdateActionsProvider: ServerUpdateActionsProvider,
        languageProvider: LanguageProvider
    ): OkHttpClient.Builder = getDefaultOkHttpClientBuilder(
        application = application,
        isDebugMode = debugModeProvider.isDebugMode(),
        cache = cache,
        tokenProvider = tokenProvider,
        deviceIdProvider = deviceIdProvider,
        vigoSessionProvider = vigoSessionProvider,
        chuckerProvider = chuckerProvider,
        serverTimeProvider = serverTimeProvider,
        serverUpdateActionsProvider = serverUpdateActionsProvider,
        timeoutProvider = timeoutProvider,
        appVersionProvider = appVersionProvider,
        languageProvider = languageProvider
    )

    @Provides
    @Singleton
    fun homeEvaluationOkhttpClientBuilder(
        application: Context,
        cache: Cache,
        tokenProvider: TokenProvider,
        deviceIdProvider: DeviceIdProvider,
        vigoSessionProvider: VigoSessionProvider,
        timeoutProvider: TimeoutProvider,
        chuckerProvider: ChuckerProvider,
        debugModeProvider: DebugModeProvider,
        appVersionProvider: AppVersionProvider,
        languageProvider: LanguageProvider
    ): OkHttpClient.Builder = getHomeEvaluationOkHttpClientBuilder(
        application = application,
        isDebugMode = debugModeProvider.isDebugMode(),
        cache = cache,
        tokenProvider = tokenProvider,
        deviceIdProvider = deviceIdProvider,
        vigoSessionProvider = vigoSessionProvider,
        chuckerProvider = chuckerProvider,
        timeoutProvider = timeoutProvider,
        appVersionProvider = appVersionProvider,
        languageProvider = languageProvider
    )

    @Singleton
    @Provides
    fun okhttpClient(
        application: Context,
        cache: Cache,
        tokenProvider: TokenProvider,
        deviceIdProvider: DeviceIdProvider,
        chuckerProvider: ChuckerProvider,
        vigoSessionProvider: VigoSessionProvider,
        deviceInfoLoader: DeviceInfoLoaderProvider,
        timeoutProvider: TimeoutProvider,
        serverTimeProvider: ServerTimeProvider,
        debugModeProvider: DebugModeProvider,
        appVersionProvider: AppVersionProvider,
        serverUpdateActionsProvider: ServerUpdateActionsProvider,
        languageProvider: LanguageProvider
    ): OkHttpClient = getDefaultOkHttpClientBuilder(
        application = application,
        isDebugMode = debugModeProvider.isDebugMode(),
        cache = cache,
        tokenProvider = tokenProvider,
        deviceIdProvider = deviceIdProvider,
        vigoSessionProvider = vigoSessionProvider,
        chuckerProvider = chuckerProvider,
        serverTimeProvider = serverTimeProvider,
        serverUpdateActionsProvider = serverUpdateActionsProvider,
        timeoutProvider = timeoutProvider,
        appVersionProvider = appVersionProvider,
        languageProvider = languageProvider,
        deviceInfoLoader = deviceInfoLoader
    ).build()

    @Singleton
    @Provides
    fun ktorHttpClient(
        okHttpClient: OkHttpClient,
        serverAddressProvider: ServerAddressProvider
    ): HttpClient {
        // Setting preconfigured makes the OkHttp engine use this exact client, so Ktor traffic
        // gets the same cache, timeouts and configuration as okhttpClient.
        return HttpClient(engineFactory = OkHttp) {
            engine {
                preconfigured = okHttpClient
            }

            install(plugin = Logging) {
                logger = object : Logger {
                    override fun log(message: String) {
                        // Each Ktor log message is forwarded to Kermit at debug level.
                        co.touchlab.kermit.Logger.d("KtorHttp") { message }
                    }
                }
                // NONE keeps headers and bodies of requests and responses out of the log under the
                // tag KtorHttp.
                level = LogLevel.NONE
            }

            // This block runs for each request, so the server address is read anew every time.
            // Relative paths resolve against that address, and JSON becomes the default content
            // type.
            defaultRequest {
                url(serverAddressProvider.getServerAddress())
                contentType(type = ContentType.Application.Json)
            }
        }
    }
}
