/*
 * Holds two shared composable lambdas for an async image's loading and error slots; the loading
 * one shows a generic placeholder.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImagePlaceholder

internal object `ComposableSingletons$GridVacancyComposeKt` {
    /**
     * The state argument is unused, so loading progress details never reach the placeholder.
     */
    internal val imageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _ ->
            ImagePlaceholder()
        }

    // Vacancies use their own error image
    internal val imageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { _ ->
            ImageJobError()
        }
}
