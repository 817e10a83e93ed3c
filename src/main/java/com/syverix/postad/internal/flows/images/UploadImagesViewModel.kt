package com.syverix.postad.internal.flows.images

import com.syverix.postad.internal.models.domain.PhotoItem
import com.syverix.storybook.organisms.ImageTypeView

/**
 * The list item shows previewImageUrl, not another URL of the photo.
 */
private fun PhotoItem.toViewImage(): ImageTypeView.Image {
    return ImageTypeView.Image(
        id = this.id,
        imageUrl = this.previewImageUrl
    )
}
