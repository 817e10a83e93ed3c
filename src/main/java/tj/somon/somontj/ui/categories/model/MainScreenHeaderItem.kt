package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * Section title; url is the link of its strip (a recommendation or a custom gallery).
 */
@Deprecated("")
data class MainScreenHeaderItem(
    val title: String,
    val url: String? = null,
    val isCustomGallery: Boolean = false
) : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.SCREEN_HEADER
}
