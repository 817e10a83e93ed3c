/*
 * Screen states for the IMEI step: UiState holds the action bar, items and bottom controls, and
 * OpenScanner is a one-off effect.
 */
package com.syverix.postad.internal.flows.imei

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.aldenex.base.BaseState

sealed class ImeiFlowState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val actionBar: ActionBar? = null,
        val items: List<ViewTypeItem> = emptyList(),
        val bottomControls: List<BottomControl> = emptyList()
    ) : ImeiFlowState(false)

    object Effect {
        /**
         * Passes true to isSingleAction, whereas UiState passes false.
         */
        data object OpenScanner : ImeiFlowState(true)
    }
}
