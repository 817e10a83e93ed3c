/*
 * Builds Retrofit services whose request URLs contain placeholder tokens that are filled in on
 * every call. createService builds a new Retrofit around the injected OkHttpClient. Its call
 * factory then rewrites each request with the server address and language prefix current at that
 * moment and passes it to OkHttp.
 */
package com.syverix.core.network

import com.google.gson.Gson
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.result.ResultCallAdapterFactory

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitClient @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val languageProvider: LanguageProvider,
    private val gson: Gson,
    private val addressProvider: ServerAddressProvider,
) {
    fun <S> createService(baseUrl: String, serviceClass: Class<S>): S {
        return provideApiClient(baseUrl, okHttpClient).create(serviceClass)
    }

    /**
     * Retrofit tries converter factories in the order they are added, so Scalars handles String
     * and primitive bodies before Gson takes every other type.
     */
    fun provideApiClient(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .callFactory {
                // Substitutes the server and language placeholders in the request URL
                val language = languageProvider.let {
                    (if (it.prefix.isNotEmpty()) "/${it.prefix}" else "")
                }
                val currentUrl = it.url.toString()
                val modifiedUrl =
                    currentUrl.replace(
                        oldValue = "https://__server__",
                        newValue = addressProvider.serverAddress,
                        ignoreCase = false
                    )
                    .replace("__lang__", newValue = language, ignoreCase = false)

                // Request.Builder.url throws IllegalArgumentException if the rewritten string is
                // not a valid http or https URL.
                val newRequest = it.newBuilder()
                    .url(modifiedUrl)
                    .build()

                okHttpClient.newCall(newRequest)
            }
            .build()
    }
}
