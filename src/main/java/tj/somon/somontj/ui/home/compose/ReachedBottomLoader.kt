package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Requests the next page each time the list newly reaches its bottom.
internal class ReachedBottomLoader(
    private val reachedBottom: State<Boolean>,
    private val callback: HomeScreenCallback
) {
    /**
     * Suspends until its coroutine is cancelled, because snapshotFlow never completes.
     */
    suspend fun load() {
        // distinctUntilChanged makes only each false-to-true change trigger a load.
        ReachedBottomFilterFlow(
            snapshotFlow { reachedBottom.value }
                .distinctUntilChanged()
        ).collect(LoadMoreCollector(callback))
    }
}
