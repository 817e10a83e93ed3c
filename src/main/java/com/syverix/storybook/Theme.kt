/*
 * Wraps composable content in MaterialTheme with the palette color scheme for light or dark mode
 * and the app typography.
 */
package com.syverix.storybook

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.syverix.palette.getScheme
import com.syverix.typography.appMaterial3Typography

@Composable
fun StoryBookTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Follows the system dark setting unless the caller passes darkTheme.
    val colorScheme = getScheme(darkTheme)

    MaterialTheme(
        colorScheme = colorScheme,
        typography = appMaterial3Typography(),
        content = content
    )
}
