package com.velvinex.transporttest

import com.velvinex.domain.VigoTimeMeasurement
import com.velvinex.transporttest.models.TransportTestType

/**
 * Receives the results of transport tests (ping, DNS, bandwidth, HTTP availability) so they are
 * reported with the session's API measurements.
 */
interface TransportTestEventReceiver {
    fun addTransportMeasurement(
        type: TransportTestType,
        category: Byte,
        host: String,
        extra: ByteArray,
        data: VigoTimeMeasurement.VigoMeasurementData
    )

    fun internalAddSuccessApiMeasurement(
        cmdType: Byte,
        cmdDurationMs: Int,
        fullDurationMs: Int,
        downloadSizeKb: Long,
        url: String
    )

    fun countFailedApiMeasurement(cmdType: Byte, url: String)

    fun addErrorApiMeasurement(cmdType: Byte, cmdDurationMs: Int, errCode: Int, url: String)
}
