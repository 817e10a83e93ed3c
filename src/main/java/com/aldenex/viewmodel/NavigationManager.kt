package com.aldenex.viewmodel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

open class NavigationManager<NavEvent> @Inject constructor(){

    private val _navChannel = Channel<NavEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to just one collector.
     */
    val nav: Flow<NavEvent> = _navChannel.receiveAsFlow()

    fun navigate(event: NavEvent) {
        // The channel is unbounded, so trySend succeeds and the event waits until a collector
        // takes it.
        _navChannel.trySend(event)
    }
}
