/*
 * Keeps one LocalCiceroneHolder per Singleton-scoped component, so every injection point shares
 * the same holder for local navigation.
 */
package tj.somon.somontj.di.module

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tj.somon.somontj.di.LocalCiceroneHolder

@Module
class LocalNavigationModule {

    @Singleton
    @Provides
    fun provideLocalNavigationHolder(): LocalCiceroneHolder = LocalCiceroneHolder()
}
