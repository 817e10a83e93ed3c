/*
 * Implements an interaction source that never produces interactions: the flow is empty and emitted
 * events are dropped.
 */
package com.aldenex.compose

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

//для отключения рипл-эффекта при клике
internal class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Reports success even though the event is discarded.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
}
