/*
 * Carries one-off actions to a collector: send suspends once the buffered channel is full, and
 * each action reaches only one collector of action.
 */
package com.syverix.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import javax.inject.Inject

class ActionManager<Action>
@Inject
constructor() {

    private val _actionEvent = Channel<Action>(Channel.BUFFERED)
    val action: Flow<Action> = _actionEvent.receiveAsFlow()

    suspend fun send(action: Action) {
        _actionEvent.send(action)
    }
}
