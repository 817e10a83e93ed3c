/*
 * Supplies the upload-video widget row in its loading state as one reusable LazyItemScope lambda.
 * UploadVideoWidgetScreenContent passes this lambda to LazyListScope.item(content = ...) as the
 * middle row of its list.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.Dimens
import com.syverix.storybook.organisms.UploadVideoWidget
import com.syverix.storybook.organisms.UploadVideoWidgetState

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsUploadVideoWidgetScreen {
    @JvmField
    val loadingWidgetItem: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            // The state is fixed at UploadVideoWidgetState.LOADING, and nothing in this item can
            // change it. The add and uploading labels are still both supplied.
            UploadVideoWidget(
                title = "Upload a video",
                description = "Upload a video for better presentation of your whatever you sell.",
                state = UploadVideoWidgetState.LOADING,
                addVideoLabel = "Add video",
                uploadingLabel = "Uploading video",
            )
            // Emitted inside the same item lambda after the widget, rather than as a separate list
            // item.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.size2x),
            )
        }
}
