package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

/**
 * Each lambda is one shared instance kept on this object. Neither reads its painter state; each
 * only chooses what is drawn.
 */
internal object `ComposableSingletons$GalleryComposeKt` {
    // Shown while the gallery image is loading
    internal val imageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _ ->
            ImagePlaceholder()
        }

    // Shown when the gallery image failed to load
    internal val imageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { _ ->
            ImageError()
        }
}
