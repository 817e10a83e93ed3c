/*
 * Supplies a lazy-list item that previews the photo gallery widget at a fixed height of 106 dp,
 * with two caption strings and a hard-coded list of six remote image addresses. The last three
 * entries repeat the first three in the same order. The widget is therefore shown with six photos
 * but only three distinct images, which lets the preview exercise a longer gallery without more
 * sources.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.storybook.organisms.PhotoGalleryWidget

internal val photoGalleryItem: @Composable LazyItemScope.() -> Unit =
    {
        PhotoGalleryWidget(
            modifier = Modifier.height(106.dp),
            addPhotoTitle = "Add photo",
            mainPhotoTitle = "Main photo",
            photoUrls =
                listOf(
                    "https://imgd.aeplcdn.com/1920x1080/n/cw/ec/106815/creta-exterior-right-front-three-quarter-5.jpeg",
                    "https://www.hyundai.com/content/dam/hyundai/in/en/data/find-a-car/Creta/revised/cretaknightinnerkv1120x600.jpg",
                    "https://www.hyundai.com/content/dam/hyundai/in/en/data/find-a-car/Creta/Highlights/revised/cretaknight512x340_1.jpg",
                    "https://imgd.aeplcdn.com/1920x1080/n/cw/ec/106815/creta-exterior-right-front-three-quarter-5.jpeg",
                    "https://www.hyundai.com/content/dam/hyundai/in/en/data/find-a-car/Creta/revised/cretaknightinnerkv1120x600.jpg",
                    "https://www.hyundai.com/content/dam/hyundai/in/en/data/find-a-car/Creta/Highlights/revised/cretaknight512x340_1.jpg",
                ),
        )
    }
