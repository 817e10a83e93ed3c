/*
 * Click handler for a gallery header: invoking it reports the header's CustomGallery to the
 * callback's onGalleryClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.CustomGallery

internal class GalleryHeaderClick(
    private val callback: HomeScreenCallback,
    private val item: Any?,
) : Function0<Unit> {
    override fun invoke() {
        clickGallery()
    }

    fun clickGallery() {
        // Both casts fail unless item is a non-null GroupHeader whose data is a CustomGallery.
        callback.onGalleryClick(((this.item as GroupHeader).data as CustomGallery))
    }
}
