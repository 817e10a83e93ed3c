package com.syverix.presentation.search

/**
 * Because the class is sealed, a when over events covers every case without an else branch.
 */
sealed class SearchEvent {
    data class ActionSearchClicked(
        val query: String?
    ) : SearchEvent()

    class SearchInputChanged protected constructor() : SearchEvent() {
        val query: String?
            get() = throw NullPointerException()
    }

    object Back : SearchEvent()
}
