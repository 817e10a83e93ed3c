/*
 * Models one entry of an image list: either a slot for adding a picture, or an image.
 */
package com.syverix.storybook.organisms

import android.net.Uri
import androidx.compose.runtime.Immutable
import java.util.UUID

sealed class ImageTypeView{
    @Immutable
    data object AddImage : ImageTypeView()
    /**
     * When not given, localId is a fresh random UUID and id is -1.
     */
    @Immutable
    data class Image(
        val localId: String = UUID.randomUUID().toString(),
        val id: Long = -1,
        val url: String,
        val localUri: Uri? = null,
        val isLoading: Boolean = false,
    ) : ImageTypeView()
}
