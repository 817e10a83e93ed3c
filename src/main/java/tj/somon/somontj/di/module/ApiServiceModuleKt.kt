/*
 * Holds one shared Retrofit setup for the services that are built by hand: scalar and Gson
 * converters, result and RxJava2 call adapters, and the given OkHttpClient.
 */
@file:JvmName("ApiServiceModuleKt")

package tj.somon.somontj.di.module

import com.google.gson.Gson
import com.syverix.core.network.result.ResultCallAdapterFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit tries factories in the order they are registered. Scalars therefore claim String and
 * primitive bodies before Gson, and the result adapter sees each return type before RxJava2 does.
 */
internal fun Retrofit.Builder.defaultFactories(gson: Gson, okHttpClient: OkHttpClient): Retrofit.Builder {
    return addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
}
