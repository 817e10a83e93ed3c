/*
 * Supplies a composable lambda that renders CategoryBlock with a fixed title, a long
 * comma-separated value, an empty categoryId and a no-op trailing click handler.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CategoryState

val categoryBlockPreview: @Composable () -> Unit = {
    CategoryBlock(
        CategoryState(
            title = "Category",
            value = "Samsung — Galaxy S23, Galaxy S23 Plus, Galaxy S23 Ultra",
            categoryId = "",
        )
    ) { }
}
