/*
 * Defines what the search view model emits: a persistent UiState, built with isSingleAction false,
 * and the CloseScreen effect, which keeps the default of true.
 */
package com.syverix.presentation.search

import com.syverix.domain.SearchResult
import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class SearchState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val items: List<Group> = emptyList(),
        private val counter: Int = 0,
        val hint: String? = null,
        private val title: String? = null,
    ) : SearchState(false) {

    }

    object Effect {
        data class CloseScreen(val result: SearchResult) : SearchState()
    }

}
