package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

/**
 * One title/value row of the features block.
 */
data class FeatureItemState(
    val title: String,
    val value: String,
)
