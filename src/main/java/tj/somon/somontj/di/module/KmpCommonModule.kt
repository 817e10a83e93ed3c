/*
 * Builds the shared loading-error texts (title, description and retry button label) from Android
 * string resources through ResourcesProvider. This lets the common Compose error UI get localized
 * strings without touching resources.
 */
package tj.somon.somontj.di.module

import com.aldenex.ResourcesProvider
import com.aldenex.compose.LoadingErrorStrings
import dagger.Module
import dagger.Provides
import net.syverix.jacars.R

@Module
object KmpCommonModule {

    @Provides
    fun provideLoadingErrorStrings(resourcesProvider: ResourcesProvider): LoadingErrorStrings {
        return LoadingErrorStrings(
            title = resourcesProvider.getString(R.string.common_error_title),
            description = resourcesProvider.getString(R.string.common_error_description),
            retryButton = resourcesProvider.getString(R.string.common_error_btn),
        )
    }
}
