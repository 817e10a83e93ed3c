/*
 * Holds two shared composable lambdas that fill an async image's loading and error slots, so each
 * use reuses one stored instance.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

internal object `ComposableSingletons$GridAdvertComposeKt` {
    internal val imageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _ ->
            ImagePlaceholder()
        }

    /**
     * The state argument is ignored, so every failure shows the same ImageError whatever its
     * cause.
     */
    internal val imageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { _ ->
            ImageError()
        }
}
