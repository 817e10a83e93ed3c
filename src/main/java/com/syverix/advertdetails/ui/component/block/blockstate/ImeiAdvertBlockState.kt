/*
 * Holds an IMEI block's verified flag, title and feature list; the block starts collapsed unless
 * isExpanded is passed.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class ImeiAdvertBlockState(
    val imeiVerifiedStatus: Boolean,
    val title: String,
    val features: List<ImeiFeature>,
    val isExpanded: Boolean = false,
)
