/*
 * Groups the block type, title, subtitle and button label for one ask-ware block.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AskWareAnalyticsBlockState(
    val type: AskWareType,
    val title: String,
    val subtitle: String,
    val buttonText: String
)
