/*
 * Actions the IMEI step screen can send: opening the scanner, a scanned IMEI, text edits,
 * next-step and back clicks.
 */
package com.syverix.postad.internal.flows.imei

import com.syverix.bdui.items.domain.controls.BottomControl

sealed class ImeiFlowEvent {
    data object OnScanClick : ImeiFlowEvent()
    data class ImeiScanned(val imei: String) : ImeiFlowEvent()
    data class NextStepClick(private val control: BottomControl) : ImeiFlowEvent()
    data class TextChanged(private val key: String, val value: String) : ImeiFlowEvent()
    data object OnBackClick : ImeiFlowEvent()
}
