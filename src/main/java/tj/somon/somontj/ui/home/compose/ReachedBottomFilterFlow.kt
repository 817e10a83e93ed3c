/*
 * Wraps a Boolean flow so collectors receive only its true values; each collect starts a fresh
 * collection of source.
 */
package tj.somon.somontj.ui.home.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReachedBottomFilterFlow(
    private val source: Flow<Boolean>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // ReachedBottomFilterCollector drops false values before they reach collector.
        source.collect(ReachedBottomFilterCollector(collector))
    }
}
