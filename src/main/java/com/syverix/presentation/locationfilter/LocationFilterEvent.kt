/*
 * Lists the actions a location filter screen can report: apply, reset, back, and a change of the
 * nullable search query.
 */
package com.syverix.presentation.locationfilter

sealed class LocationFilterEvent {

    data object ApplyClick : LocationFilterEvent()

    data object OnResetClick : LocationFilterEvent()

    data object Back : LocationFilterEvent()

    data class QueryChanged(val query: String?) : LocationFilterEvent()
}
