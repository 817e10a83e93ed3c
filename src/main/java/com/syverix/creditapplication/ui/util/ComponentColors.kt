/*
 * Gives the credit cards their colors: the default Material 3 card colors, with the container
 * color taken from the theme's backgroundSecondary.
 */
package com.syverix.creditapplication.ui.util

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.syverix.palette.backgroundSecondary

@Composable
fun creditCardColors(): CardColors = CardDefaults.cardColors(
    containerColor = MaterialTheme.colorScheme.backgroundSecondary,
)
