/*
 * Passes the given snackbar data straight to the Material 3 Snackbar and adds no styling of its
 * own.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

@Composable
fun PackageApplySnackbar(data: SnackbarData) {
    Snackbar(snackbarData = data)
}
