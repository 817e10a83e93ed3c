/*
 * Provides Android system objects, a scheduler set and an ad queue from the injected Context. The
 * resolver, schedulers and ad queue are singletons, while Resources and AssetManager are rebuilt
 * on every injection.
 */
package tj.somon.somontj.di.module

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import tj.somon.somontj.Application
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.SchedulersProvider

@Module
internal class AppModule {

    @Provides
    @Singleton
    fun contentResolver(context: Context): ContentResolver {
        return context.contentResolver
    }

    @Provides
    fun resourceProvider(application: Context): Resources {
        // Builds a new Resources from the context's assets, display metrics and configuration
        // rather than returning context.resources.
        return Resources(application.assets, application.resources.displayMetrics, application.resources.configuration)
    }

    @Provides
    fun resourceAssets(resources: Resources): AssetManager {
        return resources.assets
    }

    @Singleton
    @Provides
    fun provideScheduler(): SchedulersProvider = AppSchedulers()

    @Provides
    @Singleton
    fun provideYandexAdQueue(application: Context): YandexAdQueue = YandexAdQueue(application as Application, if (BuildConfig.YANDEX_ADS) 10 else 0)
}
