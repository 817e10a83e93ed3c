package com.syverix.creditapplication.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aldenex.compose.TemporaryProblem

/**
 * The form's loading error: the shared temporary-problem block with its retry button.
 */
@Composable
fun LoadingError(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    retryButtonText: String,
    onRetryClick: () -> Unit,
) {
    TemporaryProblem(
        modifier = modifier,
        title = title,
        description = description,
        buttonText = retryButtonText,
        onRetry = onRetryClick,
    )
}
