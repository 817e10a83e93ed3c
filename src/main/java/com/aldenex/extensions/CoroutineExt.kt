/*
 * Coroutine builders that wrap launch and async so that errors thrown inside the block go to
 * onError instead of propagating. Cancellation is rethrown, so structured cancellation still
 * works. Both default to Dispatchers.Default and run finallyBlock whether the block succeeds,
 * fails or is cancelled.
 */
package com.aldenex.extensions

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun CoroutineScope.launchSafe(
    context: CoroutineContext = Dispatchers.Default,
    onStartLoading: (() -> Unit)? = null,
    onError: (Throwable) -> Unit = {},
    finallyBlock: () -> Unit = {},
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(context, start) {
    try {
        // Runs on the coroutine's context, not on the caller's thread, and always before the
        // block.
        onStartLoading?.invoke()

        block.invoke(this)
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (e: Throwable) {
        onError(e)
    } finally {
        finallyBlock()
    }
}

fun <T> CoroutineScope.asyncSafe(
    context: CoroutineContext = Dispatchers.Default,
    onError: (Throwable) -> Unit = {},
    finallyBlock: () -> Unit = {},
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T,
) = async(context, start) {
    try {
        block()
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (e: Throwable) {
        onError(e)
        // After a handled error the Deferred completes with null, so callers get Deferred<T?> even
        // though block returns T.
        null
    } finally {
        finallyBlock()
    }
}
