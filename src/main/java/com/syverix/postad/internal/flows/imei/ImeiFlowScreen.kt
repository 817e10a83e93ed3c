/*
 * Renders an IMEI flow screen from data it is handed: an optional toolbar title, bottom controls,
 * and view items that are each drawn by a type-specific composable. The screen keeps no state of
 * its own. Back taps, bottom-control clicks, text edits and scan taps are each wrapped in an
 * ImeiFlowEvent and passed to the one onEventAction callback, so the caller decides what happens
 * next.
 */
package com.syverix.postad.internal.flows.imei

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.items.ItemActionRow
import com.syverix.bdui.items.domain.items.ItemBulletList
import com.syverix.bdui.items.domain.items.ItemHintBlock
import com.syverix.bdui.items.domain.items.ItemSubtitle
import com.syverix.bdui.items.domain.items.ItemTitle
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.ToComposable
import com.syverix.storybook.components.AppToolbar

/**
 * Every parameter except the callback has a default, so a bare call shows an untitled toolbar, no
 * bottom bar and an empty list.
 */
@Composable
internal fun ImeiFlowScreen(
    actionBar: ActionBar? = null,
    bottomControls: List<BottomControl> = emptyList(),
    viewItems: List<ViewTypeItem> = emptyList(),
    onEventAction: (ImeiFlowEvent) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            if (bottomControls.isNotEmpty()) {
                // The bottom bar is composed only when there is at least one control. Every
                // control click becomes NextStepClick carrying that control, so the handler tells
                // controls apart by the payload.
                BottomControlsBar(
                    controls = bottomControls,
                    onControlClickAction = { control ->
                        onEventAction(ImeiFlowEvent.NextStepClick(control))
                    }
                )
            }
        },
        topBar = {
            AppToolbar(
                title = actionBar?.title,
                icon = ArrowsAndActions24.icArrowBackShort,
                onNavigationIconClick = remember(onEventAction) {
                    { onEventAction(ImeiFlowEvent.OnBackClick) }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds a fixed 6 dp gap between the toolbar area and the first list item.
            Spacer(Modifier.fillMaxWidth().height(6.dp))

            // weight(1f) gives the list whatever height the Column has left after the spacer, so
            // the list scrolls inside the padded area.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {
                // item.key gives each row a stable identity across updates, and LazyColumn throws
                // if two items share a key. The remember calls keep the same lambda until
                // onEventAction changes. An item of any type not matched below draws nothing.
                items(viewItems, key = { item -> item.key }) { item ->
                    when (item) {
                        is ItemTitle -> item.ToComposable()
                        is ItemSubtitle -> item.ToComposable()
                        is ItemBulletList -> item.ToComposable()
                        is ItemActionRow -> item.ToComposable(
                            onTextChanged = remember(onEventAction) {
                                { key, text -> onEventAction(ImeiFlowEvent.TextChanged(key, text)) }
                            },
                            onScanClick = remember(onEventAction) {
                                { onEventAction(ImeiFlowEvent.OnScanClick) }
                            }
                        )

                        is ItemHintBlock -> item.ToComposable()
                    }
                }
            }
        }
    }
}
