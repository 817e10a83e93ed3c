/*
 * Requests the opposite of the description block's expanded flag through OnToggleExpanded.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState

internal class ToggleExpandedAction(
    private val onEvent: (AdvertDetailEvent) -> Unit,
    private val descState: DescriptionAdvertBlockState
) : () -> Unit {

    override fun invoke() {
        // isExpanded is read on each call, so a block showing expanded true sends false.
        onEvent(AdvertDetailEvent.OnToggleExpanded(!descState.isExpanded))
    }
}
