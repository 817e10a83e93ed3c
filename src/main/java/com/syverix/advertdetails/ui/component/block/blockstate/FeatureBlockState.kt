/*
 * Feature list plus an expansion flag; collapsedLimit defaults to Int.MAX_VALUE unless the caller
 * passes a value.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class FeatureBlockState(
    val features: List<FeatureItemState>,
    val isExpanded: Boolean = false,
    val collapsedLimit: Int = Int.MAX_VALUE
)
