/*
 * Builds a click lambda that sends a GroupHeader's CustomGallery data to the callback; any other
 * item makes the cast throw on click.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.CustomGallery

@Suppress("FunctionName")
private fun HeaderGalleryClick(
    callback: HomeScreenCallback,
    item: Any,
): () -> Unit = {
    callback.onGalleryClick((item as GroupHeader).data as CustomGallery)
}
