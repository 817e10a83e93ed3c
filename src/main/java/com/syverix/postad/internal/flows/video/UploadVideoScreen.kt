/*
 * Renders a server-described screen for attaching a video: a toolbar, an optional bar of bottom
 * controls and a scrolling list built from view items. The composable keeps no state of its own.
 * It turns every user action into an UploadVideoEvent and passes it to onEventAction, so the
 * caller owns the state and recomposes this screen with new lists. Only text inputs and video
 * widgets are drawn, and items of any other type add no content to their row.
 */
package com.syverix.postad.internal.flows.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.ToComposable
import com.syverix.storybook.components.AppToolbar

/**
 * actionBar supplies only the toolbar title, so a null actionBar leaves the title null.
 */
@Composable
fun UploadVideoScreen(
    actionBar: ActionBar? = null,
    bottomControls: List<BottomControl> = emptyList(),
    viewItems: List<ViewTypeItem> = emptyList(),
    onEventAction: (UploadVideoEvent) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                title = actionBar?.title,
                icon = ArrowsAndActions24.icArrowBackShort,
                onNavigationIconClick = { onEventAction(UploadVideoEvent.OnBackClick) },
            )
        },
        bottomBar = {
            if (bottomControls.isNotEmpty()) {
                // When the list is empty the bar is left out entirely, so the Scaffold reserves no
                // bottom space. A click wraps the tapped control in NextStepClick so the caller
                // can tell which control was pressed.
                BottomControlsBar(
                    controls = bottomControls,
                    onControlClickAction = { bottomControl -> onEventAction(UploadVideoEvent.NextStepClick(bottomControl)) }
                )
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Fixed 6dp gap between the toolbar area and the start of the list.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(6.dp))

            // weight(1f) gives the list all the Column height left after the spacer.
            // consumeWindowInsets marks the Scaffold padding as already applied, so inset-aware
            // content inside does not pad for it again.
            LazyColumn(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .consumeWindowInsets(padding)
            ) {
                // Rows are keyed by each item's key, so keys must be unique within viewItems, and
                // LazyColumn throws on a duplicate. Stable keys keep each row's state, such as
                // text being typed, tied to the same item when the list changes.
                items(
                    count = viewItems.size,
                    key = { i -> viewItems[i].key },
                ) { i ->
                    val item = viewItems[i]
                    when (item) {
                        is ItemTextInput -> {
                            item.ToComposable(
                                onValueChangeAction = { key, text ->
                                    onEventAction(UploadVideoEvent.TextChanged(key, text))
                                }
                            )
                        }

                        is ItemVideoWidget -> {
                            // Retry and upload both send ChangeVideo, so the caller handles them
                            // as one request to choose a video. Preview forwards the widget's
                            // video URL.
                            item.ToComposable(
                                onRetryClick = { onEventAction(UploadVideoEvent.ChangeVideo) },
                                onPreviewClick = { videoUrl -> onEventAction(UploadVideoEvent.PlayVideo(videoUrl)) },
                                onRemoveClick = { onEventAction(UploadVideoEvent.RemoveVideo) },
                                onUploadClick = { onEventAction(UploadVideoEvent.ChangeVideo) }
                            )
                        }
                    }
                }
            }
        }
    }
}
