package tj.somon.somontj.ui.home.compose

import kotlinx.coroutines.flow.FlowCollector

// Passes only true values on to the downstream collector.
internal class ReachedBottomFilterCollector(
    private val downstream: FlowCollector<Boolean>
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are dropped here and never reach downstream.
        if (value) downstream.emit(value)
    }
}
