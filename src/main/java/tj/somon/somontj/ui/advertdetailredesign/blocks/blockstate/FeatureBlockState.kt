/*
 * Holds a feature list with an expanded flag and a collapsed limit; by default it is collapsed
 * with Int.MAX_VALUE as the limit.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class FeatureBlockState(
    val features: List<FeatureItemState>,
    val isExpanded: Boolean = false,
    val collapsedLimit: Int = Int.MAX_VALUE,
)
