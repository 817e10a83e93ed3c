/*
 * Function object that passes each CustomGallery it receives to
 * HomeScreenCallback.onGalleryScroll, so the callback serves where a lambda is expected.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.CustomGallery

private class GalleryScrollRef(private val callback: HomeScreenCallback) :
    (CustomGallery) -> Unit {
    override fun invoke(gallery: CustomGallery) = callback.onGalleryScroll(gallery)
}
