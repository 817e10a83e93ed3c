/*
 * Builds the Gson instance and the Retrofit-backed ReviewApi for review requests. Retrofit gets
 * scalar and Gson converters plus result and RxJava2 call adapters, and every call passes through
 * a custom call factory. That factory rewrites the placeholder host and language tokens in the
 * request URL, then runs the request on the shared OkHttpClient. The server address and language
 * prefix are read anew for each request, so changes to them apply without rebuilding the API.
 */
package com.syverix.advert.review.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syverix.advert.review.data.api.ReviewApi
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.result.ResultCallAdapterFactory
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * This module used to construct app's data dependencies which can be
 * accessed via retrofit interfaces.
 */
object NetworkModule {

    /**
     * serializeNulls makes null fields appear as JSON null instead of being left out.
     */
    @Singleton
    fun provideReviewGson(builder: GsonBuilder): Gson =
        builder
            .serializeNulls()
            .create()

    /**
     * Retrofit consults factories in the order they were added, so plain String bodies go to the
     * scalars converter before Gson, and ResultCallAdapterFactory is tried before RxJava2.
     */
    @Singleton
    fun provideReviewApi(
        url: String,
        okHttpClient: OkHttpClient,
        gson: Gson,
        languageProvider: LanguageProvider,
        addressProvider: ServerAddressProvider
    ): ReviewApi =
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .callFactory { request ->
                val zeroSlugPrefix = languageProvider.prefix
                    .let { if (it.isNotEmpty()) "/$it" else "" }

                // With prefix "en" the language token becomes "/en"; with an empty prefix the
                // token is removed entirely.
                val rawUrl = request.url.toString()

                val formattedUrl = rawUrl
                    .replace(SERVER_PLACEHOLDER, addressProvider.serverAddress)
                    .replace(LANGUAGE_PLACEHOLDER, zeroSlugPrefix)

                // newBuilder keeps the method, headers and body and swaps only the URL.
                okHttpClient.newCall(
                    request.newBuilder()
                        .url(formattedUrl)
                        .build()
                )
            }
            .build()
            .create(ReviewApi::class.java)

    /**
     * The placeholder includes the scheme, so serverAddress must supply its own scheme too.
     */
    private const val SERVER_PLACEHOLDER = "https://__server__"

    private const val LANGUAGE_PLACEHOLDER = "__lang__"
}
