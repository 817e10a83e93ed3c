/*
 * Holds two fixed composable lambdas. One is a share icon drawn from a vector resource and tinted
 * with the theme's iconPrimary color. The other is an error slot for Coil's subcompose image
 * loading that shows a fallback drawable when a load fails.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.syverix.palette.iconPrimary
import net.syverix.jacars.R

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$GalleryFullScreenViewerKt` {
    /**
     * The null contentDescription leaves the icon itself without an accessibility label.
     */
    internal val shareIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = ImageVector.Companion.vectorResource(R.drawable.ic_share),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.iconPrimary,
            )
        }

    /**
     * The Error state argument is ignored, so every failure shows the same ic_image_fill drawable
     * through SubcomposeAsyncImageContent.
     */
    internal val imageError:
        @Composable
        (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) =
        {
            SubcomposeAsyncImageContent(
                painter = painterResource(R.drawable.ic_image_fill),
                contentDescription = null,
            )
        }
}
