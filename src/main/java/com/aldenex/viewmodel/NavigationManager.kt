package com.aldenex.viewmodel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

open class NavigationManager<NavEvent> @Inject constructor(){

    private val _navChannel = Channel<NavEvent>()
    /**
     * receiveAsFlow hands each event to just one collector.
     */
    val nav: Flow<NavEvent> = _navChannel.receiveAsFlow()

    fun navigate(event: NavEvent) {
        // The channel is rendezvous, so trySend fails and the event is lost unless a collector is
        // waiting.
        _navChannel.trySend(event)
    }
}
