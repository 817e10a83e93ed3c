package com.syverix.designsystem.tokens

/**
 * The shadows of the light theme.
 */
internal fun lightAppElevation(): AppElevationTokens = AppElevationTokens(
    top = AppElevation.top,
    floating = AppElevation.floating,
    bottom = AppElevation.bottom,
)

/**
 * The dark theme keeps the same offsets and blur; on a dark background the black shadows simply
 * show less.
 */
internal fun darkAppElevation(): AppElevationTokens = AppElevationTokens(
    top = AppElevation.top,
    floating = AppElevation.floating,
    bottom = AppElevation.bottom,
)
