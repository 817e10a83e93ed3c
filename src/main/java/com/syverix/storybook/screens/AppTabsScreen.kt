package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.palette.backgroundSecondary

/**
 * No bars; the body is the list of localized tab-row samples. The Scaffold fills the available
 * size and carries the secondary background modifier.
 */
@Composable
fun AppTabsScreen() {
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.backgroundSecondary),
        content = AppTabsScreenLambdas.screenContent
    )
}
