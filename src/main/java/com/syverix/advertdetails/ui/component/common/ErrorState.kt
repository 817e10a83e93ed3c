/*
 * Adapts the library's TemporaryProblem to the advert page's error screen. It passes the message
 * on as the description, wires the button to onActionClick, and makes the caller's modifier fill
 * all the available space.
 */
package com.syverix.advertdetails.ui.component.common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aldenex.compose.TemporaryProblem

/**
 * Full-screen load error with a retry button labelled [actionLabel].
 */
@Composable
fun ErrorState(
    title: String,
    message: String,
    actionLabel: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TemporaryProblem(
        modifier = modifier.fillMaxSize(),
        title = title,
        description = message,
        buttonText = actionLabel,
        onRetry = onActionClick,
    )
}
