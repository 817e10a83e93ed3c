/*
 * Wraps composable content in a Material 3 theme. Its color scheme follows the darkTheme flag,
 * which defaults to the system dark-mode setting, and it uses the app typography.
 */
package com.aldenex.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.syverix.palette.getScheme
import com.syverix.typography.appMaterial3Typography

@Composable
fun SyverixAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = getScheme(darkTheme),
        typography = appMaterial3Typography(),
        content = content
    )
}
