package com.syverix.sellercabinet.ui.screen.promotion

import androidx.compose.ui.graphics.Color
import com.syverix.sellercabinet.ui.component.BadgeContent

/**
 * Визуальный стиль бейджа.
 *
 * @param content     Содержимое бейджа
 * @param backgroundColor Цвет фона бейджа
 * @param contentColor    Цвет содержимого бейджа
 */
private data class BadgeStyle(
    val content: BadgeContent,
    val backgroundColor: Color,
    val contentColor: Color
)
