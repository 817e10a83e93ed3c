/*
 * Immutable ping outcome for one endpoint: jitter, round-trip time, loss percentage and time.
 */
package com.velvinex.transporttest.resultlisteners

data class PingMeasurementResult(
        val endpoint: String,
        val jitter: Float,
        val rtt: Float,
        val packagesLossPercent: Float,
        val time: Float)
