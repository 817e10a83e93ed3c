/*
 * Holds the composable lambdas for an asynchronously loaded Coil image: the shared placeholder
 * while loading, and a separate error image on failure.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImagePlaceholder

internal object `ComposableSingletons$GridVacancyComposeKt` {
  val imageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
      {
        ImagePlaceholder()
      }
  /**
   * Calls ImageJobError from this package rather than the shared ImageError.
   */
  val imageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
      {
        ImageJobError()
      }
}
