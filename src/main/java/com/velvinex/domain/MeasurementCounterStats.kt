/*
 * Measurement count that can be merged with another count and written out as a single int.
 */
package com.velvinex.domain

data class MeasurementCounterStats(private var measurementCounter: Int) : VigoTimeMeasurement.VigoMeasurementData {

    /**
     * Null or other data types are ignored.
     */
    override fun add(delta: VigoTimeMeasurement.VigoMeasurementData?) {
        if (delta is MeasurementCounterStats) {
            measurementCounter += delta.measurementCounter
        }
    }

    override fun getBuffer(): VigoBinaryBuffer {
        val buffer = VigoBinaryBuffer.getObject()
        buffer.addIntToBuffer(measurementCounter)
        return buffer
    }
}
