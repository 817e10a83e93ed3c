/*
 * Immutable bundle of title, ad count, real-estate flag and child categories.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.ChildCategory

data class CategoriesInfo(
    val title: String,
    val adsCount: Int,
    val isRealEstate: Boolean,
    val categories: List<ChildCategory>
)
