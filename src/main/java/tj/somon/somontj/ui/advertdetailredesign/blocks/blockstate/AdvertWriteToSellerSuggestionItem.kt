/*
 * Holds one suggestion's text; its private id still takes part in equality and hashing.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertWriteToSellerSuggestionItem(
        private val id: String,
        val text: String
)
