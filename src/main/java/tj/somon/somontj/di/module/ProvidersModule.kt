/*
 * Gives the core networking library app-side values through small anonymous implementations of its
 * provider interfaces. Most read live values on every call from PrefManager, AppCustomization or
 * DeviceInfoRepository instead of copying them at injection time, so changed settings show up in
 * later requests. The rest return fixed values. It also builds the device-refresh interceptor from
 * two of these providers and exposes one application-wide coroutine scope.
 */
package tj.somon.somontj.di.module

import com.syverix.core.network.DeviceInfo
import com.syverix.core.network.interceptors.RefreshDeviceInterceptor
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.ChuckerProvider
import com.syverix.core.network.providers.DebugModeProvider
import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.DeviceInfoLoaderProvider
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.ServerUpdateActionsProvider
import com.syverix.core.network.providers.TimeoutProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.core.network.providers.VigoSessionProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tj.somon.somontj.helper.VigoSessionProviderImpl
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.repository.device.DeviceInfoRepository
import tj.somon.somontj.model.system.PrefManager

@Module
class ProvidersModule {

    @Singleton
    @Provides
    fun chuckerProvider(prefManager: PrefManager): ChuckerProvider {
        // The check goes to PrefManager on each call, so toggling the setting takes effect without
        // rebuilding the singleton.
        return object : ChuckerProvider {
            override fun isChuckerEnable(): Boolean {
                return prefManager.isChuckerEnable()
            }
        }
    }
    
    @Singleton
    @Provides
    fun serverAddressProvider(): ServerAddressProvider {
        return object : ServerAddressProvider {
            override fun getServerAddress(): String {
                // The address is looked up on each call, not cached, so later callers see a
                // changed server address.
                return AppCustomization.getServerAddress()
            }
        }
    }

    @Singleton
    @Provides
    fun tokenProvider(prefManager: PrefManager): TokenProvider {
        return object : TokenProvider {
            override fun getToken(): String? {
                // Passes through whatever PrefManager holds, null included, with no caching.
                return prefManager.token()
            }
        }
    }
    
    @Singleton
    @Provides
    fun debugModeProvider(): DebugModeProvider {
        return object : DebugModeProvider {
            override fun isDebugMode(): Boolean {
                // Reports debug mode as off on every call.
                return false
            }
        }
    }
    
    @Singleton
    @Provides
    fun timeoutProvider(): TimeoutProvider {
        return object : TimeoutProvider {
            override fun getReadTimeout(): Long = 30L
            override fun getWriteTimeout(): Long = 30L
        }
    }
    
    @Singleton
    @Provides
    fun deviceIdProvider(prefManager: PrefManager): DeviceIdProvider {
        return object : DeviceIdProvider {
            override fun getDeviceId(): String? {
                // Reads the id afresh from PrefManager's stored device info on each call, and a
                // null id passes through.
                return prefManager.getDeviceInfo().id
            }
        }
    }
    
    @Singleton
    @Provides
    fun provideServerUpdateActions(): ServerUpdateActionsProvider {
        return object : ServerUpdateActionsProvider {
            override fun getUpdateServerAction(): String = 
                "net.syverix.jacars.ACTION_SERVER_UPDATE"
            override fun getTokenExpiredAction(): String = 
                "net.syverix.jacars.ACTION_TOKEN_EXPIRED"
        }
    }

    @Singleton
    @Provides
    fun deviceInfoLoaderProvider(deviceRepository: DeviceInfoRepository): DeviceInfoLoaderProvider {
        return object : DeviceInfoLoaderProvider {
            /**
             * All three methods hand straight off to DeviceInfoRepository and add no caching,
             * threading or error handling of their own.
             */
            override fun deviceInfo(): Observable<DeviceInfo> = deviceRepository.deviceInfo()
                
            override fun addLocalDeviceInfo(deviceInfo: DeviceInfo): Single<DeviceInfo> = 
                deviceRepository.addLocalDeviceInfo(deviceInfo)
                
            override fun uploadDevice(deviceInfo: DeviceInfo): Completable = 
                deviceRepository.uploadDevice(deviceInfo)
        }
    }

    @Provides
    fun languageProvider(prefManager: PrefManager): LanguageProvider {
        return object : LanguageProvider {
            override fun getLanguage(): String? {
                // An empty stored language becomes null, so "" yields null while "ru" yields "ru".
                // The prefix is returned as stored.
                return prefManager.getLanguage().takeIf { it.isNotEmpty() }
            }
            
            override fun getPrefix(): String {
                return prefManager.getLanguagePrefix()
            }
        }
    }

    @Provides
    fun appVersionProvider(): AppVersionProvider {
        return object : AppVersionProvider {
            /**
             * Also unscoped. Both values are hard-coded literals.
             */
            override fun getAppVersionName(): String = "26.4.0"
            override fun getAppVersionCode(): Int = 2604000
        }
    }

    @Singleton
    @Provides
    fun deviceInterceptorProvider(
        provider: DeviceIdProvider,
        deviceInfoLoader: DeviceInfoLoaderProvider
    ): RefreshDeviceInterceptor {
        // Built from the DeviceIdProvider and DeviceInfoLoaderProvider bindings above, so it uses
        // the same PrefManager-backed id and repository-backed loader.
        return RefreshDeviceInterceptor(provider, deviceInfoLoader)
    }

    @Singleton
    @Provides
    fun vigoSessionProvider(): VigoSessionProvider {
        // Returns the VigoSessionProviderImpl object itself, so every injection gets that one
        // instance.
        return VigoSessionProviderImpl
    }

    /**
     * Application-scoped coroutine scope on the IO dispatcher.
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    @Singleton
    @Provides
    fun provideApplicationScope(): CoroutineScope {
        // A child's failure does not propagate up, so without an exception handler an uncaught
        // exception from launch goes to the thread's default handler.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
