package com.syverix.storybook.components.tabs

/**
 * Элемент вкладки
 */
data class AppTabItem(
    private val id: String? = null,
    val title: String,
    val isEnabled: Boolean = true,
)
