/*
 * Result of one bandwidth measurement: a success carrying time, speed and byte count, or a bare
 * failure.
 */
package com.velvinex.commontestlib.bandwidth

sealed class BandwidthMeasurementResult{
    data class Success(
        val timeMills: Int,
        private val speedBytes: Int,
        val transferedBytesCounter: Long
    ) : BandwidthMeasurementResult()
    data object Fail : BandwidthMeasurementResult()
}
