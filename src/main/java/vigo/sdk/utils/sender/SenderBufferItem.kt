/*
 * Wraps a buffered request with its monotonic registration time and an in-flight flag.
 */
package vigo.sdk.utils.sender

import android.os.SystemClock

internal data class SenderBufferItem(
    val request: NotifyRequest,
    private val registerTimeMills: Long = SystemClock.elapsedRealtime(),
    var isInProcessing: Boolean = false
) {
    /**
     * elapsedRealtime ignores wall-clock changes, so an item registered at 10000 ms stays valid
     * until 310000 ms.
     */
    fun isValid(): Boolean = (registerTimeMills + (5 * 60 * 1000)) > SystemClock.elapsedRealtime()
}
