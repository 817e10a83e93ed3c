/*
 * Builds one fixed composable page. A Scaffold fills the screen with the palette's primary
 * background and passes its inner padding to a LazyColumn. Each list item pairs an
 * UploadVideoWidget with a trailing Spacer. All texts are hard-coded, so the page takes no inputs
 * and keeps no state beyond the list's scroll position.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.organisms.UploadVideoWidget
import com.syverix.storybook.organisms.UploadVideoWidgetState

/**
 * Storybook page that shows UploadVideoWidget in its EMPTY, LOADING and PREVIEW states, one list
 * item per state.
 */
@Composable
fun UploadVideoWidgetScreen() {
    // The content lambda receives the padding the Scaffold reserves, and the list below applies it
    // as it so content is not placed under that reserved space.
    Scaffold(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.backgroundPrimary),
    ) {
        // rememberLazyListState keeps the scroll position across recompositions. contentPadding
        // adds Dimens.size2x before the first item and after the last, inside the scrolling area,
        // while padding(it) shrinks the list itself.
        LazyColumn(
            state = rememberLazyListState(),
            contentPadding =
                PaddingValues(
                    vertical = Dimens.size2x,
                ),
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(it),
        ) {
            // The widget and its spacer are emitted in one item block, so they scroll and are
            // recycled together; the spacer keeps a gap before the next widget.
            item {
                UploadVideoWidget(
                    title = "Upload a video",
                    description = "Upload a video for better presentation of your whatever you sell.",
                    addVideoLabel = "Add video",
                    uploadingLabel = "Uploading video...",
                    state = UploadVideoWidgetState.EMPTY,
                )

                Spacer(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(Dimens.size2x),
                )
            }

            item {
                // The LOADING variant shows the uploading label.
                UploadVideoWidget(
                    title = "Upload a video",
                    description = "Upload a video for better presentation of your whatever you sell.",
                    addVideoLabel = "Add video",
                    uploadingLabel = "Uploading video",
                    state = UploadVideoWidgetState.LOADING,
                )

                Spacer(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .size(Dimens.size2x),
                )
            }

            // PREVIEW is the only state given a previewUrl; the EMPTY and LOADING calls leave it
            // out and rely on the parameter's default.
            item {
                UploadVideoWidget(
                    title = "Upload a video",
                    description = "Upload a video for better presentation of your whatever you sell.",
                    addVideoLabel = "Add video",
                    uploadingLabel = "Uploading video",
                    state = UploadVideoWidgetState.PREVIEW,
                    previewUrl = "https://imgd.aeplcdn.com/1920x1080/n/cw/ec/106815/creta-exterior-right-front-three-quarter-5.jpeg",
                )

                // This spacer follows the final widget, so the list ends with this gap plus the
                // bottom contentPadding.
                Spacer(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(Dimens.size2x),
                )
            }
        }
    }
}
