/*
 * Holds an IMEI block's verified flag, title and features; the block is collapsed unless
 * isExpanded is set.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class ImeiAdvertBlockState(
    val imeiVerifiedStatus: Boolean,
    val title: String,
    val features: List<ImeiFeature>,
    val isExpanded: Boolean = false,
)
