package com.velvinex.commontestlib

/**
 * Helper object for logging to StdOut
 */
internal object Log {
    /**
     * Constant false, so d() never prints; enabled output is stamped with milliseconds since
     * TimeUtils start.
     */
    private val IS_LOG_ENABLED: Boolean = false
    fun d(msg: String) {
        if (IS_LOG_ENABLED) {
            println("${TimeUtils.currentTimeMills} MPT_SDK: $msg")
        }
    }
}
