package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.compose.TemporaryProblem

/**
 * Full-screen load error with the app's common texts and a retry button that calls onRetry.
 */
@Composable
fun ErrorState(
    strings: LoadingErrorStrings,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TemporaryProblem(
        modifier = modifier.fillMaxSize(),
        title = strings.title,
        description = strings.description,
        buttonText = strings.retryButton,
        onRetry = onRetry,
    )
}
