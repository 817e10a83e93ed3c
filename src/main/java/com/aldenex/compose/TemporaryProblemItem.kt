package com.aldenex.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.aldenex.R
import kotlin.random.Random

/**
 * A list entry that stands for "the feed failed to load"; the random index keeps its list key
 * unique unless one is given.
 */
data class TemporaryProblemItem(val index: Int = Random.nextInt())

/**
 * The common load-error block with a retry button that calls onRetry.
 */
@Composable
fun TemporaryProblemItem(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TemporaryProblem(
        modifier = modifier,
        title = stringResource(R.string.common_error_title),
        description = stringResource(R.string.common_error_description),
        buttonText = stringResource(R.string.common_error_btn),
        onRetry = onRetry,
    )
}
