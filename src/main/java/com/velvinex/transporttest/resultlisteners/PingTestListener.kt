/*
 * Declares the ping test callbacks and maps transport stats into a ping result for one endpoint.
 */
package com.velvinex.transporttest.resultlisteners

import com.velvinex.transporttest.MeasurementTransportStats

interface PingTestListener{
    fun onHostMeasured(result: PingMeasurementResult?)
    fun onTestFinished(result: List<PingMeasurementResult>)
}

fun MeasurementTransportStats.toPingMeasurementResult(endpoint: String): PingMeasurementResult =
        PingMeasurementResult(
                endpoint = endpoint,
                jitter = this.measurementJitter.toFloat(),
                rtt = this.measurementRtt.toFloat(),
                packagesLossPercent = runCatching { (this.measurementPacketLossCounter / (this.measurementPacketCounter /100f)) }.getOrDefault(0f).takeIf { it.isFinite() } ?: 0f,
                time = this.averageTime);
