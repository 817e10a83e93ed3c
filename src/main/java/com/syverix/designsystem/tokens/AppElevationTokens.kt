/*
 * Bundles the top, floating and bottom shadows into one value.
 */
package com.syverix.designsystem.tokens

data class AppElevationTokens(
    val top: AppElevation.Shadow,
    val floating: AppElevation.Shadow,
    val bottom: AppElevation.Shadow,
)
