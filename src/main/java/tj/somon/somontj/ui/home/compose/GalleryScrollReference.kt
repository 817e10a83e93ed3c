/*
 * Exposes a HomeScreenCallback's onGalleryScroll as a one-argument function, so passing a
 * CustomGallery to invoke reports that gallery to the stored callback.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.CustomGallery

internal class GalleryScrollReference(callback: Any) : FunctionReferenceImpl(
    1,
    callback,
    HomeScreenCallback::class.java,
    "onGalleryScroll",
    "onGalleryScroll(Ltj/somon/somontj/model/CustomGallery;)V",
    0,
), Function1<CustomGallery, Any?> {
    override fun invoke(gallery: CustomGallery) {
        (receiver as HomeScreenCallback).onGalleryScroll(gallery)
    }
}
