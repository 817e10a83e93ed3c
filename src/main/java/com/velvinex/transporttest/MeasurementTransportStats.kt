/*
 * Accumulates transport measurement counters that can be merged from deltas and written out as a
 * binary buffer. add folds another instance's counters into this one, and getBuffer serializes
 * them as ints. averageTime takes part in neither.
 */
package com.velvinex.transporttest

import com.velvinex.domain.VigoBinaryBuffer
import com.velvinex.domain.VigoTimeMeasurement

data class MeasurementTransportStats(
    private var measurementCounter: Int = 0,
    var measurementPacketCounter: Int = 0,
    private var measurementRttCounter: Int =0,
    var measurementRtt: Int =0,
    private var measurementJitterCounter: Int = 0,
    var measurementJitter: Int = 0,
    var measurementPacketLossCounter: Int = 0,
    var averageTime: Float = 0f
) : VigoTimeMeasurement.VigoMeasurementData {

    /**
     * Writes seven ints in a fixed order, and that order is the layout of the buffer.
     */
    override fun getBuffer(): VigoBinaryBuffer {
            val buff = VigoBinaryBuffer.getObject()
            buff.addIntToBuffer(measurementCounter)
            buff.addIntToBuffer(measurementPacketCounter)
            buff.addIntToBuffer(measurementRttCounter)
            buff.addIntToBuffer(measurementRtt)
            buff.addIntToBuffer(measurementJitterCounter)
            buff.addIntToBuffer(measurementJitter)
            buff.addIntToBuffer(measurementPacketLossCounter)

            return buff
        }

    override fun add(delta: VigoTimeMeasurement.VigoMeasurementData?) {
        // A null delta, or a delta of another measurement type, is ignored and leaves this
        // instance unchanged.
        val o = delta as? MeasurementTransportStats ?: return
        // Every field is summed, so rtt and jitter become running totals next to their own
        // counters: rtt 20 with counter 1 plus rtt 30 with counter 1 gives 50 and 2.
        this.measurementCounter += o.measurementCounter
        this.measurementPacketCounter += o.measurementPacketCounter
        this.measurementRttCounter += o.measurementRttCounter
        this.measurementRtt += o.measurementRtt
        this.measurementJitterCounter += o.measurementJitterCounter
        this.measurementJitter += o.measurementJitter
        this.measurementPacketLossCounter += o.measurementPacketLossCounter
    }
}
