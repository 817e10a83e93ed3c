package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

/**
 * Same slots as the grid advert card. State arguments are ignored, so every load and every failure
 * renders alike.
 */
internal object `ComposableSingletons$LineAdvertComposeKt` {
    internal val `lambda$1659834943`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _ ->
            ImagePlaceholder()
        }

    internal val `lambda$1720211273`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { _ ->
            ImageError()
        }
}
