package com.syverix.storybook.components.tabs

/**
 * Элемент вкладки
 */
data class AppTabItem(
    private val uuid: String = "",
    val title: String,
    val isEnabled: Boolean = true,
)
