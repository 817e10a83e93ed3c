/*
 * Runs a suspending block up to retries times, pausing delayMillis only between failed attempts,
 * and rethrows the last failure. With zero or fewer retries it throws IllegalStateException
 * without running the block.
 */
package tj.somon.somontj.extension

import kotlinx.coroutines.delay

suspend fun <T> retryWithDelay(retries: Int, delayMillis: Long, block: suspend () -> T): T {
    var lastException: Throwable? = null
    repeat(retries) { attempt ->
        try {
            return block()
        } catch (exception: Throwable) {
            lastException = exception
            if (attempt < retries - 1) {
                delay(delayMillis)
            }
        }
    }

    throw lastException ?: IllegalStateException("Retry failed without exception")
}
