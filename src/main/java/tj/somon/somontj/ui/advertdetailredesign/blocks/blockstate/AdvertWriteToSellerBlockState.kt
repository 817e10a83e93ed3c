/*
 * Carries the write-to-seller block's title, subtitle and suggestions; the private sellerId still
 * counts in equals and hashCode.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertWriteToSellerBlockState(
        private val sellerId: String,
        val title: String,
        val subtitle: String,
        val suggestions: List<AdvertWriteToSellerSuggestionItem>
)
