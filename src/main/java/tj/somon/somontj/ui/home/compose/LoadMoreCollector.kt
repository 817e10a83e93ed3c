/*
 * Calls HomeScreenCallback.onLoadMore once per emitted Boolean without reading it; in
 * ReachedBottomLoader only true values reach it.
 */
package tj.somon.somontj.ui.home.compose

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val callback: HomeScreenCallback
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        callback.onLoadMore()
    }
}
