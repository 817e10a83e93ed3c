/*
 * Publishes UI log records to subscribers through a shared flow, and writes long text to the debug
 * log in pieces.
 */
package com.velvinex.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object UiLogger {
    private val scope = CoroutineScope(Dispatchers.IO)

    private val _logs = MutableSharedFlow<UiLogEvent>()
    val logs: SharedFlow<UiLogEvent> = _logs


    fun addRecord(title: String, message: String, canBeCopied: Boolean = false) {
        // Emitting on a new IO coroutine keeps callers from blocking. With no replay, records
        // emitted while nobody collects are lost, and call order may not be kept.
        scope.launch {
            _logs.emit(UiLogEvent(
                title = title,
                message = message,
                canBeCopied = canBeCopied
            ))
        }
    }

    fun log(log: String) {
        // Each piece holds at most 4000 characters, and an empty string logs nothing.
        val chunkSize = 4000
        log.chunked(chunkSize).forEach {
            Log.d(it)
        }

    }

}
