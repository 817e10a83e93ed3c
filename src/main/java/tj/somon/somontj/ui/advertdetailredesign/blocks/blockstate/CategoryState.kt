/*
 * Holds a category's title and description; the private url still counts in equals and hashCode.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class CategoryState(
        val title: String,
        val description: String,
        private val url: String
)
