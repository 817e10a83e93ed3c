/*
 * Holds state for the empty reviews block; actionTitle and leadId default to null, and the texts
 * default to empty.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertReviewsEmptyBlockState(
    val title: String = "",
    val subtitle: String = "",
    val actionTitle: String? = null,
    val leadId: Int? = null
)
