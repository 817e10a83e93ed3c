/*
 * Pairs a measurement count with accumulated time, merges another pair field by field, and
 * serializes both as two ints.
 */
package com.velvinex.domain

data class MeasurementTimeStats(
    private var counter: Int,
    private var time: Int
) : VigoTimeMeasurement.VigoMeasurementData {
    override fun add(delta: VigoTimeMeasurement.VigoMeasurementData?) {
        if (delta is MeasurementTimeStats) {
            counter += delta.counter
            time += delta.time
        }
    }

    override fun getBuffer(): VigoBinaryBuffer {
        val buffer: VigoBinaryBuffer =  VigoBinaryBuffer.getObject()
        // Count is written before time, so readers must use this order.
        buffer.addIntToBuffer(counter)
        buffer.addIntToBuffer(time)
        return buffer
    }
}
