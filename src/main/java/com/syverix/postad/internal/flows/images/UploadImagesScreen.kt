/*
 * Renders an image-upload screen with a back toolbar, an optional description, a draggable image
 * list and, when controls are given, a bottom bar. The composable keeps its own ordered copy of
 * the items: it is reset whenever the caller passes a different imageItems list and replaced
 * whenever the list reports a drag reorder. Clicking a bottom control hands the caller that
 * current order, filtered to images, so reordering reaches the caller only through those clicks.
 */
package com.syverix.postad.internal.flows.images

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.DescriptionItem
import com.syverix.storybook.organisms.DraggableImageList
import com.syverix.storybook.organisms.ImageContentResources
import com.syverix.storybook.organisms.ImageTypeView

@Composable
fun UploadImagesScreen(
    title: String? = null,
    description: String? = null,
    imageContentResources: ImageContentResources,
    bottomControls: List<BottomControl> = emptyList(),
    imageItems: List<ImageTypeView> = emptyList(),
    onImageEdit: ((String, String) -> Unit)? = null,
    onImageRemove: ((String, String) -> Unit)? = null,
    onAddClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onBottomControlClick: ((BottomControl, List<ImageTypeView.Image>) -> Unit)? = null,
) {
    // Remembered without a key, so the list survives recompositions; later caller updates reach it
    // only through the LaunchedEffect below.
    val items = remember { mutableStateListOf(*imageItems.toTypedArray()) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                title = title,
                icon = ArrowsAndActions24.icArrowBackShort,
                onNavigationIconClick = { onBackClick?.invoke() },
            )
        },
        bottomBar = {
            if (bottomControls.isNotEmpty()) {
                // toList takes a snapshot of the state list, and filterIsInstance drops every
                // entry that is not an Image; for example, [Image a, other entry, Image b] is
                // passed on as [a, b].
                BottomControlsBar(
                    controls = bottomControls,
                    onControlClickAction = { control ->
                        onBottomControlClick?.invoke(
                            control,
                            items
                                .toList()
                                .filterIsInstance<ImageTypeView.Image>()
                        )
                    }
                )
            }
        },
        content = { innerPadding ->
            LaunchedEffect(imageItems) {
                // The effect reruns only when imageItems changes by equality, and it discards any
                // drag order made since. Clearing and refilling keeps the same state list object,
                // so the bottom-bar lambda keeps reading it.
                items.clear()
                items.addAll(imageItems)
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Fixed 6 dp gap between the toolbar area and the first content row.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                )

                // Both null and "" hide the description row.
                if (!description.isNullOrEmpty()) {
                    DescriptionItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                horizontal = Dimens.size4x,
                                vertical = 6.dp
                            ),
                        description = description,
                    )
                }

                // weight(1f) gives the list all height left after the spacer and description. The
                // list receives the caller's imageItems, not the local copy, and its new order
                // returns only through onMovedItemsAction. Edit and remove callbacks are forwarded
                // unchanged, so this screen never removes entries from its copy itself.
                DraggableImageList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.size4x,
                            top = 6.dp,
                            end = Dimens.size4x
                        )
                        .weight(1f),
                    itemResources = imageContentResources,
                    imageItems = imageItems,
                    onMovedItemsAction = {
                        items.clear()
                        items.addAll(it)
                    },
                    onEditClick = onImageEdit,
                    onRemoveClick = onImageRemove,
                    onAddPhotoClickAction = onAddClick,
                )
            }
        }
    )
}
