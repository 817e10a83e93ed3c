package com.syverix.designsystem.components.badge

/**
 * Семантика бейджа: задаёт пару «тонированный фон + текст на нём» из токенов.
 */
enum class AppBadgeType {
    Good,
    Info,
    Warning,
    Negative,
    Neutral,
}
