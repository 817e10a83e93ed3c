package com.syverix.designsystem.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Button sizes: the control height, side padding, icon size and icon-to-text gap come from
 * AppSpacing. An icon button centres its icon, so its padding is half of height minus icon.
 */
enum class ButtonSize(
    val height: Dp,
    val paddingX: Dp,
    val iconSize: Dp,
    val gap: Dp,
    val outlineBorderWidth: Dp = AppSpacing.BorderWidth.default,
) {
    XS(AppSpacing.ControlHeight.xs, AppSpacing.ButtonPaddingX.xs, AppSpacing.Size.xxs, AppSpacing.ButtonGap.xs),
    SM(AppSpacing.ControlHeight.sm, AppSpacing.ButtonPaddingX.sm, AppSpacing.Size.xs, AppSpacing.ButtonGap.sm),
    MD(AppSpacing.ControlHeight.md, AppSpacing.ButtonPaddingX.md, AppSpacing.Size.sm, AppSpacing.ButtonGap.md),
    LG(AppSpacing.ControlHeight.lg, AppSpacing.ButtonPaddingX.lg, AppSpacing.Size.sm, AppSpacing.ButtonGap.lg);

    val iconButtonPadding: Dp get() = (height - iconSize) / 2
}
