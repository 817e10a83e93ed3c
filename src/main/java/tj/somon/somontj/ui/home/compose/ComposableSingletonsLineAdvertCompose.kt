/*
 * Holds two shared composable lambdas for an async image's loading and error states, with the same
 * content as the grid advert variant.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

internal object `ComposableSingletons$LineAdvertComposeKt` {
    /**
     * Both slots draw fixed content; the painter state passed in is discarded.
     */
    internal val imageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _ ->
            ImagePlaceholder()
        }

    internal val imageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { _ ->
            ImageError()
        }
}
