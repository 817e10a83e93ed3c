/*
 * Bulk delete or hide outcome: an affected count with an optional undo token, or an error message.
 */
package com.syverix.sellercabinet.domain.repository.myads

sealed class BulkActionResultData {
    data class Success(
        val affectedCount: Int,
        val undoToken: String?,
    ) : BulkActionResultData()

    data class Error(
        val message: String,
    ) : BulkActionResultData()
}
