/*
 * Screen states. UiState is persistent rather than single-action, and its private counter still
 * counts toward data-class equality.
 */
package com.syverix.presentation.newbuilding.writeus

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class WriteUsState(isSingleAction: Boolean) : BaseState(isSingleAction) {
    data class UiState(
        val items: List<Group> = listOf(),
        private val counter: Int = 0
    ) : WriteUsState(false)
}
