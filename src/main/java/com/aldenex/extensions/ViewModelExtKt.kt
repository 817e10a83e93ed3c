/*
 * Adds coroutine helpers to ViewModel that start work in viewModelScope, so the work is cancelled
 * when the ViewModel is cleared. launch and async hand their arguments to launchSafe and
 * asyncSafe, and delayInUi runs a delayed block on the main dispatcher.
 */
package com.aldenex.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The default context is Dispatchers.IO, so block runs off the main thread unless a caller passes
 * another context.
 */
fun ViewModel.launch(
    context: CoroutineContext = Dispatchers.IO,
    onStartLoading: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit) = {},
    finallyBlock: (() -> Unit) = {},
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launchSafe(context, onStartLoading, onError, finallyBlock, block = block)

/**
 * Unlike launch, the default context is empty, so block keeps viewModelScope's own dispatcher.
 */
fun <T> ViewModel.async(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit) = {},
    finallyBlock: () -> Unit = {},
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T,
): Deferred<T?> = viewModelScope.asyncSafe(
    context,
    onError,
    finallyBlock,
    start,
    block,
)

fun ViewModel.delayInUi(
    delayMillis: Long,
    block: suspend CoroutineScope.() -> Unit,
) = viewModelScope.launch(context = Dispatchers.Main) {
    // Exceptions thrown by the delay or the block are ignored
    try {
        // If the ViewModel is cleared during the wait, delay throws a cancellation exception that
        // the catch absorbs, and block never runs.
        delay(delayMillis)
        block()
    } catch (e: Exception) {
    }
}
