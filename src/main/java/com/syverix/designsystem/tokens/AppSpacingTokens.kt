package com.syverix.designsystem.tokens

/**
 * Доступ к токенам толщины обводки.
 */
object AppSpacingTokens {
    /**
     * Points to the AppSpacing.BorderWidth singleton itself, so values always match.
     */
    val borderWidth = AppSpacing.BorderWidth
}
