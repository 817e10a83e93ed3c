/*
 * Supplies sample categories to Compose previews so that a category item is drawn once for each
 * value in the sequence.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import net.syverix.jacars.R
import tj.somon.somontj.presentation.categoies.LiteCategory

internal class CategoryProvider : PreviewParameterProvider<LiteCategory> {
    /**
     * Four samples cover a short name, a long repeated name, a Cyrillic name, and that same id and
     * name loaded from an asset URL instead of a drawable resource.
     */
    override val values: Sequence<LiteCategory> = sequenceOf(
            LiteCategory(
                id = 0,
                name = "Name",
                imageRes = R.drawable.ic_all_categories
            ),
            LiteCategory(
                id = 1,
                name = "Very Long Category Name Very Long Category Name",
                imageRes = R.drawable.ic_all_categories
            ),
            LiteCategory(
                id = 2,
                name = "Недвижимость",
                imageRes = R.drawable.ic_all_categories
            ),
            LiteCategory(
                id = 2,
                name = "Недвижимость",
                imageUrl = "file:///android_asset/new-year/dark/media/re-rent.png"
            ),
        )
}
