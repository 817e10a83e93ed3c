/*
 * Events from the search screen: a search action, a text change, or going back.
 */
package com.syverix.presentation.search

sealed class SearchEvent {
    data class ActionSearchClicked(
        val query: String?
    ) : SearchEvent()

    data class SearchInputChanged(
        val query: String?
    ) : SearchEvent()

    object Back : SearchEvent()
}
