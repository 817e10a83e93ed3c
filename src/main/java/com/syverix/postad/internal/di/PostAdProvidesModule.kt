/*
 * Supplies the post-ad feature's two API interfaces to Dagger, both built by the shared
 * RetrofitClient against the same named base URL.
 */
package com.syverix.postad.internal.di

import com.syverix.core.network.RetrofitClient
import com.syverix.postad.internal.PostAdApiService
import com.syverix.postad.internal.PostAdApiV2Service
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal object PostAdProvidesModule {

    @Provides
    @Singleton
    fun provideApiService(
        @Named(value = "LixanOnlineApiUrl") url: String,
        client: RetrofitClient,
    ): PostAdApiService {
        // With singleton scope there is one instance per component, and the V2 provider below
        // differs only in the interface class it passes.
        return client.createService(url, PostAdApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideApiV2Service(
        @Named(value = "LixanOnlineApiUrl") url: String,
        client: RetrofitClient,
    ): PostAdApiV2Service {
        return client.createService(url, PostAdApiV2Service::class.java)
    }
}
