/*
 * Holds accumulated bandwidth counters, byte totals and times, which add merges field by field and
 * getBuffer serializes in a fixed order.
 */
package com.velvinex.transporttest.models

import com.velvinex.domain.VigoBinaryBuffer
import com.velvinex.domain.VigoTimeMeasurement

/**
 * Fields are mutable because add updates this instance in place, so the equality and hashCode
 * generated for the data class change as it accumulates.
 */
data class VigoBandwidthMeasurementStats(var measurementCounter: Int,
                                         var measurementDownloadFailedCounter: Int,
                                         var measurementDownloadBytes: Long,
                                         var measurementDownloadTime: Int,
                                         var measurementUploadFailedCounter: Int,
                                         var measurementUploadBytes: Long,
                                         var measurementUploadTime: Int) :
        VigoTimeMeasurement.VigoMeasurementData {
    override fun add(delta: VigoTimeMeasurement.VigoMeasurementData) {
        // Any other measurement data type is silently ignored and leaves this instance unchanged;
        // the plain Int and Long additions wrap on overflow.
        if (delta is VigoBandwidthMeasurementStats) {
            measurementCounter += delta.measurementCounter
            measurementDownloadFailedCounter += delta.measurementDownloadFailedCounter
            measurementDownloadBytes += delta.measurementDownloadBytes
            measurementDownloadTime += delta.measurementDownloadTime
            measurementUploadFailedCounter += delta.measurementUploadFailedCounter
            measurementUploadBytes += delta.measurementUploadBytes
            measurementUploadTime += delta.measurementUploadTime;
        }
    }

    /**
     * Writes five Ints and two Longs in declaration order, with download bytes and upload bytes as
     * the Longs. Any reader must decode the fields in the same order and widths.
     */
    override fun getBuffer(): VigoBinaryBuffer {
            val localData = VigoBinaryBuffer.getObject()
            localData.addIntToBuffer(measurementCounter)
            localData.addIntToBuffer(measurementDownloadFailedCounter)
            localData.addLongToBuffer(measurementDownloadBytes)
            localData.addIntToBuffer(measurementDownloadTime)
            localData.addIntToBuffer(measurementUploadFailedCounter)
            localData.addLongToBuffer(measurementUploadBytes)
            localData.addIntToBuffer(measurementUploadTime)

            return localData;
        }
}
