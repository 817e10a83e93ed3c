/*
 * Wraps one CustomGallery as a main-screen list item with a fixed view type, which lets an adapter
 * choose its layout by type.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * A strip of one custom gallery's adverts.
 */
@Deprecated("")
data class CustomGalleryItem(val customGallery: CustomGallery) : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.CUSTOM_GALLERY
}
