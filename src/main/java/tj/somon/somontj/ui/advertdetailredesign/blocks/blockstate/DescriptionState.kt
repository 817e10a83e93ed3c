/*
 * Pairs description text with a maxLines value, and both take part in equality.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class DescriptionState(
        val text: String,
        val maxLines: Int
)
