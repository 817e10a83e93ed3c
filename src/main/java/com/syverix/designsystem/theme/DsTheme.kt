/*
 * Gives screen code one entry point to the design-system tokens. Colours and typography come from
 * the nearest DsTheme wrapper, so they need a composable context; spacing returns a fixed token
 * object.
 */
package com.syverix.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.syverix.designsystem.tokens.AppColors
import com.syverix.designsystem.tokens.AppSpacingTokens
import com.syverix.typography.SyverixTypography
import com.syverix.typography.appTypography

/**
 * Accessors for the design-system tokens, e.g.
 * `DsTheme.colors.accent.primary`.
 */
object DsTheme {

    val colors: AppColors
        /**
         * Outside a DsTheme wrapper this falls back to the light colours.
         */
        @Composable get() = LocalAppColors.current

    val spacing: AppSpacingTokens
        get() = AppSpacingTokens

    val typography: SyverixTypography
        @Composable get() = MaterialTheme.appTypography
}
