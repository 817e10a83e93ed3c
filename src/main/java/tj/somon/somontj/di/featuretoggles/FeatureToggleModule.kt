/*
 * Wires feature toggles for Dagger. The FeatureToggleProvider interface resolves to
 * FeatureToggleProviderImpl, and the FirebaseRemoteConfig it receives is one singleton instance
 * taken from getInstance.
 */
package tj.somon.somontj.di.featuretoggles

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syverix.featuretoggles.FeatureToggleProvider

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
interface FeatureToggleModule {
    @Binds
    fun bindFeatureToggleProvider(impl: FeatureToggleProviderImpl): FeatureToggleProvider

    companion object {
        @Singleton
        @Provides
        fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }
}
