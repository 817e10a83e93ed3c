/*
 * Wraps lifecycle-aware flow collection in a suspend lambda, so a coroutine running it feeds the
 * flow into the collector only while the owner is at least at the state.
 */
package tj.somon.somontj

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RepeatCollectLambda(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the owner is destroyed; the scope argument is ignored.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Restarts collection each time the owner reaches the given lifecycle state
        owner.repeatOnLifecycle(state) {
            flow.collect(collector)
        }
    }
}
