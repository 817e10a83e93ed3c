/*
 * Builds the body of the upload-video showcase screen as a composable lambda that takes
 * PaddingValues, the parameter a Scaffold content slot provides. It lays out the prebuilt rows
 * from ComposableSingletonsUploadVideoWidgetScreen in a LazyColumn.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.Dimens

@Suppress("ktlint:standard:function-naming")
internal object UploadVideoWidgetScreenContent {
    @JvmField
    val content: @Composable (PaddingValues) -> Unit =
        @Composable { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = innerPadding)
                    .padding(horizontal = Dimens.size4x),
            ) {
                // The rows appear top to bottom in this call order. No keys are given, so each
                // item is identified by its position.
                item(content = ComposableSingletonsUploadVideoWidgetScreen.emptyWidgetItem)
                item(content = ComposableSingletonsUploadVideoWidgetScreen.loadingWidgetItem)
                item(content = ComposableSingletonsUploadVideoWidgetScreen.previewWidgetItem)
            }
        }
}
