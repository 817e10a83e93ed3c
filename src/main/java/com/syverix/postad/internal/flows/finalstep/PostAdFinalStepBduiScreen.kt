/*
 * Renders the final post-ad step as a server-driven list inside a Scaffold and turns each
 * interaction it wires up into a PostAdFinalStepBduiEvent sent to the single onEvent callback.
 * Data flows one way: the caller supplies the bar, items, bottom controls and error, and the
 * screen keeps no state of its own. When error is non-null, the list shows a retry panel instead
 * of the items. Otherwise each item is matched by its concrete type to a ToComposable renderer.
 * The toolbar's close icon and the optional bottom bar report through onEvent as well.
 */
package com.syverix.postad.internal.flows.finalstep

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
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
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemMediaGallery
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.models.domain.LoadStepError
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.ToComposable
import com.syverix.storybook.components.AppToolbar
import com.aldenex.compose.TemporaryProblem

/**
 * Every parameter has a default, so calling it with no arguments gives an untitled toolbar and an
 * empty list with no bottom bar.
 */
@Composable
internal fun PostAdFinalStepBduiScreen(
    bar: ActionBar? = null,
    items: List<ViewTypeItem> = emptyList(),
    bottomControls: List<BottomControl> = emptyList(),
    error: LoadStepError? = null,
    onEvent: (PostAdFinalStepBduiEvent) -> Unit = {},
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                title = bar?.title,
                icon = ArrowsAndActions24.IcClose,
                onNavigationIconClick = {
                    onEvent(PostAdFinalStepBduiEvent.OnBackClick)
                }
            )
        },
        bottomBar = {
            if (bottomControls.isNotEmpty()) {
                // The bar is left out entirely when there are no controls, so the Scaffold
                // reserves no bottom space for it.
                BottomControlsBar(bottomControls) { control ->
                    onEvent(PostAdFinalStepBduiEvent.ControlClick(control))
                }
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight gives the list all the column height left after innerPadding.
            // consumeWindowInsets marks that padding as used, so nested inset-aware content does
            // not pad for it twice.
            LazyColumn(
                modifier = Modifier.weight(1f).consumeWindowInsets(innerPadding)
            ) {

                // This top gap is emitted in both branches, so it also sits above the error panel.
                item { Spacer(modifier = Modifier.height(12.dp)) }

                // A non-null error wins over items: any items passed alongside an error are not
                // rendered.
                if (error == null) {
                    // Item keys must be unique within the list, because LazyColumn rejects
                    // duplicate keys. Stable keys also keep item state attached to the right row
                    // when the list changes.
                    items(
                        items = items,
                        key = { it.key }
                    ) { item ->
                        when (item) {
                            is ItemTextArea -> {
                                item.ToComposable {
                                    // The text area and the media gallery share the same
                                    // ToComposable form but emit different events, so they stay
                                    // distinguishable for the handler.
                                    onEvent(PostAdFinalStepBduiEvent.OnTextAreaClickAction(it))
                                }
                            }

                            is ItemMediaGallery -> {
                                item.ToComposable {
                                    onEvent(PostAdFinalStepBduiEvent.OnFlowClickAction(it))
                                }
                            }

                            is ItemHowToContact -> {
                                // The contact item has two callbacks: one asks for sub-options of
                                // an option, the other reports a checked-state change.
                                item.ToComposable(
                                    onOptionsRequest = { contactOption, subOptions ->
                                        onEvent(PostAdFinalStepBduiEvent.ContactOptionSubOptionSelection(contactOption, subOptions))
                                    },
                                    onOptionChangeAction = { contactOption, isChecked ->
                                        onEvent(PostAdFinalStepBduiEvent.ContactOptionChanged(contactOption, isChecked))
                                    }
                                )
                            }

                            is ItemVideoWidget -> {
                                // Upload and retry both send ChangeVideo, so the handler cannot
                                // tell them apart. Only preview carries an id.
                                item.ToComposable(
                                    onUploadClick = { onEvent(PostAdFinalStepBduiEvent.ChangeVideo) },
                                    onPreviewClick = { id -> onEvent(PostAdFinalStepBduiEvent.PlayVideo(id)) },
                                    onRemoveClick = { onEvent(PostAdFinalStepBduiEvent.RemoveVideo) },
                                    onRetryClick = { onEvent(PostAdFinalStepBduiEvent.ChangeVideo) }
                                )
                            }

                            else -> {
                                // An unmatched type only logs its viewType and draws nothing, so
                                // that row takes up no visible space.
                                Log.e("PostAdFinalStepBduiScreen", "Not handle item type: ${item.viewType}")
                            }
                        }
                    }
                } else {
                    item {
                        // The retry button sends OnRetryLoading. The error's title, description
                        // and button text are shown exactly as given.
                        TemporaryProblem(
                            modifier = Modifier.fillMaxSize(),
                            title = error.title,
                            description = error.description,
                            buttonText = error.button,
                            onRetry = { onEvent(PostAdFinalStepBduiEvent.OnRetryLoading) }
                        )
                    }
                }
            }
        }
    }
}
