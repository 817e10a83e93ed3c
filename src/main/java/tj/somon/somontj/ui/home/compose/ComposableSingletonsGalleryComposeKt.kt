/*
 * Holds the composable lambdas for an image that Coil loads asynchronously. A placeholder is drawn
 * while the image loads and an error image if loading fails. Each lambda lives in one object, so
 * every call site reuses the same instances.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

internal object `ComposableSingletons$GalleryComposeKt` {
  val imageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
      {
        ImagePlaceholder()
      }
  val imageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
      {
        ImageError()
      }
}
