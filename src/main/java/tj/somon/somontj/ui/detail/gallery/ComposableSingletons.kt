/*
 * Holds one composable lambda that shows GalleryWithTitle for a gallery titled "New buildings",
 * with click callbacks that do nothing.
 */
package tj.somon.somontj.ui.detail.gallery

import androidx.compose.runtime.Composable

import tj.somon.somontj.model.CustomGallery

internal object ComposableSingletons {
    val galleryLambda: @Composable () -> Unit =
        @Composable {
            GalleryWithTitle(
                gallery = CustomGallery(title = "New buildings"),
                onItemClick = {},
                onGalleryClick = {}
            )
        }
}
