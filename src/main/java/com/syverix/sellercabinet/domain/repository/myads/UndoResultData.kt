/*
 * Undo outcome: the restored count, an Expired marker, or an error message.
 */
package com.syverix.sellercabinet.domain.repository.myads

sealed class UndoResultData {
    data class Success(
        val restoredCount: Int,
    ) : UndoResultData()

    data object Expired : UndoResultData()
    class Error(val message: String) : UndoResultData()
}
