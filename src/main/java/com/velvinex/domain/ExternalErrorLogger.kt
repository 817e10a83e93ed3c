/*
 * Holds a global error callback that by default silently discards every throwable.
 */
package com.velvinex.domain

object ExternalErrorLogger {
    var logError: (Throwable) -> Unit = {}
        private set
}
