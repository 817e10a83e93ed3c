/*
 * Shows a web page under a themed top bar whose title, progress line and error view all read a
 * shared WebViewState. The platform web view writes progress, title and failures into that state,
 * and the screen reads it to choose between the page and the error view. Retrying clears the error
 * flag and bumps a counter that keys the web view, so a new instance loads the URL again.
 */
package com.syverix.inappwebview.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.inappwebview.ui.composable.CloseButton
import com.syverix.inappwebview.ui.composable.ErrorState
import com.syverix.inappwebview.ui.platform.PlatformWebView
import com.syverix.inappwebview.ui.resources.Res
import com.syverix.inappwebview.ui.resources.webview_error_message
import com.syverix.inappwebview.ui.resources.webview_error_retry
import com.syverix.inappwebview.ui.resources.webview_error_title
import com.syverix.inappwebview.ui.util.WebViewUrlValidator
import com.syverix.palette.brandColor
import com.syverix.typography.appTypography
import com.aldenex.theme.SyverixAppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * State may be null, and every read then falls back: the title is empty, the progress line stays
 * hidden, the error view never shows and onError does nothing.
 */
@Composable
fun WebViewScreen(
    url: String,
    darkTheme: Boolean?,
    state: WebViewState?,
    urlValidator: WebViewUrlValidator,
    onClose: () -> Unit,
    onExternalLinkBlocked: () -> Unit,
) {
    // Survives recomposition and changes only on retry; going from 0 to 1 changes the key below,
    // so the old web view is dropped and a new one is created.
    var retryCount by remember { mutableStateOf(0) }
    // Null follows the system dark setting, while true or false forces a theme.
    SyverixAppTheme(darkTheme ?: isSystemInDarkTheme()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Shows one line of the page title, which stays empty until the web view
                    // reports one.
                    CenterAlignedTopAppBar(
                        title = {
                            Text(
                                text = state?.title ?: "",
                                maxLines = 1,
                                style = MaterialTheme.appTypography.h3,
                            )
                        },
                        navigationIcon = {},
                        actions = {
                            CloseButton(onClose = onClose)
                        }
                    )

                    // Линия загрузки — ниже тулбара, исчезает при завершении загрузки
                    AnimatedVisibility(
                        visible = state?.isLoading == true,
                        enter = expandVertically(),
                        exit = shrinkVertically(),
                    ) {
                        // Progress is already clamped to 0f..1f by WebViewState. The line is
                        // visible only while the progress lies in 0.01f..0.99f, so at 0f or 1f it
                        // shrinks away.
                        LinearProgressIndicator(
                            progress = { state?.loadingProgress ?: 0f },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(2.dp),
                            color = MaterialTheme.colorScheme.brandColor(),
                        )
                    }
                }
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { innerPadding ->
            if (state?.hasError == true) {
                // Clearing the flag before bumping the counter returns the screen to the else
                // branch, and the new key makes that branch build a fresh web view rather than
                // reuse the failed one.
                ErrorState(
                    title = stringResource(Res.string.webview_error_title),
                    message = stringResource(Res.string.webview_error_message),
                    retryButtonText = stringResource(Res.string.webview_error_retry),
                    onRetry = {
                        state.clearError()
                        retryCount++
                    },
                )
            } else {
                // Смена ключа пересоздаёт WebView при повторной попытке
                key(retryCount) {
                    // Gets the scaffold padding so the page sits below the bar; onError sets
                    // hasError, which swaps this view for ErrorState on the next composition.
                    PlatformWebView(
                        url = url,
                        state = state,
                        urlValidator = urlValidator,
                        onClose = onClose,
                        onError = { state?.showError() },
                        onExternalLinkBlocked = onExternalLinkBlocked,
                        paddingValues = innerPadding,
                    )
                }
            }
        }
    }
}
