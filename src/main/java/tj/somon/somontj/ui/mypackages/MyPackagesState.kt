/*
 * Holds what the packages screen renders: a title, the package blocks, and loading and failure
 * flags. UiState is the only state and is never a single event. Its defaults mean an empty, idle
 * screen.
 */
package tj.somon.somontj.ui.mypackages

import com.aldenex.base.BaseState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import tj.somon.somontj.model.MyPackagesBlock

sealed class MyPackagesState(
    isSingleEventAction: Boolean
) : BaseState(isSingleEventAction) {

    data class UiState(
        val screenTitle: String = "",
        val packages: ImmutableList<MyPackagesBlock> = persistentListOf(),
        val isLoading: Boolean = false,
        val isLoadingContentFail: Boolean = false
    ) : MyPackagesState(isSingleEventAction = false)
}
