package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.palette.backgroundPrimary

/**
 * No bars: the body is the buttons' list, padded by the Scaffold, on the primary background.
 */
@Composable
fun ButtonsScreen() {
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.backgroundPrimary),
        content = buttonsScreenContent
    )
}
