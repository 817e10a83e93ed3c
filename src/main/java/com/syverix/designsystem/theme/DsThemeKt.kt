package com.syverix.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.syverix.designsystem.tokens.AppColors
import com.syverix.designsystem.tokens.AppElevationTokens
import com.syverix.designsystem.tokens.darkAppColors
import com.syverix.designsystem.tokens.darkAppElevation
import com.syverix.designsystem.tokens.lightAppColors
import com.syverix.designsystem.tokens.lightAppElevation
import com.syverix.palette.getScheme
import com.syverix.typography.appMaterial3Typography

/**
 * Custom semantic color roles — screen code reads
 * `DsTheme.colors.accent.primary` etc. Defaults to the light variant.
 */
val LocalAppColors = staticCompositionLocalOf<AppColors> { lightAppColors() }

/**
 * Private, so only DsTheme can supply it. Without that wrapper, reads fall back to light
 * elevation.
 */
private val LocalAppElevation = staticCompositionLocalOf<AppElevationTokens> { lightAppElevation() }

/**
 * Root theme wrapper. Provides [MaterialTheme] configured with a palette [ColorScheme]
 * (via `com.syverix.palette.getScheme`), typography from `com.syverix.typography`, and
 * the [LocalAppColors] / [LocalAppElevation] composition locals used by [DsTheme].
 *
 * @param darkTheme defaults to the system setting via [isSystemInDarkTheme].
 */
@Composable
fun DsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The same flag drives getScheme below, keeping the custom roles and the Material scheme in
    // the same mode.
    val appColors = if (darkTheme) darkAppColors() else lightAppColors()
    val elevation = if (darkTheme) darkAppElevation() else lightAppElevation()

    // Static locals recompose all of content when the value changes, instead of tracking reads.
    // This is acceptable because the theme rarely flips.
    CompositionLocalProvider(
        LocalAppColors provides appColors,
        LocalAppElevation provides elevation,
    ) {
        // MaterialTheme is nested inside the provider, so content sees both the custom locals and
        // the Material scheme.
        MaterialTheme(
            colorScheme = getScheme(darkTheme),
            typography = appMaterial3Typography(),
            content = content,
        )
    }
}
