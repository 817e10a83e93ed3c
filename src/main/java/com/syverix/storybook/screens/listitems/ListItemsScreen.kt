/*
 * Fills the whole screen with a scaffold painted in the theme's primary background colour and
 * hands the scaffold's inner padding to ListItemsScreenContent, which draws the list.
 */
package com.syverix.storybook.screens.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundPrimary

@Composable
internal fun ListItemsScreen() {
    val colors = MaterialTheme.colorScheme

    // The content lambda only receives the scaffold's inner padding, so applying it is left to
    // ListItemsScreenContent.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundPrimary),
        content = { contentPadding ->
            ListItemsScreenContent(contentPadding)
        }
    )
}
